/*
 * Renders one chat message per item_chat row and uses the default Realm to pick the side of the
 * row. For each row it finds the current user (the UserModel flagged user) and the sender by id,
 * then shows the right bubble when the ids match and the left one otherwise.
 */
package com.obnolia.ja75gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.ChatModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

/**
 * A chat row: the current user's messages on the right, the other side's on the left, each with
 * the sender's head.
 */
public class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {
    private Context context;

    public ChatAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_chat);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
        Realm realm = Realm.getDefaultInstance();
        UserModel user = realm.where(UserModel.class).equalTo("user", true).findFirst();
        UserModel sender = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();
        // With no current user stored, mine is false and every message falls to the left; e.g.
        // current id 5 and message userId 5 give the right bubble.
        boolean mine = user != null && user.getId() == model.getUserId();
        realm.close();
        // Both sides live in one layout, so one side is shown and the other set GONE on every
        // bind, because recycled rows keep the last state.
        helper.setVisibility(R.id.rightRl, mine ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.leftRl, mine ? View.GONE : View.VISIBLE);
        helper.setText(mine ? R.id.rightTv : R.id.leftTv, model.getContent());
        if (sender != null) {
            Glide.with(context).load(sender.getHeadUrl())
                    .into(helper.getImageView(mine ? R.id.rightCiv : R.id.leftCiv));
        }
    }
}
