/*
 * Stand-in for Realm for Java (io.realm), which needs Android's native library and its build
 * plugin and so can't run on a desktop JVM. Only the members that the app calls are here.
 *
 * A real store: rows are kept per model class and handed back as the same objects, so a setter
 * called inside a transaction changes the stored row. Each commit saves every row as JSON under
 * the app's files dir, and init reads them back, so rows survive a restart of the app. A cancelled
 * transaction puts back the fields that it changed and drops the rows that it created.
 *
 * As in Realm, getDefaultInstance hands out one instance, counted: each close gives one back, the
 * last closes it, and a closed instance can't be used; the next getDefaultInstance opens another.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
	private static final Gson gson = new Gson();
	private static final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
	private static File file;
	private static Realm instance;
	private JsonObject snapshot;
	private int references;
	private boolean closed;

	public interface Transaction {
		void execute(Realm realm);
	}

	/**
	 * Opens the store under the context's files dir and reads back what an earlier run saved.
	 */
	public static synchronized void init(Context context) {
		file = new File(context.getFilesDir(), "default.realm.json");
		tables.clear();
		instance = new Realm();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				instance.restore(new JsonParser().parse(reader).getAsJsonObject());
			} catch (IOException e) {
				throw new IllegalStateException("Can't read " + file, e);
			}
		}
	}

	public static synchronized Realm getDefaultInstance() {
		if (instance == null) {
			throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
		}
		if (instance.closed) {
			instance = new Realm();
		}
		instance.references++;
		return instance;
	}

	public void close() {
		synchronized (Realm.class) {
			closed = --references <= 0;
		}
	}

	private void checkOpen() {
		if (closed) {
			throw new IllegalStateException("This Realm instance has already been closed.");
		}
	}

	private static List<RealmObject> rows(Class<?> cls) {
		List<RealmObject> rows = tables.get(cls);
		if (rows == null) {
			rows = new ArrayList<>();
			tables.put(cls, rows);
		}
		return rows;
	}

	@SuppressWarnings("unchecked")
	private static <E extends RealmObject> List<E> table(Class<E> cls) {
		return (List<E>) rows(cls);
	}

	public <E extends RealmObject> RealmQuery<E> where(Class<E> cls) {
		checkOpen();
		return new RealmQuery<>(cls, table(cls));
	}

	public <E extends RealmObject> E createObject(Class<E> cls) {
		checkOpen();
		try {
			// The row is added at any time here, unlike Realm, which throws IllegalStateException
			// when createObject is called outside a write transaction.
			E row = cls.getDeclaredConstructor().newInstance();
			table(cls).add(row);
			return row;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(cls + " can't be created", e);
		}
	}

	public void beginTransaction() {
		checkOpen();
		snapshot = toJson();
	}

	public void commitTransaction() {
		snapshot = null;
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			gson.toJson(toJson(), writer);
		} catch (IOException e) {
			throw new IllegalStateException("Can't write " + file, e);
		}
	}

	public void cancelTransaction() {
		restore(snapshot);
		snapshot = null;
	}

	/**
	 * Runs the body in a transaction. When the body throws, the transaction is cancelled and the
	 * exception goes on to the caller.
	 */
	public void executeTransaction(Transaction transaction) {
		beginTransaction();
		try {
			transaction.execute(this);
		} catch (RuntimeException e) {
			cancelTransaction();
			throw e;
		}
		commitTransaction();
	}

	private JsonObject toJson() {
		JsonObject json = new JsonObject();
		for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
			json.add(entry.getKey().getName(), gson.toJsonTree(entry.getValue()));
		}
		return json;
	}

	/**
	 * Makes the tables hold what json holds. Rows that both have keep their objects, with the
	 * saved fields copied in; rows past the saved count are dropped.
	 */
	private void restore(JsonObject json) {
		try {
			for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
				Class<?> cls = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
				List<RealmObject> rows = rows(cls);
				JsonArray saved = entry.getValue().getAsJsonArray();
				while (rows.size() > saved.size()) {
					rows.remove(rows.size() - 1);
				}
				for (int i = 0; i < saved.size(); i++) {
					RealmObject copy = (RealmObject) gson.fromJson(saved.get(i), cls);
					if (i < rows.size()) {
						copyFields(copy, rows.get(i));
					} else {
						rows.add(copy);
					}
				}
			}
			for (Class<?> cls : tables.keySet()) {
				if (!json.has(cls.getName())) {
					tables.get(cls).clear();
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void copyFields(Object from, Object to) throws IllegalAccessException {
		for (Class<?> c = from.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					f.set(to, f.get(from));
				}
			}
		}
	}

	static Field field(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException("No field '" + name + "' in " + cls.getName());
	}
}
