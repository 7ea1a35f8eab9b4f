/*
 * Shows the current user's profile from the default Realm and opens SettingActivity for a result.
 * The Realm is opened in onCreateView and closed in onDestroyView, and initData repaints the
 * profile on each resume and when the tab becomes visible again. When settings returns RESULT_OK,
 * every UserModel flagged user is cleared in one transaction, the app moves to VerifyActivity and
 * the host activity finishes.
 */
package com.obnolia.ja75gs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.activity.SettingActivity;
import com.obnolia.ja75gs.activity.VerifyActivity;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

/**
 * The my tab: the current user's profile and the way into settings. Quitting there logs the user
 * out, so the next launch verifies again.
 */
public class MyFragment extends Fragment {
    /**
     * Request code matched in onActivityResult; any other code, or a cancelled result, leaves the
     * user logged in.
     */
    private static final int SETTING = 9;
    /**
     * The inflated root, kept so initData and setText can find child views after onCreateView.
     */
    private View view;
    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        realm = Realm.getDefaultInstance();
        view.findViewById(R.id.settingRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), SETTING);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        UserModel user = realm.where(UserModel.class).equalTo("user", true).findFirst();
        // No current user yet, so the views keep their layout defaults.
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getHeadUrl()).into((ImageView) view.findViewById(R.id.headCiv));
        setText(R.id.nickTv, user.getNick());
        setText(R.id.signTv, user.getSign());
        setText(R.id.siteTv, "地区：" + user.getSite());
        setText(R.id.birthdayTv, "生日：" + user.getBirthday());
        setText(R.id.hobbyTv, "爱好：" + user.getHobby());
        // gender 1 picks the first label; any other value, 0 included, picks the second.
        setText(R.id.genderTv, "性别：" + (user.getGender() == 1 ? "男" : "女"));
        setText(R.id.ageTv, "年龄：" + user.getAge());
        setText(R.id.scoreTv, "积分：" + user.getScore());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /**
     * Looks the id up in the inflated root each time; every id passed must be a TextView in
     * fragment_my.
     */
    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTING && resultCode == Activity.RESULT_OK) {
            realm.beginTransaction();
            // All flagged rows are cleared, not just the first, so no current user is left if more
            // than one was marked.
            for (UserModel user : realm.where(UserModel.class).equalTo("user", true).findAll()) {
                user.setUser(false);
            }
            realm.commitTransaction();
            // VerifyActivity is started before finish, so the next screen is queued before the
            // host activity closes.
            VerifyActivity.jump(getActivity());
            getActivity().finish();
        }
    }
}
