/*
 * Lazily creates one Retrofit-backed BaseApi and returns that same instance on every later call.
 */
package com.obnolia.ja75gs.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service once, on the server address, with Gson replies and RxJava calls.
 */
public class Network {
	private static BaseApi api;

	/**
	 * Synchronized so that two threads calling at once cannot build two services; the base address
	 * is read only on the first call.
	 */
	public static synchronized BaseApi getApi() {
		if (api == null) {
			api = new Retrofit.Builder()
					.baseUrl(BaseApi.Api.BASE_API_TICK)
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.build()
					.create(BaseApi.class);
		}
		return api;
	}
}
