/*
 * Gets the outcome of a code check: the server's message and code, or a failure message.
 */
package com.obnolia.ja75gs.mvp.verify_check;

import com.obnolia.ja75gs.base.BaseView;

public interface VerifyCheckView extends BaseView {
	void checkVerifyCodeSuccess(String msg, int code);

	void checkVerifyCodeFailed(String msg);
}
