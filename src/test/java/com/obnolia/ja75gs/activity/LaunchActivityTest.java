/*
 * Covers the splash screen's paths: no user, a logged-in user, a failed version check, and
 * optional and forced updates.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.model.AppUpdateResponse;
import com.obnolia.ja75gs.update.UpdateDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LaunchActivityTest extends ScreenTestBase {
    /**
     * Storage read and write permissions, granted before the update tests launch.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withoutUserVerifiesAfterTwoSeconds() {
        long start = SystemClock.uptimeMillis();
        LaunchActivity launch = launch().get();
        next(VerifyActivity.class);
        // The splash waits at least two seconds of looper time before moving on.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void failedCheckStillGoesOn() throws Exception {
        // With no server, the check fails and the splash must still go on to verification.
        withServerDown(() -> {
            launch();
            next(VerifyActivity.class);
        });
    }

    @Test
    public void loggedInUserGoesStraightToMainWithFourTabs() {
        // Logging in first leaves a stored user, so the next launch skips verification.
        login();
        launch();
        MainActivity main = next(MainActivity.class);
        for (int id : new int[]{R.id.discoverLl, R.id.rankLl, R.id.messageLl, R.id.myLl}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void optionalUpdateGoesOn() {
        // A newer version without force: the splash goes on and no dialog is ever shown.
        settings.setProperty("latest_version", "5.1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        launch();
        next(VerifyActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateKeepsTheSplashAndOpensTheDownload() {
        // A newer forced version: the update dialog appears and the splash never moves on.
        settings.setProperty("latest_version", "6.0.0");
        settings.setProperty("force", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LaunchActivity launch = launch().get();
        Dialog dialog = until(ShadowDialog::getLatestDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.closeTv).getVisibility());
        click(dialog.findViewById(R.id.updateTv));
        // The button opens the server's download url in a viewer while the dialog stays up.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(settings.getProperty("app_download_url"), download.getDataString());
        assertTrue(dialog.isShowing());
        // Three seconds of looper time is past the two-second splash delay, yet no screen starts
        // and the splash stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void optionalUpdateDialogCanBeClosed() {
        // Only the url is set, so the dialog is built not forced, which the cancelable check below
        // confirms.
        AppUpdateResponse response = new AppUpdateResponse();
        response.setUrl("https://download.app.example/a.apk");
        UpdateDialog dialog = new UpdateDialog(launch().get(), response);
        dialog.showDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        // The close button dismisses an optional update dialog.
        click(dialog.findViewById(R.id.closeTv));
        assertFalse(dialog.isShowing());
    }
}
