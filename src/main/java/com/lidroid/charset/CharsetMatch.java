/*
 * Wraps one platform ICU match. Only this package can build one, through the package-private
 * constructor that CharsetDetector calls.
 */
package com.lidroid.charset;

/**
 * One result of CharsetDetector.detect().
 */
public class CharsetMatch {

	private final android.icu.text.CharsetMatch match;

	CharsetMatch(android.icu.text.CharsetMatch match) {
		this.match = match;
	}

	/**
	 * The charset's canonical name, e.g. "UTF-8" or "GB18030".
	 */
	public String getName() {
		return match.getName();
	}
}
