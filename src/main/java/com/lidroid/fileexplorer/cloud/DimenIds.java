/*
 * Holds int constants for dimensions, named for action bar height, padding, margins and text
 * sizes, drop-down item spacing, dialog minimum widths and search view widths. They are
 * compile-time constants, so a changed value reaches only the classes recompiled against it.
 */
package com.lidroid.fileexplorer.cloud;

public final class DimenIds {
    /**
     * These carry the abs__ prefix, as do the constants in ColorIds and IdIds, so the prefix alone
     * does not tell which class a name lives in.
     */
    public static final int abs__action_bar_default_height = 2131296260;
    public static final int abs__action_bar_icon_vertical_padding = 2131296261;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131296265;
    public static final int abs__action_bar_subtitle_text_size = 2131296263;
    public static final int abs__action_bar_subtitle_top_margin = 2131296264;
    public static final int abs__action_bar_title_text_size = 2131296262;
    public static final int abs__action_button_min_width = 2131296266;
    public static final int abs__config_prefDialogWidth = 2131296259;
    public static final int abs__dialog_min_width_major = 2131296272;
    public static final int abs__dialog_min_width_minor = 2131296273;
    public static final int abs__dropdownitem_icon_width = 2131296269;
    public static final int abs__dropdownitem_text_padding_left = 2131296267;
    public static final int abs__dropdownitem_text_padding_right = 2131296268;
    public static final int abs__search_view_preferred_width = 2131296271;
    public static final int abs__search_view_text_min_width = 2131296270;
}
