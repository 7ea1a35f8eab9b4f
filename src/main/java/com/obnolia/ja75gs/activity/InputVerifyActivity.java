/*
 * Runs the verification-code screen for the phone number passed in the "phone" intent extra. An
 * EditText collects the digits, and a TextWatcher copies them into six boxes. Once six characters
 * are present, the code goes to VerifyCheckPresenter. Its callback either flags the matching local
 * Realm UserModel as the user and opens MainActivity, or clears the input. The resend label is a
 * countdown run by a Runnable posted to a Handler. It starts when the screen is created, restarts
 * after a successful resend request through VerifyPresenter, and is removed in onDestroy.
 */
package com.obnolia.ja75gs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.UserModel;
import com.obnolia.ja75gs.mvp.verify_check.VerifyCheckPresenter;
import com.obnolia.ja75gs.mvp.verify_check.VerifyCheckView;
import com.obnolia.ja75gs.mvp.verify_get.VerifyPresenter;
import com.obnolia.ja75gs.mvp.verify_get.VerifyView;

import io.realm.Realm;

public class InputVerifyActivity extends BaseActivity implements VerifyCheckView, VerifyView {

	@BindView(R.id.backTv)
	TextView backTv;
	@BindView(R.id.phoneNumberTv)
	TextView phoneNumberTv;
	@BindView(R.id.num1)
	TextView num1;
	@BindView(R.id.num2)
	TextView num2;
	@BindView(R.id.num3)
	TextView num3;
	@BindView(R.id.num4)
	TextView num4;
	@BindView(R.id.num5)
	TextView num5;
	@BindView(R.id.num6)
	TextView num6;
	@BindView(R.id.inputVerifyRl)
	LinearLayout inputVerifyRl;
	@BindView(R.id.resendTv)
	TextView resendTv;
	@BindView(R.id.inputEt)
	EditText inputEt;

	/**
	 * Seconds left in the resend countdown. The runnable decrements it and resets it to 60 when it
	 * reaches zero, so each new countdown starts from 60.
	 */
	private int time = 60;
	private String phone;
	private Realm realm;
	private VerifyCheckPresenter verifyCheckPresenter;
	private VerifyPresenter verifyPresenter;

