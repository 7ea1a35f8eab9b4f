/*
 * Base AppCompatActivity giving subclasses two helpers: a short toast and opening the soft
 * keyboard for a field.
 */
package com.obnolia.ja75gs.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Parent of the app's screens: a short toast and the soft keyboard for an input field.
 */
public class BaseActivity extends AppCompatActivity {

	public void showCustomToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showSoftInput(EditText editText) {
		// Focus comes first because showSoftInput with SHOW_IMPLICIT acts on the view that
		// currently has focus.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
