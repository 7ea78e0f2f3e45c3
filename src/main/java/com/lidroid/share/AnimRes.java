/*
 * Holds int ids for six animation resources: fade in and out, share board in and out, and slide in
 * and out from the bottom.
 */
package com.lidroid.share;

public final class AnimRes {
    public static final int umeng_socialize_fade_in = 2130968576;
    public static final int umeng_socialize_fade_out = 2130968577;
    public static final int umeng_socialize_shareboard_animation_in = 2130968578;
    public static final int umeng_socialize_shareboard_animation_out = 2130968579;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968580;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968581;
}
