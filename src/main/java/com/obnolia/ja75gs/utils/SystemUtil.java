/*
 * Reads device and app identifiers from Android services, each in its own static method. Every
 * method catches the refusal it can meet and returns null instead of throwing, so callers must
 * accept null for any field.
 */
package com.obnolia.ja75gs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts sent with the requests. Each is null where Android refuses it.
 */
public class SystemUtil {

	/**
	 * The channel, from the manifest's CHANNEL meta-data.
	 */
	public static String getAppMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A manifest without meta-data, or without the CHANNEL key, gives null as well.
			return info.metaData == null ? null : info.metaData.getString("CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getOSVersion() {
		// The user-visible release string, not the API level number.
		return Build.VERSION.RELEASE;
	}

	@SuppressLint("HardwareIds")
	public static String getUDID(Context context) {
		// A per-device settings value readable without a runtime permission.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressLint("HardwareIds")
	public static String getMacAddress(Context context) {
		// Uses the application context, so the service is not tied to the calling activity's
		// context.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		try {
			// Checks both the manager and its connection info before reading the address, so
			// neither being absent can throw.
			return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
		} catch (SecurityException e) {
			return null;
		}
	}

	@SuppressLint({"HardwareIds", "MissingPermission"})
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// Needs the phone-state permission; without it getDeviceId throws SecurityException,
			// which becomes null here.
			return tm == null ? null : tm.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}
}
