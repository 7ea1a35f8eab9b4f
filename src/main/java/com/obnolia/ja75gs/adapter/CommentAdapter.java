/*
 * Fills each item_comment row from a CommentModel and from the commenter's UserModel, found by id
 * in the default Realm. Taps on the like and dislike labels are registered as item-child clicks,
 * so the owning screen's child-click listener decides what a tap does. This adapter only shows the
 * counts and the colors set by the light and lightless flags.
 */
package com.obnolia.ja75gs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.CommentModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A comment row: the commenter, the text, its time and the like and dislike counts, lit once set.
 */
public class CommentAdapter extends BGARecyclerViewAdapter<CommentModel> {
    private Context context;
    /**
     * Minute precision; time is read as epoch milliseconds by new Date.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_comment);
        this.context = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Both ids must exist in item_comment for these registrations to take effect.
        helper.setItemChildClickListener(R.id.like);
        helper.setItemChildClickListener(R.id.dislike);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentModel model) {
        Realm realm = Realm.getDefaultInstance();
        UserModel commenter = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();
        realm.close();
        if (commenter != null) {
            helper.setText(R.id.nickTv, commenter.getNick());
            Glide.with(context).load(commenter.getHeadUrl()).into(helper.getImageView(R.id.headCiv));
        }
        helper.setText(R.id.contentTv, model.getContext());
        helper.setText(R.id.timeTv, format.format(new Date(model.getTime())));
        // Counts are shown as a fixed label followed by the number, e.g. like 3 shows the label
        // then 3.
        helper.setText(R.id.like, "赞 " + model.getLike());
        helper.setText(R.id.dislike, "踩 " + model.getDislike());
        // Each flag picks its own lit color; when a flag is unset its label falls back to the
        // shared #8F92AC.
        helper.setTextColor(R.id.like, Color.parseColor(model.isLight() ? "#E64A4A" : "#8F92AC"));
        helper.setTextColor(R.id.dislike, Color.parseColor(model.isLightless() ? "#4A7BE6" : "#8F92AC"));
    }
}
