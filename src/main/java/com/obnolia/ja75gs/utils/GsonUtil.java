/*
 * Converts between objects and JSON text through one shared Gson instance, including re-reading a
 * reply's already decoded data as a typed bean or list.
 */
package com.obnolia.ja75gs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
	private static final Gson gson = new Gson();

	public static String GsonToString(Object object) {
		return gson.toJson(object);
	}

	public static <T> T GsonToBean(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	/**
	 * Reads an already decoded value, such as a reply's data, as cls.
	 */
	public static <T> T GsonToBean(Object object, Class<T> cls) {
		// Going through a JSON tree turns a generic map from a reply's data into cls without
		// writing text in between.
		return gson.fromJson(gson.toJsonTree(object), cls);
	}

	/**
	 * The object must serialise to a JSON array: an empty array gives an empty list, while null or
	 * a non-array makes getAsJsonArray throw IllegalStateException.
	 */
	public static <T> List<T> GsonToList(Object object, Class<T> cls) {
		List<T> list = new ArrayList<>();
		for (JsonElement element : gson.toJsonTree(object).getAsJsonArray()) {
			list.add(gson.fromJson(element, cls));
		}
		return list;
	}
}
