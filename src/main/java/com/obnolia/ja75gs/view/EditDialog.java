/*
 * Inflates the edit-dialog layout into this LinearLayout and exposes its text field and confirm
 * button for the caller to wire.
 */
package com.obnolia.ja75gs.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolia.ja75gs.R;

/**
 * The body of an input dialog: a title, a text field and a confirm button, whose click the caller
 * sets.
 */
public class EditDialog extends LinearLayout {
    /**
     * Public so the caller can read the typed text when confirm is clicked.
     */
    public EditText contentEt;
    public TextView confirmTv;

    public EditDialog(Context context, String title) {
        super(context);
        // The layout's views are attached under this view, so findViewById below finds them.
        inflate(context, R.layout.dialog_edit, this);
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        contentEt = findViewById(R.id.contentEt);
        confirmTv = findViewById(R.id.confirmTv);
    }
}
