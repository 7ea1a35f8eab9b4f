/*
 * Drives the phone-login screens under Robolectric: the next button's look and label as the phone
 * is typed, the agreement page, the server's error toasts, a full login, and the resend countdown
 * on the code screen. The verification code is read from System.out, so whatever answers the
 * requests prints into this JVM; requestCode swaps the console for a buffer around the click that
 * asks for a code. Results between activities are handed back by hand through the shadows. The
 * login test then re-runs the application's onCreate to show that the stored user carries over to
 * the next launch.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VerifyActivityTest extends ScreenTestBase {
    private static final String PHONE = "13912345678";

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners are live when it is returned.
     */
    private VerifyActivity verify() {
        return Robolectric.buildActivity(VerifyActivity.class).setup().get();
    }

    /** Asks for a code for PHONE and returns the SMS that the server printed. */
    private String requestCode(Runnable request) {
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush is on so each printed line reaches the buffer at once; the old console is put
        // back in finally, so a failed wait leaves later output alone.
        System.setOut(new PrintStream(sms, true));
        try {
            request.run();
            Matcher code = until(() -> {
                // The whole buffer is searched on every poll with find, not matches, because other
                // text may sit before the phone on the line and several lines may have been
                // printed.
                Matcher m = Pattern.compile(PHONE + ": your code is (\\d{6})").matcher(sms.toString());
                return m.find() ? m : null;
            });
            // Group 1 is the six digits, e.g. "427913" from "...13912345678: your code is 427913".
            return code.group(1);
        } finally {
            System.setOut(console);
        }
    }

    @Test
    public void nextButtonFollowsThePhone() {
        VerifyActivity verify = verify();
        EditText phoneEt = verify.findViewById(R.id.phoneEt);
        TextView next = verify.findViewById(R.id.verifyNextTv);
        phoneEt.setText("1391234");
        // Seven digits give the _n background and the full eleven give _p, so the button's look
        // follows the phone's length.
        assertEquals(R.drawable.bg_verify_next_n, shadowOf(next.getBackground()).getCreatedFromResId());
        phoneEt.setText(PHONE);
        assertEquals(R.drawable.bg_verify_next_p, shadowOf(next.getBackground()).getCreatedFromResId());
        assertEquals("下一步", next.getText().toString());
        phoneEt.setText("13800000001");
        // This number switches the label to 直接进入 where other valid numbers show 下一步.
        assertEquals("直接进入", next.getText().toString());
    }

    @Test
    public void agreementOpensWebPageWithTitleAndBackCloses() {
        click(verify().findViewById(R.id.userAgreementTv));
        WebActivity web = next(WebActivity.class);
        assertEquals("https://static.app.example/version/yonghuxieyi.html?name=",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        click(web.findViewById(R.id.backTv));
        assertTrue(web.isFinishing());
    }

    @Test
    public void blankOrBadPhoneShowsTheServersMessage() {
        VerifyActivity verify = verify();
        click(verify.findViewById(R.id.verifyNextTv));
        // The toast comes from the server's reply, which arrives asynchronously, hence the wait
        // rather than a direct assertion.
        until(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.phoneEt)).setText("12345");
        click(verify.findViewById(R.id.verifyNextTv));
        until(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure may open another screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void rightCodeLogsInAndIsKeptForTheNextLaunch() {
        VerifyActivity verify = verify();
        ((EditText) verify.findViewById(R.id.phoneEt)).setText(PHONE);
        String code = requestCode(() -> click(verify.findViewById(R.id.verifyNextTv)));
        InputVerifyActivity input = next(InputVerifyActivity.class);
        assertEquals(PHONE, ((TextView) input.findViewById(R.id.phoneNumberTv)).getText().toString());

        ((EditText) input.findViewById(R.id.inputEt)).setText(code);
        next(MainActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // Robolectric doesn't deliver one activity's result to another, so the OK result is passed
        // to VerifyActivity here, which must then finish.
        shadowOf(verify).receiveResult(new Intent(verify, InputVerifyActivity.class), Activity.RESULT_OK, null);
        assertTrue(verify.isFinishing());
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("user", true).findFirst();
        assertEquals(PHONE, user.getPhone());

        // Re-running onCreate stands for a fresh start of the app, and launch() must then go
        // straight to MainActivity because the user row was kept.
        verify.getApplication().onCreate();
        launch();
        next(MainActivity.class);
    }

    @Test
    public void wrongCodeClearsTheBoxesAndResendWaitsAMinute() {
        Intent intent = new Intent().putExtra("phone", PHONE);
        InputVerifyActivity input = Robolectric.buildActivity(InputVerifyActivity.class, intent).setup().get();
        TextView resend = input.findViewById(R.id.resendTv);
        assertEquals("60s后重新发送", resend.getText().toString());
        // The countdown starts at 60 s: after 59 s the button is still off, after 61 s in total it
        // is back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(resend.isEnabled());
        String code = requestCode(() -> click(resend));
        // Sending again restarts the countdown, which turns the button off.
        until(() -> !resend.isEnabled());

        EditText inputEt = input.findViewById(R.id.inputEt);
        inputEt.setText("427");
        assertEquals("7", ((TextView) input.findViewById(R.id.num3)).getText().toString());
        // "427" fills only the first three boxes, one digit each, so num3 shows 7 and num4 stays
        // empty.
        assertEquals("", ((TextView) input.findViewById(R.id.num4)).getText().toString());
        // The wrong code always differs from the real one, even when the server happened to send
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        inputEt.setText(wrong);
        // substring(5) is the sixth digit, the one that lands in num6.
        assertEquals(wrong.substring(5), ((TextView) input.findViewById(R.id.num6)).getText().toString());
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code empties both the input and the boxes and sets no OK result.
        assertEquals("", inputEt.getText().toString());
        assertEquals("", ((TextView) input.findViewById(R.id.num1)).getText().toString());
        assertNotEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
    }
}
