/*
 * Holds one decoded server reply; the fields have no setters, so only Gson fills them, by
 * reflection, when it reads the reply.
 */
package com.obnolia.ja75gs.network;

/**
 * The server's reply: a code, a message and the data, whose shape depends on the request.
 */
public class NetWordResult {
	private int code;
	private String message;
	private Object data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
