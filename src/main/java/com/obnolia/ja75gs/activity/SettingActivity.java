/*
 * Shows the app version and offers back and quit actions. Back just closes the screen, while quit
 * closes it with RESULT_OK so that an activity which started it for a result can react.
 */
package com.obnolia.ja75gs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.constant.Constant;

/**
 * @描述 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.quitRl)
    RelativeLayout quitRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The version text comes from Constant.getAppVersion, with this activity as the context.
        versionTv.setText(Constant.getAppVersion(this));
    }

    @OnClick({R.id.backTv, R.id.quitRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.quitRl:
                // The result has to be set before finish for the caller to receive it.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
