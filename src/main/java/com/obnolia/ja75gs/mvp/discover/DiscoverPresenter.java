/*
 * Fetches a list of users for a phone number and hands it to a DiscoverView. Request start, end
 * and failure are forwarded to the view as well.
 */
package com.obnolia.ja75gs.mvp.discover;

import com.obnolia.ja75gs.base.BasePresenter;
import com.obnolia.ja75gs.model.UserVo;
import com.obnolia.ja75gs.network.NetWordResult;
import com.obnolia.ja75gs.network.NetWorkCallBack;
import com.obnolia.ja75gs.network.NetWorkRequest;
import com.obnolia.ja75gs.utils.GsonUtil;

import java.util.List;

public class DiscoverPresenter implements BasePresenter {

    private DiscoverView discoverView;

    public DiscoverPresenter(DiscoverView discoverView) {
        this.discoverView = discoverView;
    }

    public void getList(String phone) {
        // Passes the phone number and the fixed value 30 to getUserList.
        NetWorkRequest.getUserList(phone, 30, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult data) {
                // No result code is checked: the data of every successful response is parsed as a
                // UserVo list.
                List<UserVo> result = GsonUtil.GsonToList(data.getData(), UserVo.class);
                discoverView.getListSuccess(result);
            }

            @Override
            public void onFail(NetWordResult data, String error) {
                discoverView.getListFailed(error);
            }

            @Override
            public void onBegin() {
                discoverView.onBegin();
            }

            @Override
            public void onEnd() {
                discoverView.onFinish();
            }
        }));
    }

    /**
     * start and stop only toggle the view's busy state; no request is sent.
     */
    @Override
    public void start() {
        discoverView.onBegin();
    }

    @Override
    public void stop() {
        discoverView.onFinish();
    }
}
