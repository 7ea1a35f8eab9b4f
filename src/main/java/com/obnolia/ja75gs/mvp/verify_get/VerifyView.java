/*
 * Gets the outcome of a code request: the server's message and code, or a failure message.
 */
package com.obnolia.ja75gs.mvp.verify_get;

import com.obnolia.ja75gs.base.BaseView;

public interface VerifyView extends BaseView {
	void getVerifyCodeSuccess(String msg, int code);

	void getVerifyCodeFailed(String msg);
}
