/*
 * Checks text for blankness and for the mobile number format.
 */
package com.obnolia.ja75gs.utils;

import java.util.regex.Pattern;

public class StringUtil {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isBlank(String str) {
		// Blank includes whitespace-only text, since trim removes leading and trailing characters
		// up to the space character.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * A mainland mobile number: eleven digits, starting with 13 to 19.
	 */
	public static boolean isMobileNO(String mobile) {
		// The pattern is anchored at both ends, so surrounding spaces or a country prefix fail,
		// and null fails without reaching the matcher.
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
