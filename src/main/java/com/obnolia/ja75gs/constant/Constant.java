/*
 * Constants used across the app: the server base URL, the build's version code and a helper that
 * reads the installed version name.
 */
package com.obnolia.ja75gs.constant;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obnolia.ja75gs.BuildConfig;

public class Constant {
	/**
	 * The app's server. The system property proxy.server.url points it elsewhere; the default is
	 * this machine.
	 */
	public static final String PROXY_SERVER_URL = System.getProperty("proxy.server.url", "http://127.0.0.1:8080");

	/**
	 * Fixed at build time by BuildConfig, unlike getAppVersion, which asks PackageManager at run
	 * time.
	 */
	public static final int versionCode = BuildConfig.VERSION_CODE;

	//客户端版本号
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Falls back to the build-time name if the package lookup fails.
			return BuildConfig.VERSION_NAME;
		}
	}
}
