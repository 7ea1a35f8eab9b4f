/*
 * Fetches a leaderboard of users for a phone number and hands it to a RankView. getList sends the
 * request through NetWorkRequest, and the callback turns the response data into a UserVo list or
 * passes the failure message to the view. The view's onBegin and onFinish mark the start and end
 * of the request, and start and stop call them too.
 */
package com.obnolia.ja75gs.mvp.rank;

import com.obnolia.ja75gs.base.BasePresenter;
import com.obnolia.ja75gs.model.UserVo;
import com.obnolia.ja75gs.network.NetWordResult;
import com.obnolia.ja75gs.network.NetWorkCallBack;
import com.obnolia.ja75gs.network.NetWorkRequest;
import com.obnolia.ja75gs.utils.GsonUtil;

import java.util.List;

public class RankPresenter implements BasePresenter {
	private RankView rankView;

	public RankPresenter(RankView rankView) {
		this.rankView = rankView;
	}

	public void getList(String phone) {
		// The 10 is sent as the "size" form field, the number of users requested; NetWorkRequest
		// turns it into the text "10".
		NetWorkRequest.getUserList(phone,10, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
			@Override
			public void onSuccess(NetWordResult obj) {
				List<UserVo> list = GsonUtil.GsonToList(obj.getData(), UserVo.class);
				rankView.getListSuccess(list);
			}

			@Override
			public void onFail(NetWordResult result, String msg) {
				rankView.getListFailed(msg);
			}

			@Override
			public void onBegin() {
				rankView.onBegin();
			}

			@Override
			public void onEnd() {
				rankView.onFinish();
			}
		}));
	}

	@Override
	public void start() {
		rankView.onBegin();
	}

	@Override
	public void stop() {
		rankView.onFinish();
	}
}
