/*
 * Lists the comments addressed to one user, read from Realm, and lets the viewer mark a comment as
 * liked or disliked. initView opens the Realm instance, reads the userId extra and gives the
 * adapter every CommentModel whose toUserId matches. Clicks on child views in a row come back to
 * onItemChildClick, which updates that comment and refreshes only its row. The Realm instance
 * stays open until onDestroy.
 */
package com.obnolia.ja75gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.adapter.CommentAdapter;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.CommentModel;

import io.realm.Realm;

public class CommentActivity extends BaseActivity implements BGAOnItemChildClickListener {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;

    private Realm realm;
    private long userId;
    private CommentAdapter commentAdapter;

    /**
     * Passes the user whose received comments are listed; without the extra, userId reads as -1.
     */
    public static void jump(Context context, long userId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("评论");
        realm = Realm.getDefaultInstance();
        userId = getIntent().getLongExtra("userId", -1);
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(cRlv, this);
        cRlv.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setData(realm.where(CommentModel.class)
                .equalTo("toUserId", userId).findAll());
    }

    @OnClick(R.id.backTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        // The position comes from the adapter, so getData() must still match what is shown.
        CommentModel commentModel = commentAdapter.getData().get(position);
        // The row is fetched again by id so the write goes through a managed object of this Realm
        // inside the transaction.
        CommentModel model = realm.where(CommentModel.class)
                .equalTo("id", commentModel.getId()).findFirst();
        // Each tap on like sets the light flag and adds one to the like count taken from the
        // adapter's item, so two taps on the same comment add two. Dislike works the same way with
        // lightless and dislike. Clicks on other child views change nothing.
        if (view.getId() == R.id.like) {
            realm.beginTransaction();
            model.setLight(true);
            model.setLike(commentModel.getLike() + 1);
            realm.commitTransaction();
            commentAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.dislike) {
            realm.beginTransaction();
            model.setLightless(true);
            model.setDislike(commentModel.getDislike() + 1);
            realm.commitTransaction();
            commentAdapter.notifyItemChanged(position);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
