/*
 * Checks the discover feed after login: the thirty seeded posts and their posters, liking, the
 * answer that unlocks chat, comments with their own likes, and the report and publish buttons.
 * Each test starts from seeded(), which logs in and waits for all thirty rows, and reads the
 * stored state back through Realm to check what a click changed. The tests act on the first row
 * and treat it as the post with id 0.
 */
package com.obnolia.ja75gs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.activity.ChatActivity;
import com.obnolia.ja75gs.activity.CommentActivity;
import com.obnolia.ja75gs.activity.IssueActivity;
import com.obnolia.ja75gs.activity.MainActivity;
import com.obnolia.ja75gs.model.CommentModel;
import com.obnolia.ja75gs.model.DiscoverModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DiscoverFragmentTest extends ScreenTestBase {
    private MainActivity main;
    private RecyclerView dRlv;

    @Before
    public void seeded() {
        main = login();
        dRlv = main.findViewById(R.id.dRlv);
        // Seeding happens after the screen shows, so the test waits for the adapter to reach
        // thirty rows.
        until(() -> dRlv.getAdapter().getItemCount() == 30);
    }

    private View row(int id) {
        // Every test acts on the first visible row of the feed.
        return firstRow(dRlv).findViewById(id);
    }

    private DiscoverModel first() {
        return Realm.getDefaultInstance().where(DiscoverModel.class).equalTo("id", 0).findFirst();
    }

    @Test
    public void seedsThirtyPostersAndPostsOnce() {
        Realm realm = Realm.getDefaultInstance();
        assertEquals(30, realm.where(DiscoverModel.class).findAll().size());
        UserModel poster = realm.where(UserModel.class).equalTo("id", first().getUserId()).findFirst();
        assertEquals("甜心小樱", poster.getNick());
        assertEquals("凶手做的手脚在哪里", ((TextView) row(R.id.titleTv)).getText().toString());
        // A second MainActivity must not seed again: the feed and the store still hold exactly
        // thirty posts.
        RecyclerView again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.dRlv);
        assertEquals(30, again.getAdapter().getItemCount());
        assertEquals(30, realm.where(DiscoverModel.class).findAll().size());
    }

    @Test
    public void likeToggles() {
        click(row(R.id.heartRl));
        assertTrue(first().isLike());
        assertEquals("已赞", ((TextView) row(R.id.heartTv)).getText().toString());
        // A second click undoes the first, so like flips back to false.
        click(row(R.id.heartRl));
        assertFalse(first().isLike());
    }

    @Test
    public void onlyTheRightAnswerUnlocksTalkWhichOpensChat() {
        ((EditText) row(R.id.answerEt)).setText("冈田安彦");
        click(row(R.id.sendTv));
        // A wrong answer neither marks the post as talked nor shows the talk button.
        assertFalse(first().isTalk());
        assertEquals(View.GONE, row(R.id.talkTv).getVisibility());
        ((EditText) row(R.id.answerEt)).setText(" " + first().getAnswer() + " ");
        click(row(R.id.sendTv));
        assertTrue(first().isTalk());
        click(row(R.id.talkTv));
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("甜心小樱", ((TextView) chat.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void commentIsStoredShownAndCanBeLiked() {
        click(row(R.id.commentRl));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirmTv));
        // An empty comment is refused with a toast and the dialog stays open.
        assertEquals("不能评论空内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.contentEt)).setText("好题");
        click(dialog.findViewById(R.id.confirmTv));
        assertFalse(dialog.isShowing());

        CommentActivity comments = next(CommentActivity.class);
        RecyclerView cRlv = comments.findViewById(R.id.cRlv);
        assertEquals("好题", ((TextView) firstRow(cRlv).findViewById(R.id.contentTv)).getText().toString());
        click(firstRow(cRlv).findViewById(R.id.like));
        click(firstRow(cRlv).findViewById(R.id.dislike));
        CommentModel comment = Realm.getDefaultInstance().where(CommentModel.class).findFirst();
        assertEquals(1, comment.getLike());
        assertEquals(1, comment.getDislike());
        // Clicking like and then dislike counts once each and sets both flags; one doesn't cancel
        // the other.
        assertTrue(comment.isLight() && comment.isLightless());
        // The like label carries the count, here "赞 1".
        assertEquals("赞 1", ((TextView) firstRow(cRlv).findViewById(R.id.like)).getText().toString());
    }

    @Test
    public void reportToastsAndPublishOpensIssue() {
        click(row(R.id.jubao));
        assertEquals("举报成功！我们会及时进行处理", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.issueTv));
        next(IssueActivity.class);
    }
}
