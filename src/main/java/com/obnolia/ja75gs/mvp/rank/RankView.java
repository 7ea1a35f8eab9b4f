/*
 * Receives the outcome of loading the ranking's users: the list when the load succeeds, or the
 * error message when it fails.
 */
package com.obnolia.ja75gs.mvp.rank;

import com.obnolia.ja75gs.base.BaseView;
import com.obnolia.ja75gs.model.UserVo;

import java.util.List;

public interface RankView extends BaseView {
    void getListSuccess(List<UserVo> list);

    void getListFailed(String message);
}
