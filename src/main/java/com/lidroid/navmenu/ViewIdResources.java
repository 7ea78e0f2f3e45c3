/*
 * Gives view and option names int values through static final fields on a final class. Most are
 * literal compile-time constants copied into each reader. icon, title, count and item are blank
 * finals set in the static block, so they are read from this class at run time and cannot serve as
 * switch case labels. Values are listed out of numeric order.
 */
package com.lidroid.navmenu;

public final class ViewIdResources {

	/**
	 * The fields from here to abs__search_voice_btn cover every value from 2131427353 to
	 * 2131427386, 34 fields, in shuffled order. abs__action_bar_title holds the lowest,
	 * 2131427353.
	 */
	public static final int abs__action_bar_container = 2131427368;
    public static final int abs__action_bar = 2131427369;
    public static final int abs__action_bar_subtitle = 2131427354;
    public static final int abs__action_bar_title = 2131427353;
    public static final int abs__action_context_bar = 2131427370;
    public static final int abs__action_mode_close_button = 2131427357;
    public static final int abs__activity_chooser_view_content = 2131427358;
    public static final int abs__checkbox = 2131427365;
    public static final int abs__content = 2131427371;
    public static final int abs__default_activity_button = 2131427361;
    public static final int abs__expand_activities_button = 2131427359;
    public static final int abs__icon = 2131427363;
    public static final int abs__image = 2131427360;
    public static final int abs__imageButton = 2131427355;
    public static final int abs__list_item = 2131427362;
    public static final int abs__radio = 2131427366;
    public static final int abs__shortcut = 2131427367;
    public static final int abs__textButton = 2131427356;
    public static final int abs__title = 2131427364;
    public static final int abs__split_action_bar = 2131427372;
    public static final int abs__action_mode_bar_stub = 2131427373;
    public static final int abs__action_mode_bar = 2131427374;
    public static final int edit_query = 2131427375;
    public static final int abs__search_bar = 2131427376;
    public static final int abs__search_badge = 2131427377;
    public static final int abs__search_button = 2131427378;
    public static final int abs__search_edit_frame = 2131427379;
    /**
     * abs__search_plate, at 2131427381, is listed before abs__search_mag_icon at 2131427380.
     */
    public static final int abs__search_plate = 2131427381;
    public static final int abs__search_mag_icon = 2131427380;
    public static final int abs__search_src_text = 2131427382;
    public static final int abs__search_close_btn = 2131427383;
    public static final int abs__submit_area = 2131427384;
    public static final int abs__search_go_btn = 2131427385;
    public static final int abs__search_voice_btn = 2131427386;
    /**
     * normal and wrap_content, at 2131427329 and 2131427328, join listMode through
     * abs__progress_horizontal below (2131427330 to 2131427343) to form one unbroken run of 16
     * values.
     */
    public static final int normal = 2131427329;
    public static final int wrap_content = 2131427328;
    /**
     * These four are blank finals. The static block must assign each exactly once, and its
     * assignment order need not match this declaration order.
     */
    public static final int icon;
    public static final int title;
    public static final int count;
    public static final int item;
    
    public static final int listMode = 2131427330;
    public static final int tabMode = 2131427331;
    public static final int useLogo = 2131427332;
    public static final int showHome = 2131427333;
    public static final int homeAsUp = 2131427334;
    public static final int showTitle = 2131427335;
    public static final int showCustom = 2131427336;
    public static final int disableHome = 2131427337;
    public static final int abs__home = 2131427338;
    public static final int abs__up = 2131427339;
    public static final int abs__action_menu_divider = 2131427340;
    public static final int abs__action_menu_presenter = 2131427341;
    public static final int abs__progress_circular = 2131427342;
    public static final int abs__progress_horizontal = 2131427343;

    // assigned at class initialization, not as compile-time constants
    static {
        // icon and title, at 2131427389 and 2131427390, are separate values from abs__icon
        // (2131427363) and abs__title (2131427364). item gets 2131427430, one below count.
        count = 2131427431;
        icon = 2131427389;
        item = 2131427430;
        title = 2131427390;
    }
}
