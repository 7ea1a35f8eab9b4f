/*
 * Builds the update prompt from an AppUpdateResponse in the constructor; showDialog only shows it.
 * The force flag decides three things together: whether back or an outside tap can cancel, whether
 * the close button is shown, and whether the update button dismisses the dialog after opening the
 * url.
 */
package com.obnolia.ja75gs.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.AppUpdateResponse;

/**
 * Tells of a new version: title, tip and background, and a button that opens the download url. A
 * forced update has no close and can't be dismissed.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(final Context context, final AppUpdateResponse response) {
        super(context);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // With force true, back and taps outside do nothing, so the dialog stays until the process
        // ends or the url is opened.
        setCancelable(!response.isForce());
        ((TextView) findViewById(R.id.titleTv)).setText(response.getTitle());
        ((TextView) findViewById(R.id.tipTv)).setText(response.getTip());
        // The background is loaded asynchronously by Glide with the dialog's context.
        Glide.with(context).load(response.getBackground()).into((ImageView) findViewById(R.id.bgIv));
        findViewById(R.id.updateTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getUrl())));
                // A forced update keeps the dialog up after the browser opens, so on returning the
                // user still cannot get past it.
                if (!response.isForce()) {
                    dismiss();
                }
            }
        });
        View closeTv = findViewById(R.id.closeTv);
        // Hidden rather than just inert when forced, so no close control is reachable.
        closeTv.setVisibility(response.isForce() ? View.GONE : View.VISIBLE);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
