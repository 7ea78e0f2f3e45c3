/*
 * Holds int ids for three dimension resources: alphabet_size and a pad window's height and width.
 */
package com.lidroid.share;

public final class DimenRes {
    public static final int alphabet_size = 2131296256;
    public static final int umeng_socialize_pad_window_height = 2131296257;
    public static final int umeng_socialize_pad_window_width = 2131296258;
}
