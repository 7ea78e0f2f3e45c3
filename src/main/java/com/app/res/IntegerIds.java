/*
 * Holds one named int constant that callers reference by name instead of by value.
 */
package com.app.res;

public final class IntegerIds {
    public static final int abs__max_action_buttons = 2131558400;
}
