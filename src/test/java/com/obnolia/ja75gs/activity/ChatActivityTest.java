/*
 * Covers chat threads stored in Realm: sending, reopening, the message tab's listing and the
 * built-in system thread. Each test logs in first and waits for the discover list to be stored, so
 * a real poster's user id is available.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.model.ChatModel;
import com.obnolia.ja75gs.model.DiscoverModel;
import com.obnolia.ja75gs.model.MessageModel;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChatActivityTest extends ScreenTestBase {
    private MainActivity main;
    private long posterId;

    @Before
    public void seeded() {
        main = login();
        // Waits for 30 discover records, the count this server's list gives, so the first one is
        // stored before it is read.
        until(() -> Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size() == 30);
        posterId = Realm.getDefaultInstance().where(DiscoverModel.class).findFirst().getUserId();
    }

    /**
     * Counts the adapter's items, not laid-out rows, so it holds even before layout.
     */
    private static int rows(ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.cRlv)).getAdapter().getItemCount();
    }

    @Test
    public void messagesAreStoredAndShownOnReopeningAndListedInTheMessageTab() {
        Intent intent = new Intent().putExtra("userId", posterId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        EditText messageEt = chat.findViewById(R.id.messageEt);
        // Whitespace-only text counts as empty: the empty-input toast shows and nothing is added.
        messageEt.setText("  ");
        click(chat.findViewById(R.id.sendTv));
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(chat));
        messageEt.setText("你好");
        click(chat.findViewById(R.id.sendTv));
        assertEquals(1, rows(chat));
        // A successful send clears the field.
        assertEquals("", messageEt.getText().toString());

        // A fresh activity for the same user shows the message, which proves it was read from
        // storage rather than kept in memory.
        ChatActivity reopened = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals(1, rows(reopened));
        // The conversation record points at its latest chat through lastChatId, and that chat
        // holds the text just sent.
        MessageModel conversation = Realm.getDefaultInstance().where(MessageModel.class).findFirst();
        assertEquals("你好", Realm.getDefaultInstance().where(ChatModel.class)
                .equalTo("id", conversation.getLastChatId()).findFirst().getContent());

        click(main.findViewById(R.id.messageLl));
        RecyclerView mRlv = main.findViewById(R.id.mRlv);
        View row = firstRow(mRlv);
        assertEquals("你好", ((TextView) row.findViewById(R.id.contentTv)).getText().toString());
        // Opening a row from the message tab starts a chat with the same user id.
        click(row);
        assertEquals(posterId, next(ChatActivity.class).getIntent().getLongExtra("userId", -1));
    }

    @Test
    public void chatWithAUserWhoIsNotStoredOpensAndSends() {
        // An id with no stored user must still open and accept a message.
        Intent intent = new Intent().putExtra("userId", 424242L);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.messageEt)).setText("在吗");
        click(chat.findViewById(R.id.sendTv));
        assertEquals(1, rows(chat));
    }

    @Test
    public void systemThreadIsCreatedOnceAndReadOnly() {
        click(main.findViewById(R.id.messageLl));
        // The system thread has its own entry in the message tab rather than a list row.
        click(main.findViewById(R.id.smRl));
        ChatActivity system = next(ChatActivity.class);
        assertEquals("系统消息", ((TextView) system.findViewById(R.id.titleTv)).getText().toString());
        // The send bar is hidden, so the system thread is read-only.
        assertEquals(View.GONE, system.findViewById(R.id.sendRv).getVisibility());
        assertEquals(1, rows(system));
        // Reopening with the same intent must not add a second system message or a second record
        // with id 10000.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, system.getIntent()).setup().get();
        assertEquals(1, rows(again));
        assertEquals(1, Realm.getDefaultInstance().where(MessageModel.class).equalTo("id", 10000).findAll().size());
    }
}
