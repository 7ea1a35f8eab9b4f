/*
 * Shows a form for posting a question, with a title, content, answer and an optional picture. The
 * post button checks that each of the three text fields is non-blank after trimming. It stops at
 * the first empty field with a toast, and otherwise shows a success toast and closes. Tapping the
 * picture asks for permission to read storage and opens a Matisse picker for one image.
 * onActivityResult then loads the chosen path into the same ImageView with Glide.
 */
package com.obnolia.ja75gs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.utils.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

import rx.functions.Action1;

public class IssueActivity extends BaseActivity {
	@BindView(R.id.backTv)
	TextView backTv;
	@BindView(R.id.issueTv)
	TextView issueTv;
	@BindView(R.id.titleEt)
	EditText titleEt;
	@BindView(R.id.contentEt)
	EditText contentEt;
	@BindView(R.id.contentLength)
	TextView contentLength;
	@BindView(R.id.answerEt)
	EditText answerEt;
	@BindView(R.id.picIv)
	ImageView picIv;

	/**
	 * Starts this screen with a plain intent that carries no extras.
	 */
	public static void jump(Context context) {
		context.startActivity(new Intent(context, IssueActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.backTv, R.id.issueTv, R.id.picIv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backTv:
				finish();
				break;
			case R.id.issueTv:
				// The checks run in the order title, content, answer, so only the first blank
				// field is reported. Whitespace-only input counts as blank.
				if (titleEt.getText().toString().trim().equals("")) {
					showCustomToast("名字不能为空");
					return;
				}
				if (contentEt.getText().toString().trim().equals("")) {
					showCustomToast("题目不能为空");
					return;
				}
				if (answerEt.getText().toString().trim().equals("")) {
					showCustomToast("答案不能为空");
					return;
				}
				showCustomToast("发布成功");
				finish();
				break;
			case R.id.picIv:
				// If the permission is refused, the picker does not open and the picture stays as
				// it was.
				RxPermissions.getInstance(this)
						.request(Manifest.permission.READ_EXTERNAL_STORAGE)
						.subscribe(new Action1<Boolean>() {
							@Override
							public void call(Boolean granted) {
								if (granted) {
									// Pick a single image; the result arrives in onActivityResult with request code 1
									Matisse.from(IssueActivity.this)
											.choose(MimeType.ofImage())
											.showSingleMediaType(true)
											.maxSelectable(1)
											.imageEngine(new Glide4Engine())
											.forResult(1);
								}
							}
						});
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches forResult(1) above. A cancelled pick returns a result other than
		// RESULT_OK and leaves the picture unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			List<String> list = Matisse.obtainPathResult(data);
			// Since maxSelectable is 1, the first path is the only one selected.
			Glide.with(this).load(list.get(0)).into(picIv);
		}
	}
}
