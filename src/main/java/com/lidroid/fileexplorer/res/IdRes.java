/*
 * Maps each name to an int compile-time constant whose upper 16 bits are always 0x7f0b. Unlike the
 * other groups, declaration order does not follow value order, although no value appears twice.
 * Every value from 0x0000 to 0x000f appears exactly once.
 */
package com.lidroid.fileexplorer.res;

/**
 * All members are static and final. Because they are distinct constants, any of them can share one
 * switch as case labels. A duplicate value would make such a switch fail to compile.
 */
public final class IdRes {

    /**
     * These ten names with low halves below 0x0a are spread across several lines. Together they
     * use 0x0 through 0x9 once each.
     */
    public static final int wrap_content = 0x7f0b0000;
    public static final int normal = 0x7f0b0001;
    public static final int listMode = 0x7f0b0002;
    public static final int showTitle = 0x7f0b0007;
    public static final int disableHome = 0x7f0b0009;
    /**
     * title is 0x3e but comes before message at 0x3c, so position in this list says nothing about
     * size.
     */
    public static final int title = 0x7f0b003e;
    public static final int message = 0x7f0b003c;
    /**
     * empty is the largest value here at 0x65. The values 0x41 to 0x64 are held by no constant in
     * this class.
     */
    public static final int empty = 0x7f0b0065;
    public static final int content = 0x7f0b0040;
    public static final int content_group = 0x7f0b003f;
    public static final int icon = 0x7f0b003d;
    public static final int tabMode = 0x7f0b0003;
    public static final int useLogo = 0x7f0b0004;
    public static final int showHome = 0x7f0b0005;
    public static final int homeAsUp = 0x7f0b0006;
    public static final int showCustom = 0x7f0b0008;
    public static final int abs__up = 0x7f0b000b;
    public static final int abs__action_menu_divider = 0x7f0b000c;
    public static final int abs__action_menu_presenter = 0x7f0b000d;
    public static final int abs__progress_circular = 0x7f0b000e;
    public static final int abs__progress_horizontal = 0x7f0b000f;
    public static final int abs__home = 0x7f0b000a;
    /**
     * The numbering skips 0x10 to 0x18. From here it resumes at 0x19, and later lines fill 0x1d to
     * 0x2c.
     */
    public static final int abs__action_bar_title = 0x7f0b0019;
    public static final int abs__action_bar_subtitle = 0x7f0b001a;
    public static final int abs__imageButton = 0x7f0b001b;
    public static final int abs__textButton = 0x7f0b001c;
    public static final int abs__title = 0x7f0b0024;
    public static final int abs__action_bar_container = 0x7f0b0028;
    public static final int abs__action_bar = 0x7f0b0029;
    public static final int abs__action_context_bar = 0x7f0b002a;
    public static final int abs__content = 0x7f0b002b;
    public static final int abs__split_action_bar = 0x7f0b002c;
    public static final int abs__activity_chooser_view_content = 0x7f0b001e;
    public static final int abs__expand_activities_button = 0x7f0b001f;
    public static final int abs__image = 0x7f0b0020;
    public static final int abs__default_activity_button = 0x7f0b0021;
    public static final int abs__list_item = 0x7f0b0022;
    public static final int abs__icon = 0x7f0b0023;
    public static final int abs__checkbox = 0x7f0b0025;
    public static final int abs__radio = 0x7f0b0026;
    public static final int abs__shortcut = 0x7f0b0027;
    /**
     * edit_query at 0x2f comes before 0x2e and 0x2d. Those three values are declared in falling
     * order.
     */
    public static final int edit_query = 0x7f0b002f;
    public static final int abs__action_mode_bar = 0x7f0b002e;
    public static final int abs__action_mode_bar_stub = 0x7f0b002d;
    public static final int abs__action_mode_close_button = 0x7f0b001d;
    /**
     * The search names run from 0x30 to 0x3a in mixed order. 0x3b is left free before message at
     * 0x3c.
     */
    public static final int abs__search_bar = 0x7f0b0030;
    public static final int abs__search_button = 0x7f0b0032;
    public static final int abs__search_badge = 0x7f0b0031;
    public static final int abs__search_edit_frame = 0x7f0b0033;
    public static final int abs__search_mag_icon = 0x7f0b0034;
    public static final int abs__search_plate = 0x7f0b0035;
    public static final int abs__search_src_text = 0x7f0b0036;
    public static final int abs__search_close_btn = 0x7f0b0037;
    public static final int abs__submit_area = 0x7f0b0038;
    public static final int abs__search_go_btn = 0x7f0b0039;
    public static final int abs__search_voice_btn = 0x7f0b003a;

}
