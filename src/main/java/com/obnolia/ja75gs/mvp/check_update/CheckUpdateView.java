/*
 * Callbacks CheckUpdatePresenter uses to report an available update, no update, or a failure
 * message.
 */
package com.obnolia.ja75gs.mvp.check_update;

import com.obnolia.ja75gs.base.BaseView;
import com.obnolia.ja75gs.model.UpdateModel;

public interface CheckUpdateView extends BaseView {
    void update(UpdateModel model);

    void noUpdate();

    void getDataFailed(String str);
}
