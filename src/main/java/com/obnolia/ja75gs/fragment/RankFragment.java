/*
 * Drives the rank screen. onCreateView binds the views, opens the default Realm, loads the stored
 * current user and then either shows cached RankModel rows or asks RankPresenter for a user list,
 * which getListSuccess turns into ranking rows. Tapping changeTv opens ChangeActivity with request
 * code 8, unless a stored ChangeModel shows a quiz already finished today. onActivityResult then
 * records the quiz time and adds the returned score to the user. All Realm reads and writes go
 * through the one realm field, and the user field loaded in initView is what onActivityResult
 * later changes.
 */
package com.obnolia.ja75gs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.activity.ChangeActivity;
import com.obnolia.ja75gs.adapter.RankAdapter;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.ChangeModel;
import com.obnolia.ja75gs.model.RankModel;
import com.obnolia.ja75gs.model.UserModel;
import com.obnolia.ja75gs.model.UserVo;
import com.obnolia.ja75gs.mvp.rank.RankPresenter;
import com.obnolia.ja75gs.mvp.rank.RankView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the current user's score and a ranking of up to ten entries cached in Realm. The ranking
 * is fetched only while that cache is empty.
 */
public class RankFragment extends Fragment implements RankView {

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.upOrDownTv)
    TextView upOrDownTv;
    @BindView(R.id.scoreRl)
    RelativeLayout scoreRl;
    @BindView(R.id.changeTv)
    TextView changeTv;
    @BindView(R.id.rRlv)
    RecyclerView rRlv;
    /**
     * Receives live RankModel query results, either at startup from the cache or after a fetch
     * completes.
     */
    private RankAdapter rankAdapter;
    /**
     * Default Realm instance opened in onCreateView; every query and transaction in this fragment
     * uses it.
     */
    private Realm realm;
    private RankPresenter rankPresenter;
    private BaseActivity activity;
    /**
     * Realm-managed UserModel flagged user=true; onActivityResult changes its score in place
     * inside transactions.
     */
    private UserModel user;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_rank, container, false);
        // Binding must come before initView, which uses rRlv, headCiv, nameTv and score.
        unbinder = ButterKnife.bind(this, view);
        // Opened before initView because initView queries Realm straight away.
        realm = Realm.getDefaultInstance();
        activity = (BaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        rankPresenter = new RankPresenter(this);
        // Expects a stored UserModel with user set to true; its phone, head URL, nick and score
        // are all read below.
        user = realm.where(UserModel.class).equalTo("user", true).findFirst();
        rRlv.setLayoutManager(new LinearLayoutManager(activity));
        rankAdapter = new RankAdapter(rRlv, activity);
        rRlv.setAdapter(rankAdapter);
        // An empty cache starts a network request, whose outcome arrives through getListSuccess or
        // getListFailed.
        if (realm.where(RankModel.class).findAll().size() <= 0) {
            //请求数据
            rankPresenter.getList(user.getPhone());
        } else {
            rankAdapter.setData(realm.where(RankModel.class).findAll());
        }
        Glide.with(activity).load(user.getHeadUrl()).into(headCiv);
        nameTv.setText(user.getNick() + "");
        // Concatenating with "" makes a String, so the numeric score goes to setText(CharSequence)
        // instead of being taken as a resource id.
        score.setText(user.getScore() + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the changeTv listener once the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.changeTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeTv:
                // Only the first ChangeModel is read; it holds the time of the last finished quiz,
                // written in onActivityResult.
                ChangeModel cModel = realm.where(ChangeModel.class).findFirst();
                if (cModel != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date answered = new Date(cModel.getTime());
                    Date now = new Date(System.currentTimeMillis());
                    // substring(0, 10) keeps just the yyyy-MM-dd part, so the check compares
                    // calendar days in the default time zone. A quiz finished at 23:50 still
                    // allows another one at 00:10.
                    String answeredDay = format.format(answered).substring(0, 10);
                    String today = format.format(now).substring(0, 10);
                    if (answeredDay.equals(today))
                        activity.showCustomToast("今天已经答过题了哦！");
                    else
                        startActivityForResult(new Intent(activity, ChangeActivity.class), 8);
                } else {
                    startActivityForResult(new Intent(activity, ChangeActivity.class), 8);
                }
                break;
        }
    }

    @Override
    public void getListSuccess(final List<UserVo> userVos) {
        // Fixed descending score strings matched by index, so the first fetched user shows 3960
        // and the tenth shows 3904. There are exactly ten, matching the cap in the loop.
        final List<String> scores = new ArrayList<>();
        scores.add("3960");
        scores.add("3954");
        scores.add("3952");
        scores.add("3944");
        scores.add("3940");
        scores.add("3932");
        scores.add("3928");
        scores.add("3920");
        scores.add("3912");
        scores.add("3904");
        // executeTransaction commits all inserts together, or none of them if execute throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Up to ten users are cached; with fewer, the ranking holds just those.
                for (int i = 0; i < Math.min(10, userVos.size()); i++) {
                    // createObject appends new rows. Because a fetch runs only when the cache is
                    // empty, rows from earlier runs are not duplicated.
                    RankModel model = realm.createObject(RankModel.class);
                    model.setHeadUrl(userVos.get(i).getFace());
                    model.setName(userVos.get(i).getNick());
                    model.setScore(scores.get(i));
                }
            }
        });
        // Re-queries after the commit so the adapter gets every stored row.
        rankAdapter.setData(realm.where(RankModel.class).findAll());
    }

    @Override
    public void getListFailed(String msg) {
        // The cache stays empty after a failure, so the next initView requests the list again.
        activity.showCustomToast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the quiz started from onViewClicked that returned RESULT_OK; any other
        // result leaves score and quiz time unchanged.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            //答题完成
            final int quizScore = data.getIntExtra("score", 0);
            scoreRl.setVisibility(View.VISIBLE);
            ChangeModel cModel = realm.where(ChangeModel.class).findFirst();
            // Stores the quiz time in the single ChangeModel, creating it the first time, so
            // onViewClicked blocks a second quiz on the same day.
            realm.beginTransaction();
            if (cModel == null)
                cModel = realm.createObject(ChangeModel.class);
            cModel.setTime(System.currentTimeMillis());
            realm.commitTransaction();
            // Positive results show an up arrow; zero and negative results take the else branch.
            if (quizScore > 0) {
                realm.beginTransaction();
                user.setScore(user.getScore() + quizScore);
                realm.commitTransaction();
                score.setText(user.getScore() + "");
                scoreTv.setText(quizScore + "");
                upOrDownTv.setBackgroundResource(R.mipmap.score_up);
            } else {
                realm.beginTransaction();
                // A negative quizScore lowers the total. For example, a score of 100 with
                // quizScore -5 gives 95.
                user.setScore(user.getScore() + quizScore);
                realm.commitTransaction();
                score.setText(user.getScore() + "");
                // substring(1) drops the leading minus sign, so -5 is shown as "5" next to a down
                // arrow. For 0 the text "0" becomes empty.
                scoreTv.setText((quizScore + "").substring(1, (quizScore + "").length()));
                upOrDownTv.setBackgroundResource(R.mipmap.score_down);
            }
        }
    }
}
