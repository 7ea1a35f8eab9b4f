/*
 * Writes error-level log lines under one fixed tag.
 */
package com.obnolia.ja75gs.utils;

import android.util.Log;

public class Logutil {
	private static final String TAG = "ja75gs";

	public static void printE(String message) {
		// Appending an empty string makes a null message print as the text null.
		Log.e(TAG, message + "");
	}
}
