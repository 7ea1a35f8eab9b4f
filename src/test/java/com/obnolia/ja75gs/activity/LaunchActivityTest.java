package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;

import org.junit.Test;

public class LaunchActivityTest extends ScreenTestBase {

    @Test
    public void withoutUserVerifiesAfterTwoSeconds() {
        long start = SystemClock.uptimeMillis();
        LaunchActivity launch = launch().get();
        next(VerifyActivity.class);
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void loggedInUserGoesStraightToMainWithFourTabs() {
        login();
        launch();
        MainActivity main = next(MainActivity.class);
        for (int id : new int[]{R.id.discoverLl, R.id.rankLl, R.id.messageLl, R.id.myLl}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }
}
