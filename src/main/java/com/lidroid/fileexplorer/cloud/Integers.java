/*
 * Holds a single int constant whose high 16 bits are 0x7f0d.
 */
package com.lidroid.fileexplorer.cloud;

public final class Integers {
    public static final int abs__max_action_buttons = 0x7f0d0000;
}
