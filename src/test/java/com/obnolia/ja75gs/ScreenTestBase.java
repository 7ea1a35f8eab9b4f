/*
 * Gives screen tests a shared loopback server and helpers that drive Robolectric's main looper.
 * The server is created once per JVM in startServer, and its url is published as the
 * proxy.server.url system property; withServerDown replaces it on the same port. Each test first
 * resets the update settings, then typically logs in, launches, clicks and waits with until,
 * started or next.
 */
package com.obnolia.ja75gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnolia.ja75gs.activity.LaunchActivity;
import com.obnolia.ja75gs.activity.MainActivity;
import com.obnolia.ja75gs.activity.VerifyActivity;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.Properties;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/**
 * Runs the app under Robolectric against one stand-in server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * The same Properties object the server was built from; tests change keys on it, and
     * resetServer restores the update keys before each test.
     */
    protected static Properties settings;
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class starts the server; later classes reuse it, so the published
        // url stays valid for the whole run.
        if (server == null) {
            settings = AppServer.defaults();
            // Port 0 lets the system pick a free port; the actual one is read back from
            // server.url().
            settings.setProperty("port", "0");
            server = new AppServer(settings);
            System.setProperty("proxy.server.url", server.url());
        }
    }

    /** Runs body while the server is down, as with no network, then starts it again on its port. */
    protected static void withServerDown(Runnable body) throws IOException {
        // Records the real port first, because settings still says 0 and the restarted server must
        // be reachable at the url already published.
        settings.setProperty("port", String.valueOf(URI.create(server.url()).getPort()));
        server.stop();
        try {
            body.run();
        } finally {
            // Restarted in finally so a failing body does not leave later tests without a server.
            server = new AppServer(settings);
        }
    }

    @Before
    public void resetServer() {
        // Defaults for every test: version 5.0.0 and not forced, so update settings changed by one
        // test do not leak into the next.
        settings.setProperty("latest_version", "5.0.0");
        settings.setProperty("force", "false");
    }

    /** Lets the main looper and the clock run until the value shows, for at most about 10 s. */
    protected static <T> T until(Supplier<T> value) {
        T result = value.get();
        // Null and Boolean.FALSE both mean not ready yet; at most 400 rounds of 25 ms real sleep,
        // which lets network threads answer, while each round also advances the looper clock by
        // 100 ms.
        for (int i = 0; i < 400 && (result == null || Boolean.FALSE.equals(result)); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = value.get();
        }
        // Fails the test if the value never appeared within the rounds.
        assertTrue("still waiting", result != null && !Boolean.FALSE.equals(result));
        return result;
    }

    /** The first row of a list, once it is laid out. */
    protected static View firstRow(RecyclerView list) {
        // Waits because a view holder exists only after the adapter has data and the list has laid
        // out.
        return until(() -> list.findViewHolderForAdapterPosition(0)).itemView;
    }

    protected static void click(View view) {
        view.performClick();
        // Runs a second of looper time so handlers posted by the click, such as toasts or activity
        // starts, take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static Intent nextStarted() {
        // Consumes the intent, so each started activity is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen to be started, checks that it is cls and returns its intent. */
    protected static Intent started(Class<? extends Activity> cls) {
        Intent intent = until(ScreenTestBase::nextStarted);
        // Compares full class names, so a screen with the same short name in another package would
        // fail.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next screen, checks that it is cls and creates it from its intent. */
    protected static <T extends Activity> T next(Class<T> cls) {
        // Builds the activity with the intent the previous screen sent, so its extras are what the
        // new screen reads.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The launcher's intent, as the manifest gives it. */
    protected static ActivityController<LaunchActivity> launch() {
        // Matches what a launcher would send, including the category and component from the
        // manifest.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup();
    }

    /** The tab of this class that main holds. */
    protected static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        // Fails with the class name if the main screen never added a fragment of that type.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was never shown");
    }

    /** Logs in through the test number and returns the main screen. */
    protected static MainActivity login() {
        // The number matches the mobile pattern of StringUtil: it starts 13 and has eleven digits.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.phoneEt)).setText("13800000001");
        // Clicking next both submits and waits a second; next then waits for the main screen and
        // builds it.
        click(verify.findViewById(R.id.verifyNextTv));
        return next(MainActivity.class);
    }
}
