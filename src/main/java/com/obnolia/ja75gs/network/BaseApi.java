/*
 * Declares the Retrofit service for the backend. Each method POSTs a form-encoded map of fields to
 * one relative path from Api and returns an RxJava Observable of NetWordResult, which
 * NetWorkRequest subscribes to. The maps are built by the callers, so this interface fixes only
 * the paths and the encoding.
 */
package com.obnolia.ja75gs.network;

import com.obnolia.ja75gs.constant.Constant;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BaseApi {
	/**
	 * Paths are compile-time constants because Retrofit annotation values must be constants;
	 * changing one here changes the endpoint for every caller.
	 */
	class Api {
		//服务器域名
		static final String BASE_API_TICK = Constant.PROXY_SERVER_URL;

		static final String GET_VERIFICATION_CODE = "/code/get";
		static final String CHECK_VERIFICATION_CODE = "/code/valid";
		static final String CHECK_UPDATE = "/checkAppVersion";
		static final String GET_USER_LIST = "/data/user/list";
	}

	/**
	 * 获取验证码
	 */
	@FormUrlEncoded
	@POST(Api.GET_VERIFICATION_CODE)
	Observable<NetWordResult> getVerificationCode(@FieldMap Map<String, String> maps);

	/**
	 * 校验验证码
	 */
	@FormUrlEncoded
	@POST(Api.CHECK_VERIFICATION_CODE)
	Observable<NetWordResult> checkVerificationCode(@FieldMap Map<String, String> maps);

	/**
	 * 检测更新
	 */
	@FormUrlEncoded
	@POST(Api.CHECK_UPDATE)
	Observable<NetWordResult> checkUpdate(@FieldMap Map<String, String> maps);

	/**
	 * 获取排行榜
	 */
	@FormUrlEncoded
	@POST(Api.GET_USER_LIST)
	Observable<NetWordResult> getUserList(@FieldMap Map<String, String> maps);
}
