/*
 * Hashes bytes to a hex MD5 string and builds the plain text a request's sign is computed from.
 */
package com.obnolia.ja75gs.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	/**
	 * The MD5 digest of bytes as 32 lowercase hex characters.
	 */
	public static String getMessageDigest(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
				// The mask turns a signed byte into 0 to 255 and %02x pads it, so byte -1 gives ff
				// and byte 10 gives 0a, always two characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required algorithm on Java platforms, so this surfaces only as an unchecked
			// failure.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The text that a request's sign is the digest of: phone, randStr, time and the area code.
	 */
	public static String getSign(String phone, String randStr, long time, int areaCode) {
		// For example phone 13800000001, randStr ab, time 5 and areaCode 86 give
		// phone=13800000001&randStr=ab&time=5&areaCode=86, in that fixed order.
		return "phone=" + phone + "&randStr=" + randStr + "&time=" + time + "&areaCode=" + areaCode;
	}
}
