/*
 * Holds one compile-time int constant, copied into each class that reads it.
 */
package com.lidroid.navmenu;

public final class IntegerResources {

	public static final int abs__max_action_buttons = 2131558400;
}
