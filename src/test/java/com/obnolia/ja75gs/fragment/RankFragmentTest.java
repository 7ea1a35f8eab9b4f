/*
 * Checks the rank tab: the ranking fetched once and kept in Realm, extra users added to the list,
 * and the once-a-day challenge that moves the user's score. challenge() stands in for
 * ChangeActivity by handing MainActivity an OK result with a score extra, and the tests then read
 * the tab's views and the stored ChangeModel to check the effect.
 */
package com.obnolia.ja75gs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.activity.ChangeActivity;
import com.obnolia.ja75gs.activity.MainActivity;
import com.obnolia.ja75gs.model.ChangeModel;
import com.obnolia.ja75gs.model.RankModel;
import com.obnolia.ja75gs.model.UserVo;

import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RankFragmentTest extends ScreenTestBase {

    /** A view of the rank tab; the feed's rows use some of the same ids. */
    private static View view(MainActivity main, int id) {
        return tab(main, RankFragment.class).getView().findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** Opens the challenge and hands its score back. */
    private static void challenge(MainActivity main, int score) {
        click(main.findViewById(R.id.changeTv));
        // The score may be negative; the extra is what the tab adds to the user's points.
        shadowOf(main).receiveResult(started(ChangeActivity.class), Activity.RESULT_OK, new Intent().putExtra("score", score));
    }

    @Test
    public void rankingIsFetchedOnceAndCached() {
        MainActivity main = login();
        click(main.findViewById(R.id.rankLl));
        assertEquals("测试用号", text(main, R.id.nameTv));
        RecyclerView rRlv = main.findViewById(R.id.rRlv);
        // The server's list arrives asynchronously, so the test waits for its ten rows.
        until(() -> rRlv.getAdapter().getItemCount() == 10);
        assertEquals("3960", Realm.getDefaultInstance().where(RankModel.class).findFirst().getScore());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again.findViewById(R.id.rankLl));
        // A new MainActivity shows the ten rows again while the store still holds exactly ten, so
        // the ranking isn't stored twice.
        assertEquals(10, ((RecyclerView) again.findViewById(R.id.rRlv)).getAdapter().getItemCount());
        assertEquals(10, Realm.getDefaultInstance().where(RankModel.class).findAll().size());
    }

    @Test
    public void fewerThanTenUsersAreRankedToo() {
        MainActivity main = login();
        click(main.findViewById(R.id.rankLl));
        RecyclerView rRlv = main.findViewById(R.id.rRlv);
        until(() -> rRlv.getAdapter().getItemCount() == 10);
        tab(main, RankFragment.class).getListSuccess(Arrays.asList(new UserVo(), new UserVo(), new UserVo()));
        // Three more users are appended to the ten already shown, giving 13 rows.
        assertEquals(13, rRlv.getAdapter().getItemCount());
    }

    @Test
    public void challengeOnceADayChangesTheScoreWithAMark() {
        MainActivity main = login();
        click(main.findViewById(R.id.rankLl));
        challenge(main, 60);
        // The user starts at 1000 points, so a score of 60 shows 1060, with 60 and an up mark
        // beside it.
        assertEquals("1060", text(main, R.id.score));
        assertEquals("60", text(main, R.id.scoreTv));
        assertEquals(View.VISIBLE, view(main, R.id.scoreRl).getVisibility());
        assertEquals(R.mipmap.score_up, shadowOf(view(main, R.id.upOrDownTv).getBackground()).getCreatedFromResId());

        click(main.findViewById(R.id.changeTv));
        assertEquals("今天已经答过题了哦！", ShadowToast.getTextOfLatestToast());
        // A second challenge on the same day only toasts and starts nothing.
        assertNull(nextStarted());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ChangeModel taken = realm.where(ChangeModel.class).findFirst();
        // Moving the stored challenge time back one day makes today's challenge count as not yet
        // taken.
        taken.setTime(taken.getTime() - Duration.ofDays(1).toMillis());
        realm.commitTransaction();
        challenge(main, -20);
        // 1060 - 20 = 1040; the change is shown as 20 with a down mark, so the sign moves into the
        // mark.
        assertEquals("1040", text(main, R.id.score));
        assertEquals("20", text(main, R.id.scoreTv));
        assertEquals(R.mipmap.score_down, shadowOf(view(main, R.id.upOrDownTv).getBackground()).getCreatedFromResId());
    }
}
