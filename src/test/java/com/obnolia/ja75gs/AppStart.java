/*
 * Launches LaunchActivity with the manifest's launcher intent and reports which activity it starts
 * next, or that it started none. It polls by advancing the main looper rather than blocking,
 * because the splash's timers and server replies are delivered on that looper.
 */
package com.obnolia.ja75gs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obnolia.ja75gs.activity.LaunchActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, against the server that is already running
 * (-Dproxy.server.url, by default this machine's port 8080), and prints the screen it reaches.
 * Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume, so the splash's timer and server request begin
        // here.
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        System.out.println("Started " + launcher.getComponent().getShortClassName());
        Intent next = null;
        // Up to 100 rounds, each sleeping 50 ms of real time for network replies and advancing the
        // looper clock 100 ms, so it gives up after about 5 s real and 10 s of looper time.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // No started activity covers both a silent server and a forced update dialog, which keeps
        // the splash open.
        System.out.println(next == null ? "Stayed on LaunchActivity (no reply from the server, or an update dialog)"
                : "Reached " + next.getComponent().getShortClassName());
    }
}
