/*
 * Acts as the start screen: it asks CheckUpdatePresenter whether an update exists and routes on
 * the answer. With an update, it requests storage permissions and builds an UpdateDialog from the
 * UpdateModel. It either shows the dialog for a forced update or carries on as if there were no
 * update. Carrying on means looking up a Realm UserModel flagged as user. If one exists,
 * MainActivity opens at once; otherwise VerifyActivity opens after two seconds.
 */
package com.obnolia.ja75gs.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.AppUpdateResponse;
import com.obnolia.ja75gs.model.UpdateModel;
import com.obnolia.ja75gs.model.UserModel;
import com.obnolia.ja75gs.mvp.check_update.CheckUpdatePresenter;
import com.obnolia.ja75gs.mvp.check_update.CheckUpdateView;
import com.obnolia.ja75gs.update.UpdateDialog;
import com.obnolia.ja75gs.utils.Logutil;

import io.realm.Realm;

import rx.functions.Action1;

public class LaunchActivity extends BaseActivity implements CheckUpdateView {

	@BindView(R.id.iconIv)
	ImageView iconIv;
	private CheckUpdatePresenter checkUpdatePresenter;
	/**
	 * Obtained when the activity object is constructed, before onCreate, and used for the user
	 * lookups below.
	 */
	private Realm realm = Realm.getDefaultInstance();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		checkUpdatePresenter = new CheckUpdatePresenter(this);
		// The result comes back through update, noUpdate or getDataFailed, and those callbacks
		// decide which screen opens next.
		checkUpdatePresenter.checkUpdate();
		Glide.with(this).load("").into(iconIv);
	}


	@Override
	public void onBegin() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onMessageShow(String message) {

	}

	@Override
	public void update(final UpdateModel updateModel) {
		RxPermissions.getInstance(LaunchActivity.this)
				.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean granted) {
						// The request emits true only when both permissions are granted. Otherwise
						// nothing further runs and the launch screen stays open.
						if (granted) {
							AppUpdateResponse response = new AppUpdateResponse();
							response.setTitle(updateModel.getTitle());
							response.setUrl(updateModel.getApp_download_url());
							// Channel status "2" marks a forced update
							response.setForce(updateModel.getApp_channel_status().equals("2"));
							response.setTip(updateModel.getDescription());
							response.setBackground(updateModel.getBackground_image());
							UpdateDialog updateDialog = new UpdateDialog(LaunchActivity.this, response);
							// A forced update only shows the dialog. Any other status builds the
							// dialog without showing it and goes on to the same user check as
							// noUpdate.
							if (updateModel.getApp_channel_status().equals("2")) {
								updateDialog.showDialog();
							} else {
								UserModel userModel = realm.where(UserModel.class).equalTo("user",true).findFirst();
								if(userModel == null){
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											VerifyActivity.jump(LaunchActivity.this);
											finish();
										}
									},2000);
								}else{
									MainActivity.jump(LaunchActivity.this);
									finish();
								}
							}
						}
					}
				});
	}

	@Override
	public void noUpdate() {
		// A stored UserModel with user set to true is written by InputVerifyActivity after a
		// successful check, so it means this phone was already verified.
		UserModel userModel = realm.where(UserModel.class).equalTo("user",true).findFirst();
		if(userModel == null){
			// The two-second delay keeps the launch screen visible before verification, while the
			// verified path opens MainActivity without waiting.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					VerifyActivity.jump(LaunchActivity.this);
					// finish removes the launch screen, so going back from the next screen does
					// not return here.
					finish();
				}
			},2000);
		}else{
			MainActivity.jump(LaunchActivity.this);
			finish();
		}
	}

	/**
	 * A failed check is logged, then the app goes on as when no update is found.
	 */
	@Override
	public void getDataFailed(String errMsg) {
		Logutil.printE(errMsg);
		noUpdate();
	}
}
