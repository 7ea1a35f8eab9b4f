/*
 * Stand-in for the app's server, which can't be had here: a small program on the JDK's HTTP
 * server that answers the four POST form endpoints of BaseApi with {code, message, data}.
 *
 *   /code/get          checks the phone and the request's sign, makes a six-digit code, keeps it
 *                      for the phone and prints it on the console (that is the SMS).
 *   /code/valid        code 0 when the code is the one kept for the phone.
 *   /checkAppVersion   code 1000 with the update data when latest_version is newer than
 *                      app_version, else code 0.
 *   /data/user/list    the first `size` users of users.json.
 *
 * Its settings (server.properties beside this file) can be overridden when it starts: as
 * -Dserver.KEY=VALUE from the command line, or by the Properties that a test hands in.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnolia.ja75gs.utils.MD5;
import com.obnolia.ja75gs.utils.StringUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
	private static final Gson gson = new Gson();
	private final HttpServer http;
	private final Properties settings;
	private final JsonArray users;
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();

	public AppServer(Properties settings) throws IOException {
		this.settings = settings;
		try (InputStreamReader reader = new InputStreamReader(
				AppServer.class.getResourceAsStream("users.json"), StandardCharsets.UTF_8)) {
			users = new JsonParser().parse(reader).getAsJsonArray();
		}
		int port = Integer.parseInt(settings.getProperty("port"));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/**
	 * The settings in server.properties.
	 */
	public static Properties defaults() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = AppServer.class.getResourceAsStream("server.properties")) {
			settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return settings;
	}

	public static void main(String[] args) throws IOException {
		Properties settings = defaults();
		for (String key : settings.stringPropertyNames()) {
			settings.setProperty(key, System.getProperty("server." + key, settings.getProperty(key)));
		}
		AppServer server = new AppServer(settings);
		System.out.println("Stand-in server listening on " + server.url());
	}

	public String url() {
		return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		JsonObject reply;
		switch (exchange.getRequestURI().getPath()) {
			case "/code/get":
				reply = getCode(form);
				break;
			case "/code/valid":
				reply = checkCode(form);
				break;
			case "/checkAppVersion":
				reply = checkVersion(form);
				break;
			case "/data/user/list":
				reply = userList(form);
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
		}
		byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject getCode(Map<String, String> form) {
		String phone = form.get("phone");
		if (StringUtil.isBlank(phone)) {
			return reply(1, "手机号不能为空");
		}
		if (!StringUtil.isMobileNO(phone)) {
			return reply(1, "手机号格式不正确");
		}
		String sign;
		try {
			sign = MD5.getMessageDigest(MD5.getSign(phone, form.get("randStr"),
					Long.parseLong(form.get("time")), 86).getBytes()).toUpperCase();
		} catch (NumberFormatException e) {
			return reply(2, "签名错误");
		}
		if (!sign.equals(form.get("sign"))) {
			return reply(2, "签名错误");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": your code is " + code);
		return reply(0, "验证码已发送");
	}

	private JsonObject checkCode(Map<String, String> form) {
		String kept = codes.get(form.get("phone") + "");
		if (kept == null || !kept.equals(form.get("code"))) {
			return reply(1, "验证码错误");
		}
		codes.remove(form.get("phone"));
		return reply(0, "验证成功");
	}

	private JsonObject checkVersion(Map<String, String> form) {
		if (compare(settings.getProperty("latest_version"), form.get("app_version") + "") <= 0) {
			return reply(0, "已是最新版本");
		}
		JsonObject data = new JsonObject();
		for (String key : new String[]{"title", "description", "app_download_url", "background_image"}) {
			data.addProperty(key, settings.getProperty(key));
		}
		data.addProperty("app_channel_status", Boolean.parseBoolean(settings.getProperty("force")) ? "2" : "1");
		JsonObject reply = reply(1000, "发现新版本");
		reply.add("data", data);
		return reply;
	}

	private JsonObject userList(Map<String, String> form) {
		int size = Integer.parseInt(form.get("size"));
		JsonArray list = new JsonArray();
		for (int i = 0; i < size && i < users.size(); i++) {
			list.add(users.get(i));
		}
		JsonObject reply = reply(0, "成功");
		reply.add("data", list);
		return reply;
	}

	/**
	 * Compares dotted versions part by part as numbers; a missing part counts as 0.
	 */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static JsonObject reply(int code, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("message", message);
		return reply;
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
