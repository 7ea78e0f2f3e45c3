/*
 * Holds int id constants. Most have literal values and are compile-time constants, but buy,
 * message, pay_info, progress, retry and retry_wrapper are blank finals set once in the static
 * block when the class initializes. Field order does not follow value order, yet all sixty-two
 * values are distinct, from 2131427328 for wrap_content to 2131427497 for retry.
 */
package com.lidroid.pay;

public final class IdRes
{
	public static final int abs__action_bar = 2131427369;
	public static final int abs__action_bar_container = 2131427368;
	public static final int abs__action_bar_subtitle = 2131427354;
	public static final int abs__action_bar_title = 2131427353;
	public static final int abs__action_context_bar = 2131427370;
	public static final int abs__action_menu_divider = 2131427340;
	public static final int abs__action_menu_presenter = 2131427341;
	public static final int abs__action_mode_bar = 2131427374;
	public static final int abs__action_mode_bar_stub = 2131427373;
	public static final int abs__action_mode_close_button = 2131427357;
	public static final int abs__activity_chooser_view_content = 2131427358;
	public static final int abs__checkbox = 2131427365;
	public static final int abs__content = 2131427371;
	public static final int abs__default_activity_button = 2131427361;
	public static final int abs__expand_activities_button = 2131427359;
	public static final int abs__home = 2131427338;
	public static final int abs__icon = 2131427363;
	public static final int abs__image = 2131427360;
	public static final int abs__imageButton = 2131427355;
	public static final int abs__list_item = 2131427362;
	public static final int abs__progress_circular = 2131427342;
	public static final int abs__progress_horizontal = 2131427343;
	public static final int abs__radio = 2131427366;
	public static final int abs__search_badge = 2131427377;
	public static final int abs__search_bar = 2131427376;
	public static final int abs__search_button = 2131427378;
	public static final int abs__search_close_btn = 2131427383;
	public static final int abs__search_edit_frame = 2131427379;
	public static final int abs__search_go_btn = 2131427385;
	public static final int abs__search_mag_icon = 2131427380;
	public static final int abs__search_plate = 2131427381;
	public static final int abs__search_src_text = 2131427382;
	public static final int abs__search_voice_btn = 2131427386;
	public static final int abs__shortcut = 2131427367;
	public static final int abs__split_action_bar = 2131427372;
	public static final int abs__submit_area = 2131427384;
	public static final int abs__textButton = 2131427356;
	public static final int abs__title = 2131427364;
	public static final int abs__up = 2131427339;
	
	/**
	 * This field has no initializer, so Java requires the static block to assign it exactly once;
	 * because it is not a constant, it cannot be a switch case label, and callers read it at run
	 * time instead of having the value inlined.
	 */
	public static final int buy;
	
	public static final int content = 2131427392;
	public static final int content_group = 2131427391;
	
	public static final int disableHome = 2131427337;

	public static final int edit_query = 2131427375;
	
	public static final int empty = 2131427429;
	public static final int homeAsUp = 2131427334;
	public static final int icon = 2131427389;
	public static final int listMode = 2131427330;
	public static final int message;
	public static final int normal = 2131427329;
	
	/**
	 * pay_info, pay_alarm, buy, retry_wrapper and retry hold the consecutive values 2131427493 to
	 * 2131427497, though pay_alarm is the only compile-time constant among them.
	 */
	public static final int pay_alarm = 2131427494;
	public static final int pay_info;
	public static final int progress;
	
	public static final int retry;
	public static final int retry_wrapper;
	public static final int showCustom = 2131427336;
	public static final int showHome = 2131427333;
	public static final int showTitle = 2131427335;
	public static final int tabMode = 2131427331;
	public static final int title = 2131427390;
	public static final int useLogo = 2131427332;
	public static final int wrap_content = 2131427328;

	// Assigned here so these ids are not compile-time constants.
	static
	{
		// Leaving any of these six fields unassigned, or assigning one twice, is a compile error;
		// their order here does not matter because nothing in the block reads them.
		buy = 2131427495;
		message = 2131427388;
		pay_info = 2131427493;
		progress = 2131427443;
		retry = 2131427497;
		retry_wrapper = 2131427496;
	}
}
