/*
 * Thin wrapper over the platform ICU detector. setData hands it the sample and returns this so
 * calls can be chained, then detect wraps the platform match in a CharsetMatch.
 */
package com.lidroid.charset;

/**
 * Guesses the charset of a byte sample; the work is done by android.icu.text.CharsetDetector.
 */
public class CharsetDetector {

	private final android.icu.text.CharsetDetector detector = new android.icu.text.CharsetDetector();

	public CharsetDetector setData(byte[] data) {
		detector.setText(data);
		return this;
	}

	/**
	 * The best match, or null when no charset fits the sample.
	 */
	public CharsetMatch detect() {
		android.icu.text.CharsetMatch match = detector.detect();
		return match == null ? null : new CharsetMatch(match);
	}
}
