package com.lidroid.pay;

/**
 * Integer resource ids.
 */
public final class IntegerResources {

	/**
	 * This is a compile-time constant, so callers get the value copied in when they are compiled.
	 * After changing it, rebuild every class that reads it, or they keep the old number.
	 */
	public static final int abs__max_action_buttons = 0x7f0d0000;
}
