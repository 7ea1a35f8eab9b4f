/*
 * Maps the client platform to the number the server expects; Android is 1.
 */
package com.obnolia.ja75gs.utils;

/**
 * Client types as the server counts them.
 */
public enum OsEnum {
	ANDROID(1);

	private final int type;

	OsEnum(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
