/*
 * Lifecycle contract for presenters: start to begin work and stop to end it.
 */
package com.obnolia.ja75gs.base;

public interface BasePresenter {
	void start();

	void stop();
}
