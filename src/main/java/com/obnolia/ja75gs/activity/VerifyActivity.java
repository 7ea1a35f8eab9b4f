/*
 * Collects a phone number, changes the next button's look as the number is typed, and asks a
 * VerifyPresenter to send a code. On success with code 0 it opens InputVerifyActivity for a
 * result, passing the number, and closes itself when that screen returns RESULT_OK. One fixed
 * number skips the presenter: clicking next then finds or creates a local Realm user, flags it as
 * the user and opens MainActivity. Presenter outcomes come back through the VerifyView callbacks,
 * which show toasts.
 */
package com.obnolia.ja75gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.UserModel;
import com.obnolia.ja75gs.mvp.verify_get.VerifyPresenter;
import com.obnolia.ja75gs.mvp.verify_get.VerifyView;
import com.obnolia.ja75gs.utils.StringUtil;

import io.realm.Realm;

/**
 * @描述 验证页面
 */
public class VerifyActivity extends BaseActivity implements VerifyView {
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.userAgreementTv)
    TextView userAgreementTv;
    @BindView(R.id.privacyPolicyTv)
    TextView privacyPolicyTv;
    @BindView(R.id.verifyNextTv)
    TextView verifyNextTv;

    /**
     * Created in initView with this activity as its view; results return through the VerifyView
     * methods below.
     */
    private VerifyPresenter verifyPresenter;

    /**
     * Request code for InputVerifyActivity, matched again in onActivityResult.
     */
    private final int INPUT_VERIFY = 1;

    public static void jump(Context context) {
        context.startActivity(new Intent(context,VerifyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        verifyPresenter = new VerifyPresenter(this);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fixed number is checked before the format test, so it always gets the active
                // background and its own label, whatever isMobileNO says about it.
                if(s.toString().equals("13800000001")){
                    verifyNextTv.setText("直接进入");
                    verifyNextTv.setBackgroundResource(R.drawable.bg_verify_next_p);
                    return;
                }
                // Other input only changes the background, active when StringUtil.isMobileNO
                // accepts the text and inactive otherwise, and the label stays the same. The click
                // handler does not check this state, so any text still reaches the presenter.
                if (!StringUtil.isMobileNO(s.toString())) {
                    verifyNextTv.setText("下一步");
                    verifyNextTv.setBackgroundResource(R.drawable.bg_verify_next_n);
                } else {
                    verifyNextTv.setText("下一步");
                    verifyNextTv.setBackgroundResource(R.drawable.bg_verify_next_p);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.userAgreementTv, R.id.privacyPolicyTv, R.id.verifyNextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userAgreementTv:
                // Both links open WebActivity with a fixed page address and a title.
                WebActivity.jump(this,"https://static.app.example/version/yonghuxieyi.html?name=","用户协议");
                break;
            case R.id.privacyPolicyTv:
                WebActivity.jump(this,"https://static.app.example/version/yinsi.html?name=","隐私协议");
                break;
            case R.id.verifyNextTv:
                if(phoneEt.getText().toString().trim().equals("13800000001")){
                    Realm realm = Realm.getDefaultInstance();//获取默认的Realm数据库实例
                    //查询数据库
                    long id = realm.where(UserModel.class).findAll().size();
                    // id counts all stored users before any insert, so with 3 users a new row gets
                    // id 3. The lookup matches the phone field against a second fixed value, and
                    // the fields below are filled only when no such row exists.
                    UserModel user = realm.where(UserModel.class).equalTo("phone", "13800000002").findFirst();
                    //开启事务
                    realm.beginTransaction();
                    // createObject must run inside the transaction opened above; a row that
                    // already exists keeps its stored fields.
                    if (user == null) {
                        user = realm.createObject(UserModel.class);
                        user.setId(id);
                        user.setNick("测试用号");
                        user.setSign("我就是用来测试的！");
                        user.setBirthday("2019年1月1号");
                        user.setSite("火星");
                        user.setAge(1);
                        user.setHobby("写代码、砍需求");
                        user.setGender(1);
                        user.setHeadUrl("http://files.example//subpackage/upload/16-1/15718136268271733.jpg");
                        user.setPhone("13800000002");
                        user.setScore(1000);
                    }
                    // Runs on both paths, so the found or new row is flagged as the user in the
                    // same commit.
                    user.setUser(true);
                    //提交事务
                    realm.commitTransaction();
                    // The instance from getDefaultInstance is closed here, after the commit and
                    // before leaving the screen.
                    realm.close();
                    MainActivity.jump(this);
                    finish();
                    return;
                }
                // On the normal path the presenter receives the trimmed number and answers through
                // getVerifyCodeSuccess or getVerifyCodeFailed.
                verifyPresenter.getVerifyCode(phoneEt.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the code-entry screen closes this one; any other result leaves it
        // open so the number can be edited.
        if (requestCode == INPUT_VERIFY && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void getVerifyCodeSuccess(String msg, int code) {
        showCustomToast(msg);
        // The message is shown for every code, but only code 0 moves on; the number is read again
        // from the field, trimmed, at that moment.
        if (code == 0) {
            Intent intent = new Intent(this, InputVerifyActivity.class);
            intent.putExtra("phone",phoneEt.getText().toString().trim());
            startActivityForResult(intent, INPUT_VERIFY);
        }
    }

    @Override
    public void getVerifyCodeFailed(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }
}
