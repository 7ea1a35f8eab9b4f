/*
 * Asks the server whether an app update exists and reports the answer to a CheckUpdateView.
 * Response code 1000 means an update is available, and the data payload is parsed as an
 * UpdateModel. Any other code means no update, and a failed request passes its error text to
 * getDataFailed. Request start and end are forwarded to the view's onBegin and onFinish.
 */
package com.obnolia.ja75gs.mvp.check_update;

import com.obnolia.ja75gs.base.BasePresenter;
import com.obnolia.ja75gs.model.UpdateModel;
import com.obnolia.ja75gs.network.NetWordResult;
import com.obnolia.ja75gs.network.NetWorkCallBack;
import com.obnolia.ja75gs.network.NetWorkRequest;
import com.obnolia.ja75gs.utils.GsonUtil;
import com.obnolia.ja75gs.utils.Logutil;

public class CheckUpdatePresenter implements BasePresenter {

    private CheckUpdateView checkUpdateView;

    public CheckUpdatePresenter(CheckUpdateView view) {
        this.checkUpdateView = view;
    }

    public void checkUpdate() {
        NetWorkRequest.checkUpdate(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult data) {
                // Logs the whole response as JSON.
                Logutil.printE(GsonUtil.GsonToString(data));
                // Round-trips the result through Gson into a fresh NetWordResult before its code
                // is read.
                NetWordResult bean = GsonUtil.GsonToBean(data, NetWordResult.class);
                // 1000 is the only code treated as an available update; every other code falls
                // through to noUpdate.
                if (bean.getCode() == 1000) {
                    UpdateModel model = GsonUtil.GsonToBean(data.getData(), UpdateModel.class);
                    checkUpdateView.update(model);
                } else {
                    checkUpdateView.noUpdate();
                }
            }

            @Override
            public void onFail(NetWordResult data, String error) {
                checkUpdateView.getDataFailed(error);
            }

            @Override
            public void onBegin() {
                checkUpdateView.onBegin();
            }

            @Override
            public void onEnd() {
                checkUpdateView.onFinish();
            }
        }));
    }

    /**
     * start and stop only toggle the view's busy state; no request is sent.
     */
    @Override
    public void start() {
        checkUpdateView.onBegin();
    }

    @Override
    public void stop() {
        checkUpdateView.onFinish();
    }
}
