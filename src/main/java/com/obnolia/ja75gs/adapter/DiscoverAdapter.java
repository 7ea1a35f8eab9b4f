/*
 * Fills each item_discover feed row from a DiscoverModel and from the poster's UserModel, found by
 * id in the default Realm. Five child views (heart, send, talk, comment and the jubao view) are
 * registered as item-child clicks, so the hosting screen's child-click listener handles each tap
 * by view id. This adapter only shows the like state, the talk button and the optional cover.
 */
package com.obnolia.ja75gs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.DiscoverModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

/**
 * A feed row: the poster, the puzzle, its like state and the answer field. Talk shows once the
 * puzzle has been answered right.
 */
public class DiscoverAdapter extends BGARecyclerViewAdapter<DiscoverModel> {
    private Context context;

    public DiscoverAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_discover);
        this.context = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Every id registered here must exist in item_comment's sibling layout item_discover, or
        // the registration has no view to attach to.
        helper.setItemChildClickListener(R.id.heartRl);
        helper.setItemChildClickListener(R.id.sendTv);
        helper.setItemChildClickListener(R.id.talkTv);
        helper.setItemChildClickListener(R.id.commentRl);
        helper.setItemChildClickListener(R.id.jubao);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DiscoverModel model) {
        Realm realm = Realm.getDefaultInstance();
        UserModel poster = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();
        realm.close();
        if (poster != null) {
            helper.setText(R.id.nickTv, poster.getNick());
            helper.setText(R.id.signTv, poster.getSign());
            Glide.with(context).load(poster.getHeadUrl()).into(helper.getImageView(R.id.headCiv));
        }
        helper.setText(R.id.titleTv, model.getTitle());
        helper.setText(R.id.contentTv, model.getContent());
        // watch and score are shown as the number followed by a fixed suffix, e.g. watch 12 shows
        // 12 then the suffix.
        helper.setText(R.id.watchTv, model.getWatch() + "人看过");
        helper.setText(R.id.scoreTv, model.getScore() + "分");
        // The like flag drives both the label text and its color, so the two always agree.
        helper.setText(R.id.heartTv, model.isLike() ? "已赞" : "点赞");
        helper.setTextColor(R.id.heartTv, Color.parseColor(model.isLike() ? "#E64A4A" : "#8F92AC"));
        // talkTv stays GONE until talk is set, so its registered click cannot fire for an
        // unanswered puzzle.
        helper.setVisibility(R.id.talkTv, model.isTalk() ? View.VISIBLE : View.GONE);
        // A null or empty cover hides the image view rather than loading nothing into it; any
        // other string goes to Glide as it is.
        if (model.getCover() == null || model.getCover().equals("")) {
            helper.setVisibility(R.id.coverIv, View.GONE);
        } else {
            helper.setVisibility(R.id.coverIv, View.VISIBLE);
            Glide.with(context).load(model.getCover()).into(helper.getImageView(R.id.coverIv));
        }
    }
}
