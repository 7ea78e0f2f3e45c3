/*
 * Holds a compile-time switch; false keeps debug-only branches turned off.
 */
package com.lidroid.fileexplorer;

public final class DebugFlags {

    public static final boolean DEBUG = false;
}
