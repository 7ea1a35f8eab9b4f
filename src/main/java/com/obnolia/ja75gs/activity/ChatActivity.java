/*
 * Shows one chat thread stored in Realm and appends the user's typed messages to it, either as a
 * chat with another user chosen by id or as a system-message thread with the send area hidden.
 * onCreate loads the current user (the row with user set to true) and the peer. initData then
 * finds or creates the MessageModel that stands for the thread, and initView lists every ChatModel
 * whose chatId equals that thread's id. Sending writes a new ChatModel, records its id as the
 * thread's lastChatId and reloads the list. One Realm instance, opened in onCreate, is shared by
 * all methods and closed in onDestroy.
 */
package com.obnolia.ja75gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.adapter.ChatAdapter;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.model.ChatModel;
import com.obnolia.ja75gs.model.MessageModel;
import com.obnolia.ja75gs.model.UserModel;
import com.obnolia.ja75gs.utils.ScreenUtil;
import com.obnolia.ja75gs.utils.SpacesItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.messageEt)
    EditText messageEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendCv)
    CardView sendCv;
    @BindView(R.id.sendRv)
    RelativeLayout sendRv;

    private Realm realm;
    private long userId;
    private boolean sm;

    private UserModel user;
    private UserModel userModel;
    private ChatAdapter chatAdapter;
    private MessageModel messageModel;

    /**
     * Starts a normal chat with the user whose id is given; sm stays false in the started
     * activity.
     */
    public static void jump(Context context, long userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Starts the system-message thread; no userId is passed, so userId reads as -1 and initData
     * replaces the peer with the id 10000 user.
     */
    public static void smJump(Context context, boolean sm) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("sm", sm);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        userId = getIntent().getLongExtra("userId", -1);
        realm = Realm.getDefaultInstance();
        sm = getIntent().getBooleanExtra("sm", false);
        // Expects a UserModel with user set to true. Its id is read without a null check in both
        // branches of initData.
        user = realm.where(UserModel.class).equalTo("user", true)
                .findFirst();
        userModel = realm.where(UserModel.class).equalTo("id", userId)
                .findFirst();
        // initData must run first, because initView reads messageModel's id to load the chat rows.
        initData();
        initView();
    }

    private void initData() {
        // The send area is hidden here, so only the back click can reach onViewClicked, and all
        // writes in this branch sit in one transaction so the three rows are committed together.
        if (sm) {
            titleTv.setText("系统消息");
            sendRv.setVisibility(View.GONE);
            realm.beginTransaction();
            // Each fixed id 10000 record is created only when missing, so reopening the thread
            // reuses the same system user, thread and welcome row instead of adding new ones.
            if (realm.where(UserModel.class).equalTo("id", 10000).findFirst() == null) {
                userModel = realm.createObject(UserModel.class);
                userModel.setId(10000);
                userModel.setHeadUrl("http://files.example" +
                        "//subpackage/upload/1-1/15720609666768963.png");
                userModel.setNick("系统消息");
            } else {
                userModel = realm.where(UserModel.class).equalTo("id", 10000).findFirst();
            }

            if (realm.where(MessageModel.class).equalTo("id", 10000).findFirst() == null) {
                messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(10000);
                messageModel.setUserId(userModel.getId());
                messageModel.setToUserId(user.getId());
                messageModel.setCreateTime(System.currentTimeMillis());
            } else {
                messageModel = realm.where(MessageModel.class).equalTo("id", 10000).findFirst();
            }
            // The welcome row's chatId is set to its own id 10000, which equals the system
            // thread's id, so initView's chatId query shows it in this thread.
            if (realm.where(ChatModel.class).equalTo("id", 10000).findFirst() == null) {
                ChatModel model = realm.createObject(ChatModel.class);
                model.setId(10000);
                model.setUserId(userModel.getId());
                model.setChatId(model.getId());
                model.setContent("欢迎来到这里");
            }

            realm.commitTransaction();
        } else {
            sendRv.setVisibility(View.VISIBLE);
            if (userModel != null)
                titleTv.setText(userModel.getNick());
            // Only one direction is searched: a thread stored with userId set to the peer and
            // toUserId set to the current user is not matched.
            messageModel = realm.where(MessageModel.class).equalTo("userId", user.getId())
                    .equalTo("toUserId", userId)
                    .findFirst();
            if (messageModel == null) {
                // The new thread id is the number of existing MessageModel rows plus 500: with 3
                // rows it becomes 503, and with none it stays 500.
                int maxId = 500;
                if (realm.where(MessageModel.class).findAll() != null
                        && realm.where(MessageModel.class).findAll().size() != 0) {
                    maxId = realm.where(MessageModel.class).findAll()
                            .size() + 500;
                }
                realm.beginTransaction();
                messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(maxId);
                messageModel.setCreateTime(System.currentTimeMillis());
                messageModel.setUserId(user.getId());
                messageModel.setToUserId(userId);
                realm.commitTransaction();
            }
        }
    }

    private void initView() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(cRlv, this);
        cRlv.setAdapter(chatAdapter);
        int space = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(space, ScreenUtil.dip2px(this, 15)));
        RealmResults<ChatModel> chatModels = realm.where(ChatModel.class).equalTo("chatId",
                messageModel.getId()).findAll();
        chatAdapter.setData(chatModels);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Input that is empty or only whitespace shows a toast and writes nothing.
                if (messageEt.getText().toString().trim().equals("")) {
                    showCustomToast("输入不能为空");
                } else {
                    realm.beginTransaction();
                    // The new chat id is the count of all ChatModel rows in every thread plus
                    // 2000: with 5 rows, including any welcome row, it becomes 2005.
                    int maxId = 2000;
                    if (realm.where(ChatModel.class).findAll() != null
                            && realm.where(ChatModel.class).findAll().size() != 0) {
                        maxId = realm.where(ChatModel.class).findAll()
                                .size() + 2000;
                    }
                    ChatModel model = realm.createObject(ChatModel.class);
                    model.setId(maxId);
                    model.setChatId(messageModel.getId());
                    model.setUserId(user.getId());
                    model.setContent(messageEt.getText().toString().trim());
                    model.setCreateTime(System.currentTimeMillis());
                    // Storing the new id on the thread keeps its lastChatId pointing at the
                    // message just sent.
                    messageModel.setLastChatId(maxId);
                    realm.commitTransaction();
                    // The list is queried again after the commit so the new row is included; it
                    // holds at least that row, so scrollToPosition gets a valid last index.
                    RealmResults<ChatModel> chatModels = realm.where(ChatModel.class)
                            .equalTo("chatId", messageModel.getId()).findAll();
                    chatAdapter.setData(chatModels);
                    cRlv.scrollToPosition(chatModels.size() - 1);
                    messageEt.setText("");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here invalidates the managed user, peer, thread and chat results held by this
        // activity, so none of them may be used after onDestroy.
        realm.close();
    }
}
