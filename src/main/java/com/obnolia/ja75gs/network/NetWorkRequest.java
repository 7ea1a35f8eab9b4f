/*
 * Builds the form parameter map for each backend call and sends it through the Retrofit API from
 * Network.getApi(). addObservable runs the request on the IO scheduler, delivers results on the
 * Android main thread, and registers the subscription with RxUtils; the subscriber from
 * callBack.getNetWorkSubscriber() then drives the caller's callbacks. The code request and the
 * leaderboard request sign each call with a timestamp, a random string and an MD5 digest. The code
 * check sends only the phone and code, and the update check sends the package name, app version
 * and channel.
 */
package com.obnolia.ja75gs.network;

import com.obnolia.ja75gs.BaseApplication;
import com.obnolia.ja75gs.constant.Constant;
import com.obnolia.ja75gs.utils.GsonUtil;
import com.obnolia.ja75gs.utils.Logutil;
import com.obnolia.ja75gs.utils.MD5;
import com.obnolia.ja75gs.utils.OsEnum;
import com.obnolia.ja75gs.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkRequest {
	/**
	 * subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) is needed
	 * because the presenters' callbacks call into views.
	 */
	private static <M> void addObservable(Observable<M> mObservable, Subscriber<M> mSubscriber) {
		RxUtils.getInstance().addSubscription(
				mObservable
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(mSubscriber));
	}

	//获取验证码
	public static void getVerificationCode(String phone, NetWorkCallBack callBack) {
		long currTime = System.currentTimeMillis();
		// A UUID string is 36 characters with four dashes, so removing them leaves a 32-character
		// hex nonce that differs for each call.
		String randStr = UUID.randomUUID().toString().replaceAll("-", "");
		// The sign is the uppercased digest of the string MD5.getSign builds from phone, randStr
		// and currTime. Those exact values are also put in the map below, so the signature and the
		// sent fields must come from the same variables.
		String sign = MD5.getMessageDigest(MD5.getSign(phone, randStr, currTime, 86) .getBytes()).toUpperCase();
		String channel = SystemUtil.getAppMetaData(BaseApplication.getInstance());
		int os = OsEnum.ANDROID.getType();
		String osVersion = SystemUtil.getOSVersion();
		String appVersion = Constant.getAppVersion(BaseApplication.getInstance());
		String udid = SystemUtil.getUDID(BaseApplication.getInstance());
		String mac = SystemUtil.getMacAddress(BaseApplication.getInstance());
		String imei = SystemUtil.getIMEI(BaseApplication.getInstance());

		Map<String, String> maps = new HashMap<>();
		maps.put("phone", phone);					//手机号
		maps.put("time", currTime+ "");				//毫秒
		maps.put("randStr", randStr);				//随机字符串
		maps.put("sign", sign);						//签名
		maps.put("channel", channel);				//渠道
		maps.put("appVersion", appVersion);			//客户端版本号
		maps.put("os", os + "");					//客户端类型
		maps.put("osVersion", osVersion);			//系统版本
		// Appending "" turns a null identifier into the text "null" instead of leaving a null
		// value in the map.
		maps.put("udid", udid + "");
		maps.put("mac", mac + "");
		maps.put("imei", imei + "");
		// Logs the whole map, including device identifiers and the signature, before it is sent.
		Logutil.printE("maps:" + GsonUtil.GsonToString(maps));
		addObservable(Network.getApi().getVerificationCode(maps), callBack.getNetWorkSubscriber());
	}

	//校验验证码
	public static void checkVerificationCode(String phone, String code, NetWorkCallBack callBack) {
		// Unlike the code request, this sends no signature, time or device fields, only the phone
		// and the code.
		Map<String, String> maps = new HashMap<>();
		maps.put("phone", phone);
		maps.put("code", code);
		Logutil.printE("maps:" + GsonUtil.GsonToString(maps));
		addObservable(Network.getApi().checkVerificationCode(maps), callBack.getNetWorkSubscriber());
	}

	//检测更新
	public static void checkUpdate(NetWorkCallBack callBack) {
		String channel = SystemUtil.getAppMetaData(BaseApplication.getInstance());
		String appVersion = Constant.getAppVersion(BaseApplication.getInstance());
		Map<String, String> maps = new HashMap<>();
		// This request uses snake_case keys, unlike the other requests, so the names must match
		// what the update endpoint expects.
		maps.put("app_name", BaseApplication.getInstance().getPackageName());
		maps.put("app_version", appVersion);
		maps.put("app_channel", channel);
		Logutil.printE("maps:" + GsonUtil.GsonToString(maps));
		addObservable(Network.getApi().checkUpdate(maps), callBack.getNetWorkSubscriber());
	}

	//获取排行榜
	public static void getUserList(String phone, int size, NetWorkCallBack callBack) {
		long currTime = System.currentTimeMillis();
		String randStr = UUID.randomUUID().toString().replaceAll("-", "");
		// Signed the same way as getVerificationCode; size is not passed to getSign, so only
		// phone, randStr and currTime are covered by the signature.
		String sign = MD5.getMessageDigest(MD5.getSign(phone, randStr, currTime, 86) .getBytes()).toUpperCase();
		String channel = SystemUtil.getAppMetaData(BaseApplication.getInstance());
		int os = OsEnum.ANDROID.getType();
		String osVersion = SystemUtil.getOSVersion();
		String appVersion = Constant.getAppVersion(BaseApplication.getInstance());
		String udid = SystemUtil.getUDID(BaseApplication.getInstance());
		String mac = SystemUtil.getMacAddress(BaseApplication.getInstance());
		String imei = SystemUtil.getIMEI(BaseApplication.getInstance());

		Map<String, String> maps = new HashMap<>();
		maps.put("phone", phone);					//手机号
		// The int is sent as text, for example 10 from RankPresenter becomes "10".
		maps.put("size", size + "");				//个数
		maps.put("time", currTime+ "");				//毫秒
		maps.put("randStr", randStr);				//随机字符串
		maps.put("sign", sign);						//签名
		maps.put("channel", channel);				//渠道
		maps.put("appVersion", appVersion);			//客户端版本号
		maps.put("os", os + "");					//客户端类型
		maps.put("osVersion", osVersion);			//系统版本
		maps.put("udid", udid + "");
		maps.put("mac", mac + "");
		maps.put("imei", imei + "");
		Logutil.printE("maps:" + GsonUtil.GsonToString(maps));
		addObservable(Network.getApi().getUserList(maps), callBack.getNetWorkSubscriber());
	}

}
