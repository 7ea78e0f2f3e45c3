/*
 * Holds int ids for color resources: one share button highlight color and thirteen colors for the
 * social UI.
 */
package com.lidroid.share;

public final class ColorRes {
    public static final int lidroid_share_btn_highlight_color = 2131165184;
    /**
     * Fields are sorted by name, not by value, so values do not rise down the list; this one is
     * larger than comments_bg below it.
     */
    public static final int umeng_socialize_color_group = 2131165186;
    public static final int umeng_socialize_comments_bg = 2131165185;
    public static final int umeng_socialize_divider = 2131165189;
    public static final int umeng_socialize_edit_bg = 2131165196;
    public static final int umeng_socialize_grid_divider_line = 2131165197;
    public static final int umeng_socialize_list_item_bgcolor = 2131165188;
    public static final int umeng_socialize_list_item_textcolor = 2131165187;
    public static final int umeng_socialize_text_friends_list = 2131165192;
    public static final int umeng_socialize_text_share_content = 2131165193;
    public static final int umeng_socialize_text_time = 2131165190;
    public static final int umeng_socialize_text_title = 2131165191;
    public static final int umeng_socialize_text_ucenter = 2131165195;
    public static final int umeng_socialize_ucenter_bg = 2131165194;
}
