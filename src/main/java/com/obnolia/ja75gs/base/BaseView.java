/*
 * Callback-only interface with no defaults, so every implementing screen must handle all three.
 */
package com.obnolia.ja75gs.base;

/**
 * Progress and message hooks that every presenter's view receives.
 */
public interface BaseView {
	void onBegin();

	void onFinish();

	void onMessageShow(String message);
}
