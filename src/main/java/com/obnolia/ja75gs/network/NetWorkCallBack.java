/*
 * Adapts an RxJava request stream to the four-step BaseCallBack a caller implements. Each call to
 * getNetWorkSubscriber makes a fresh Subscriber around the same callBack, so one callback can
 * serve several requests.
 */
package com.obnolia.ja75gs.network;

import rx.Subscriber;

/**
 * Turns a request's events into BaseCallBack calls: onBegin when it starts, every decoded reply to
 * onSuccess whatever its code, a failed request to onFail with its message, and onEnd after either.
 */
public class NetWorkCallBack {
	/**
	 * Shared by every Subscriber this instance hands out.
	 */
	private BaseCallBack callBack;

	public NetWorkCallBack(BaseCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * RxJava calls onStart on subscribe, before any onNext, so onBegin always comes first.
	 */
	public Subscriber<NetWordResult> getNetWorkSubscriber() {
		return new Subscriber<NetWordResult>() {
			@Override
			public void onStart() {
				callBack.onBegin();
			}

			@Override
			public void onNext(NetWordResult result) {
				callBack.onSuccess(result);
			}

			// There is no reply here, so data is null; onEnd is called in this method because
			// RxJava never calls onCompleted after onError.
			@Override
			public void onError(Throwable e) {
				callBack.onFail(null, e.getMessage());
				callBack.onEnd();
			}

			@Override
			public void onCompleted() {
				callBack.onEnd();
			}
		};
	}

	public interface BaseCallBack {
		void onSuccess(NetWordResult data);

		void onFail(NetWordResult data, String error);

		void onBegin();

		void onEnd();
	}
}
