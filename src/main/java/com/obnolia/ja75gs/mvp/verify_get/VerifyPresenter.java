/*
 * Asks the server to issue a verification code for a phone number and reports the reply to a
 * VerifyView. On success the response is turned into JSON, logged, parsed back into a
 * NetWordResult, and its message and code go to getVerifyCodeSuccess; on failure only the message
 * is passed. The view's onBegin and onFinish mark the request, and start and stop call them too.
 */
package com.obnolia.ja75gs.mvp.verify_get;

import com.obnolia.ja75gs.base.BasePresenter;
import com.obnolia.ja75gs.network.NetWordResult;
import com.obnolia.ja75gs.network.NetWorkCallBack;
import com.obnolia.ja75gs.network.NetWorkRequest;
import com.obnolia.ja75gs.utils.GsonUtil;
import com.obnolia.ja75gs.utils.Logutil;

public class VerifyPresenter implements BasePresenter {
	private VerifyView verifyView;

	public VerifyPresenter(VerifyView verifyView) {
		this.verifyView = verifyView;
	}

	public void getVerifyCode(String phone) {
		NetWorkRequest.getVerificationCode(phone, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
			@Override
			public void onSuccess(NetWordResult obj) {
				Logutil.printE(GsonUtil.GsonToString(obj));
				NetWordResult returnObj = GsonUtil.GsonToBean(GsonUtil.GsonToString(obj), NetWordResult.class);
				verifyView.getVerifyCodeSuccess(returnObj.getMessage(), returnObj.getCode());
			}

			@Override
			public void onFail(NetWordResult result, String msg) {
				verifyView.getVerifyCodeFailed(msg);
			}

			@Override
			public void onBegin() {
				verifyView.onBegin();
			}

			@Override
			public void onEnd() {
				verifyView.onFinish();
			}
		}));
	}

	@Override
	public void start() {
		verifyView.onBegin();
	}

	@Override
	public void stop() {
		verifyView.onFinish();
	}
}
