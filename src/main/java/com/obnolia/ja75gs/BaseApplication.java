/*
 * Keeps a static handle to the running Application and initializes Realm once at process start.
 */
package com.obnolia.ja75gs;

import android.app.Application;

import io.realm.Realm;

/**
 * The app's Application. It opens the local store and is reachable from the network layer.
 */
public class BaseApplication extends Application {
	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set in onCreate, so getInstance returns null before this runs.
		instance = this;
		Realm.init(this);
	}
}
