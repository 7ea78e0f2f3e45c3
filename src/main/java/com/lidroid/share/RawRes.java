/*
 * Holds the int id of the beep raw resource, assigned in a static initializer.
 */
package com.lidroid.share;

public final class RawRes {
	public static final int beep;

	static {
		beep = 2131099648;
	}
}
