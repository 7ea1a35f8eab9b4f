/*
 * Collects request subscriptions in one CompositeSubscription shared by the whole process through
 * a single eagerly created instance.
 */
package com.obnolia.ja75gs.network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the requests' subscriptions together.
 */
public class RxUtils {
	private static final RxUtils instance = new RxUtils();
	private final CompositeSubscription subscriptions = new CompositeSubscription();

	public static RxUtils getInstance() {
		return instance;
	}

	/**
	 * Adds to the shared composite; everything added stays there for the process's life.
	 */
	public void addSubscription(Subscription subscription) {
		subscriptions.add(subscription);
	}
}
