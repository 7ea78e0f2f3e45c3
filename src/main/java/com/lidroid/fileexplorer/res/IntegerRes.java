/*
 * Holds one int compile-time constant whose upper 16 bits are 0x7f0d.
 */
package com.lidroid.fileexplorer.res;

public final class IntegerRes {

    public static final int abs__max_action_buttons = 0x7f0d0000;

}
