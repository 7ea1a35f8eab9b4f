/*
 * Fills each item_message row for a MessageModel by resolving two ids against the default Realm:
 * toUserId to the other user's UserModel and lastChatId to the newest ChatModel. The row shows
 * that user's nick and head, and the last message's text.
 */
package com.obnolia.ja75gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.ChatModel;
import com.obnolia.ja75gs.model.MessageModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

/**
 * A conversation row: the other side's head and nick, and the newest message.
 */
public class MessageAdapter extends BGARecyclerViewAdapter<MessageModel> {
    private Context context;

    public MessageAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_message);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
        Realm realm = Realm.getDefaultInstance();
        UserModel other = realm.where(UserModel.class).equalTo("id", model.getToUserId()).findFirst();
        // Matched against ChatModel id, not chatId, so lastChatId must hold a message's own id.
        ChatModel last = realm.where(ChatModel.class).equalTo("id", model.getLastChatId()).findFirst();
        realm.close();
        if (other != null) {
            helper.setText(R.id.nickTv, other.getNick());
            Glide.with(context).load(other.getHeadUrl()).into(helper.getImageView(R.id.headCiv));
        }
        // A conversation whose lastChatId matches no ChatModel shows empty text.
        helper.setText(R.id.contentTv, last == null ? "" : last.getContent());
    }
}