	Handler handler = new Handler();
	// Counts the resend button down once per second, then re-enables it
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// From 60 the label shows 60, then 59 a second later, down to 1. The post after
			// showing 1 finds time at 0, so it re-enables the button and resets the value, keeping
			// resend disabled for 60 ticks.
			if (time > 0) {
				resendTv.setText(time + "s后重新发送");
				resendTv.setEnabled(false);
				time--;
				// The runnable reposts itself for each tick, so the loop stops only at zero or
				// when onDestroy removes the pending post.
				handler.postDelayed(runnable, 1000);
			} else {
				time = 60;
				resendTv.setText("重新发送");
				resendTv.setEnabled(true);
			}
		}
	};


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_verify);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		realm = Realm.getDefaultInstance();
		// Starts the countdown as soon as the screen opens, so resend is disabled for the first 60
		// seconds.
		handler.post(runnable);
		verifyPresenter = new VerifyPresenter(this);
		verifyCheckPresenter = new VerifyCheckPresenter(this);
		// This value is both the target for resend requests and the key for the local user lookup
		// after a successful check.
		phone = getIntent().getStringExtra("phone");
		phoneNumberTv.setText(phone);
		// Spreads the typed code over the six digit boxes and checks it once complete
		inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each branch fills the boxes from the front and blanks the rest. For example,
				// "123" sets num1 to num3 to 1, 2 and 3 and clears num4 to num6. A length of 0 or
				// more than 6 falls to the last branch and clears all six.
				if (s.toString().length() == 1) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText("");
					num3.setText("");
					num4.setText("");
					num5.setText("");
					num6.setText("");
				} else if (s.toString().length() == 2) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText(s.toString().substring(1, 2));
					num3.setText("");
					num4.setText("");
					num5.setText("");
					num6.setText("");
				} else if (s.toString().length() == 3) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText(s.toString().substring(1, 2));
					num3.setText(s.toString().substring(2, 3));
					num4.setText("");
					num5.setText("");
					num6.setText("");
				} else if (s.toString().length() == 4) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText(s.toString().substring(1, 2));
					num3.setText(s.toString().substring(2, 3));
					num4.setText(s.toString().substring(3, 4));
					num5.setText("");
					num6.setText("");
				} else if (s.toString().length() == 5) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText(s.toString().substring(1, 2));
					num3.setText(s.toString().substring(2, 3));
					num4.setText(s.toString().substring(3, 4));
					num5.setText(s.toString().substring(4, 5));
					num6.setText("");
				} else if (s.toString().length() == 6) {
					num1.setText(s.toString().substring(0, 1));
					num2.setText(s.toString().substring(1, 2));
					num3.setText(s.toString().substring(2, 3));
					num4.setText(s.toString().substring(3, 4));
					num5.setText(s.toString().substring(4, 5));
					num6.setText(s.toString().substring(5, 6));
					// Only a length of exactly six sends a check, and any edit that leaves the
					// text at six characters sends another one.
					verifyCheckPresenter.checkVerifyCode(phone,s.toString());
				} else {
					num1.setText("");
					num2.setText("");
					num3.setText("");
					num4.setText("");
					num5.setText("");
					num6.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Back closes the screen, and a tap on the digit row opens the keyboard on inputEt. Resend
	 * asks VerifyPresenter for a new code for the same phone.
	 */
	@OnClick({R.id.backTv, R.id.inputVerifyRl, R.id.resendTv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backTv:
				finish();
				break;
			case R.id.inputVerifyRl:
				showSoftInput(inputEt);
				break;
			case R.id.resendTv:
				verifyPresenter.getVerifyCode(phone);
				break;
		}
	}

	@Override
	public void checkVerifyCodeSuccess(String message, int status) {
		showCustomToast(message);
		// Status 0 counts as a correct code. Any other status clears the field and boxes so the
		// code can be typed again.
		if(status == 0){
			// The lookup, the creation of a new record and the user flag all happen inside one
			// Realm write transaction.
			realm.beginTransaction();
			UserModel userModel = realm.where(UserModel.class).equalTo("phone",phone).findFirst();
			// A new record's id is the number of stored users, so with 3 users stored the new one
			// gets id 3.
			long id = realm.where(UserModel.class).findAll().size();
			if (userModel == null) {
				// A phone with no stored record gets a profile filled with fixed default values.
				userModel = realm.createObject(UserModel.class);
				userModel.setId(id);
				userModel.setNick("福尔摩斯-你");
				userModel.setAge(18);
				userModel.setBirthday("2000年1月1日");
				userModel.setGender(1);
				userModel.setHeadUrl("http://cdn.example//subpackage/upload/16-1/15718136268271733.jpg");
				userModel.setPhone(phone);
				userModel.setSign("真相只有一个~");
				userModel.setSite("地球");
				userModel.setHobby("侦探");
				userModel.setScore(1000);
			}
			// The found or new record is flagged as the user. LaunchActivity looks for this flag
			// to skip verification on the next start.
			userModel.setUser(true);
			realm.commitTransaction();
			MainActivity.jump(this);
			// RESULT_OK tells an activity that started this one for a result that verification
			// succeeded.
			setResult(RESULT_OK);
			finish();
		}else{
			// Clearing the EditText also runs the watcher with an empty string, which blanks the
			// boxes as well.
			inputEt.setText("");
			num1.setText("");
			num2.setText("");
			num3.setText("");
			num4.setText("");
			num5.setText("");
			num6.setText("");
		}
	}

	@Override
	public void checkVerifyCodeFailed(String message) {
		showCustomToast(message);
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onMessageShow(String message) {
		showCustomToast(message);
	}

	@Override
	public void getVerifyCodeSuccess(String message, int status) {
		showCustomToast(message);
		// Restarts the countdown only when the resend request reports status 0.
		if (status == 0) {
			handler.post(runnable);
		}
	}

	@Override
	public void getVerifyCodeFailed(String message) {
		showCustomToast(message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending countdown post so the runnable does not touch the views after the
		// activity is destroyed.
		handler.removeCallbacks(runnable);
	}
}
