/*
 * Sends a phone number and the code the user entered to the server, then reports the result to a
 * VerifyCheckView. A successful response is logged, read again as a NetWordResult, and its message
 * and code go to checkVerifyCodeSuccess; a failure passes only the message. onBegin and onFinish
 * on the view mark each request, and start and stop call them as well.
 */
package com.obnolia.ja75gs.mvp.verify_check;

import com.obnolia.ja75gs.base.BasePresenter;
import com.obnolia.ja75gs.network.NetWordResult;
import com.obnolia.ja75gs.network.NetWorkCallBack;
import com.obnolia.ja75gs.network.NetWorkRequest;
import com.obnolia.ja75gs.utils.GsonUtil;
import com.obnolia.ja75gs.utils.Logutil;

public class VerifyCheckPresenter implements BasePresenter {
	private VerifyCheckView verifyCheckView;

	public VerifyCheckPresenter(VerifyCheckView verifyCheckView) {
		this.verifyCheckView = verifyCheckView;
	}

	public void checkVerifyCode(String phone, String code) {
		NetWorkRequest.checkVerificationCode(phone, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
			@Override
			public void onSuccess(NetWordResult obj) {
				Logutil.printE(GsonUtil.GsonToString(obj));
				NetWordResult returnObj = GsonUtil.GsonToBean(obj, NetWordResult.class);
				// Success here only means the request completed; the server's message and code are
				// passed on unchanged, and the view decides what they mean.
				verifyCheckView.checkVerifyCodeSuccess(returnObj.getMessage(), returnObj.getCode());
			}

			@Override
			public void onFail(NetWordResult result, String msg) {
				verifyCheckView.checkVerifyCodeFailed(msg);
			}

			@Override
			public void onBegin() {
				verifyCheckView.onBegin();
			}

			@Override
			public void onEnd() {
				verifyCheckView.onFinish();
			}
		}));
	}

	@Override
	public void start() {
		verifyCheckView.onBegin();
	}

	@Override
	public void stop() {
		verifyCheckView.onFinish();
	}
}
