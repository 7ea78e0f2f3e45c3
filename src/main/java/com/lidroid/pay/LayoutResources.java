/*
 * Maps layout names to the int ids that Android uses to find layouts in the packaged resource
 * table. Every value has the high 16 bits 0x7f03, and calls such as setContentView or
 * LayoutInflater.inflate take these ids as arguments. The only shared state is the constants
 * themselves. The one field set in the static block gets its value when the class is initialized,
 * before any read of it can return.
 */
package com.lidroid.pay;

/**
 * Layout resource ids.
 */
public final class LayoutResources {

	/**
	 * The abs__ entries use ids 0x7f030000 to 0x7f030014 with no gap. After them values are
	 * skipped: 0x7f030015 and 0x7f030019 to 0x7f03002c are absent.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__list_menu_item_checkbox = 0x7f03000a;
	public static final int abs__list_menu_item_icon = 0x7f03000b;
	public static final int abs__list_menu_item_radio = 0x7f03000c;
	public static final int abs__popup_menu_item_layout = 0x7f03000d;
	public static final int abs__screen_action_bar = 0x7f03000e;
	public static final int abs__screen_action_bar_overlay = 0x7f03000f;
	public static final int abs__screen_simple = 0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static final int abs__search_view = 0x7f030013;
	public static final int abs__simple_dropdown_hint = 0x7f030014;
	public static final int alert_dialog_loading = 0x7f030016;
	public static final int alert_dialog_message = 0x7f030017;
	public static final int alert_dialog_title = 0x7f030018;
	public static final int empty_view = 0x7f03002d;
	/**
	 * This field is assigned in the static block, so it is not a compile-time constant. Other
	 * classes read it at run time instead of inlining 0x7f03004a, and it cannot serve as a switch
	 * case label.
	 */
	public static final int pay_activity;
	public static final int pay_info = 0x7f03004b;
	public static final int pay_loading = 0x7f03004c;
	public static final int pay_retry = 0x7f03004d;
	public static final int preference_child_bottom = 0x7f030055;
	public static final int preference_child_mid = 0x7f030056;
	public static final int preference_child_single = 0x7f030057;
	public static final int preference_child_top = 0x7f030058;
	public static final int preference_widget_checkbox = 0x7f03005a;
	public static final int preferences = 0x7f03005b;
	public static final int sherlock_spinner_dropdown_item = 0x7f030066;
	public static final int sherlock_spinner_item = 0x7f030067;

	static {
		pay_activity = 0x7f03004a;
	}
}
