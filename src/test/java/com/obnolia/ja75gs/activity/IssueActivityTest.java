/*
 * Checks the publish screen's field validation and its picture picker, including the storage
 * permission step.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class IssueActivityTest extends ScreenTestBase {

    private static IssueActivity issue() {
        return Robolectric.buildActivity(IssueActivity.class).setup().get();
    }

    @Test
    public void refusesEachBlankFieldInTurnThenPublishes() {
        IssueActivity issue = issue();
        // Refusal toasts in the order the screen checks the fields: title, then content, then
        // answer.
        String[] refusals = {"名字不能为空", "题目不能为空", "答案不能为空"};
        int[] fields = {R.id.titleEt, R.id.contentEt, R.id.answerEt};
        // Each click hits the first field still blank, so its toast shows and the screen stays;
        // that field is then filled before the next click.
        for (int i = 0; i < fields.length; i++) {
            click(issue.findViewById(R.id.issueTv));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertFalse(issue.isFinishing());
            ((EditText) issue.findViewById(fields[i])).setText("谁是凶手");
        }
        // With all three filled, publishing shows the success toast and closes the screen.
        click(issue.findViewById(R.id.issueTv));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(issue.isFinishing());
    }

    @Test
    public void pictureNeedsReadPermissionAndThePickedImageShows() throws Exception {
        // Without storage read permission, the picture tap requests it instead of opening a
        // picker.
        IssueActivity denied = issue();
        click(denied.findViewById(R.id.picIv));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(denied).getNextStartedActivityForResult().intent.getAction());
        // Nothing else was started, so no picker opened alongside the request.
        assertNull(shadowOf(denied).getNextStartedActivityForResult());

        shadowOf(denied.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IssueActivity issue = issue();
        click(issue.findViewById(R.id.picIv));
        ShadowActivity.IntentForResult pick = shadowOf(issue).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker uses request code 1, which the result below must carry back.
        assertEquals(1, pick.requestCode);

        File picture = new File(issue.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 × 8 PNG, so the screen can decode what it is given.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(issue).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView picIv = issue.findViewById(R.id.picIv);
        // The image is loaded asynchronously, so wait until the view has a drawable.
        until(() -> picIv.getDrawable());
    }
}
