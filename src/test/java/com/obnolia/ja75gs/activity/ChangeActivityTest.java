/*
 * Drives the quiz screen through an empty submission and five answers and checks the returned
 * score.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangeActivityTest extends ScreenTestBase {

    @Test
    public void fiveQuestionsScorePlusOrMinusTwentyAndReturnTheTotal() {
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        EditText answerEt = change.findViewById(R.id.answerEt);
        // Submitting with an empty field only shows the enter-an-answer toast and stays on the
        // first question.
        click(change.findViewById(R.id.confirmTv));
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        assertEquals("第一题", ((TextView) change.findViewById(R.id.noTv)).getText().toString());
        // If each answer counts plus or minus twenty, the expected total of 20 means three right
        // and two wrong: 60 − 40 = 20.
        for (String answer : new String[]{"D", "d", "B", "D", "A"}) {
            answerEt.setText(answer);
            click(change.findViewById(R.id.confirmTv));
        }
        // After the fifth answer the screen finishes itself and hands back the total in the score
        // extra with RESULT_OK.
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(20, shadowOf(change).getResultIntent().getIntExtra("score", 0));
    }
}
