/*
 * Gives layout names int values through static final fields on a final class. Most are literal
 * compile-time constants copied into each reader, while navmenu_header and navmenu_item are read
 * from this class at run time.
 */
package com.lidroid.navmenu;

public final class LayoutResources {

	/**
	 * Values rise by one from 2130903040 here to 2130903060 at abs__simple_dropdown_hint, which is
	 * 21 fields.
	 */
	public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * This spinner pair, at 2130903142 and 2130903143, lies above the navmenu values 2130903104
     * and 2130903105 that are set in the static block.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903142;
    public static final int sherlock_spinner_item = 2130903143;
    /**
     * These two are blank finals, so each must be assigned exactly once in the static block below
     * or compilation fails. Unlike the literal fields, neither can be used as a switch case label.
     */
    public static final int navmenu_header;
    public static final int navmenu_item;

    // assigned at class initialization, not as compile-time constants
    static {
        navmenu_header = 2130903104;
        navmenu_item = 2130903105;
    }
}
