/*
 * Logs in, checks the profile shown on the My tab, then quits from settings and checks the whole
 * logout path: SettingActivity returns OK, MainActivity deletes the stored user and closes, and
 * the next launch starts at VerifyActivity. Started intents are rebuilt into activities by hand
 * and results are handed back through the shadows, since Robolectric does neither.
 */
package com.obnolia.ja75gs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.activity.MainActivity;
import com.obnolia.ja75gs.activity.SettingActivity;
import com.obnolia.ja75gs.activity.VerifyActivity;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFragmentTest extends ScreenTestBase {

    @Test
    public void showsProfileAndQuitInSettingsLogsOut() {
        MainActivity main = login();
        click(main.findViewById(R.id.myLl));
        View my = tab(main, MyFragment.class).getView();
        assertEquals("测试用号", ((TextView) my.findViewById(R.id.nickTv)).getText().toString());
        assertEquals("地区：火星", ((TextView) my.findViewById(R.id.siteTv)).getText().toString());
        assertEquals("积分：1000", ((TextView) my.findViewById(R.id.scoreTv)).getText().toString());

        click(my.findViewById(R.id.settingRl));
        Intent started = started(SettingActivity.class);
        // The captured intent is built into a real SettingActivity because the click only records
        // it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        assertEquals("5.0.0", ((TextView) setting.findViewById(R.id.versionTv)).getText().toString());
        click(setting.findViewById(R.id.quitRl));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());

        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        // On the OK result the main screen deletes the logged-in user row, so nothing marks a user
        // any more.
        assertNull(Realm.getDefaultInstance().where(UserModel.class).equalTo("user", true).findFirst());
        assertTrue(main.isFinishing());
        next(VerifyActivity.class);
        launch();
        // With no stored user, a fresh launch goes back to verification.
        next(VerifyActivity.class);
    }
}
