/*
 * Holds public static final int constants with literal values, so javac copies each value into any
 * class that reads it, and changing a value here means recompiling those classes. Checked across
 * the whole class, the values rise strictly as the names sort in ASCII order, which also makes
 * every value distinct. The run has jumps in several places, so a value cannot be worked out from
 * its neighbour by adding one. The class has no methods or state; it only pairs names with
 * numbers.
 */
package com.lidroid.pay;

public final class DrawableRes
{
	/**
	 * The first constant holds 2130837504, and each line from here through bezel_mask adds exactly
	 * one, so this stretch has no holes.
	 */
	public final static int ab_actionmode_background = 2130837504;
	public final static int ab_actionmode_split = 2130837505;
	public final static int ab_background = 2130837506;
	public final static int ab_background_split = 2130837507;
	public final static int ab_bottom_bg = 2130837508;
	public final static int ab_item_background = 2130837509;
	/**
	 * The abs__ names start at 2130837510, right after ab_item_background at 2130837509, because
	 * an underscore sorts before the letter s.
	 */
	public final static int abs__ab_bottom_solid_dark_holo = 2130837510;
	public final static int abs__ab_bottom_solid_inverse_holo = 2130837511;
	public final static int abs__ab_bottom_solid_light_holo = 2130837512;
	public final static int abs__ab_bottom_transparent_dark_holo = 2130837513;
	public final static int abs__ab_bottom_transparent_light_holo = 2130837514;
	public final static int abs__ab_share_pack_holo_dark = 2130837515;
	public final static int abs__ab_share_pack_holo_light = 2130837516;
	public final static int abs__ab_solid_dark_holo = 2130837517;
	public final static int abs__ab_solid_light_holo = 2130837518;
	public final static int abs__ab_solid_shadow_holo = 2130837519;
	public final static int abs__ab_stacked_solid_dark_holo = 2130837520;
	public final static int abs__ab_stacked_solid_light_holo = 2130837521;
	public final static int abs__ab_stacked_transparent_dark_holo = 2130837522;
	public final static int abs__ab_stacked_transparent_light_holo = 2130837523;
	public final static int abs__ab_transparent_dark_holo = 2130837524;
	public final static int abs__ab_transparent_light_holo = 2130837525;
	public final static int abs__activated_background_holo_dark = 2130837526;
	public final static int abs__activated_background_holo_light = 2130837527;
	/**
	 * The eight btn_cab_done names fill 2130837528 to 2130837535 in sort order: default, focused,
	 * the plain holo pair, then pressed, each with dark before light.
	 */
	public final static int abs__btn_cab_done_default_holo_dark = 2130837528;
	public final static int abs__btn_cab_done_default_holo_light = 2130837529;
	public final static int abs__btn_cab_done_focused_holo_dark = 2130837530;
	public final static int abs__btn_cab_done_focused_holo_light = 2130837531;
	public final static int abs__btn_cab_done_holo_dark = 2130837532;
	public final static int abs__btn_cab_done_holo_light = 2130837533;
	public final static int abs__btn_cab_done_pressed_holo_dark = 2130837534;
	public final static int abs__btn_cab_done_pressed_holo_light = 2130837535;
	public final static int abs__cab_background_bottom_holo_dark = 2130837536;
	public final static int abs__cab_background_bottom_holo_light = 2130837537;
	public final static int abs__cab_background_top_holo_dark = 2130837538;
	public final static int abs__cab_background_top_holo_light = 2130837539;
	public final static int abs__ic_ab_back_holo_dark = 2130837540;
	public final static int abs__ic_ab_back_holo_light = 2130837541;
	public final static int abs__ic_cab_done_holo_dark = 2130837542;
	public final static int abs__ic_cab_done_holo_light = 2130837543;
	/**
	 * The four abs__ic_clear names take 2130837544 to 2130837547; a bare prefix sorts first, so
	 * the plain name comes before its suffixed forms.
	 */
	public final static int abs__ic_clear = 2130837544;
	public final static int abs__ic_clear_disabled = 2130837545;
	public final static int abs__ic_clear_holo_light = 2130837546;
	public final static int abs__ic_clear_normal = 2130837547;
	public final static int abs__ic_clear_search_api_disabled_holo_light = 2130837548;
	public final static int abs__ic_clear_search_api_holo_light = 2130837549;
	public final static int abs__ic_commit_search_api_holo_dark = 2130837550;
	public final static int abs__ic_commit_search_api_holo_light = 2130837551;
	public final static int abs__ic_go = 2130837552;
	public final static int abs__ic_go_search_api_holo_light = 2130837553;
	public final static int abs__ic_menu_moreoverflow_holo_dark = 2130837554;
	public final static int abs__ic_menu_moreoverflow_holo_light = 2130837555;
	public final static int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837556;
	public final static int abs__ic_menu_moreoverflow_normal_holo_light = 2130837557;
	public final static int abs__ic_menu_share_holo_dark = 2130837558;
	public final static int abs__ic_menu_share_holo_light = 2130837559;
	public final static int abs__ic_search = 2130837560;
	public final static int abs__ic_search_api_holo_light = 2130837561;
	public final static int abs__ic_voice_search = 2130837562;
	public final static int abs__ic_voice_search_api_holo_light = 2130837563;
	public final static int abs__item_background_holo_dark = 2130837564;
	public final static int abs__item_background_holo_light = 2130837565;
	public final static int abs__list_activated_holo = 2130837566;
	public final static int abs__list_divider_holo_dark = 2130837567;
	public final static int abs__list_divider_holo_light = 2130837568;
	public final static int abs__list_focused_holo = 2130837569;
	public final static int abs__list_longpressed_holo = 2130837570;
	public final static int abs__list_pressed_holo_dark = 2130837571;
	public final static int abs__list_pressed_holo_light = 2130837572;
	/**
	 * background_transition sorts before disabled, so it takes 2130837573 and 2130837574, and the
	 * disabled pair follows at 2130837575.
	 */
	public final static int abs__list_selector_background_transition_holo_dark = 2130837573;
	public final static int abs__list_selector_background_transition_holo_light = 2130837574;
	public final static int abs__list_selector_disabled_holo_dark = 2130837575;
	public final static int abs__list_selector_disabled_holo_light = 2130837576;
	public final static int abs__list_selector_holo_dark = 2130837577;
	public final static int abs__list_selector_holo_light = 2130837578;
	public final static int abs__menu_dropdown_panel_holo_dark = 2130837579;
	public final static int abs__menu_dropdown_panel_holo_light = 2130837580;
	public final static int abs__progress_bg_holo_dark = 2130837581;
	public final static int abs__progress_bg_holo_light = 2130837582;
	public final static int abs__progress_horizontal_holo_dark = 2130837583;
	public final static int abs__progress_horizontal_holo_light = 2130837584;
	public final static int abs__progress_medium_holo = 2130837585;
	public final static int abs__progress_primary_holo_dark = 2130837586;
	public final static int abs__progress_primary_holo_light = 2130837587;
	public final static int abs__progress_secondary_holo_dark = 2130837588;
	public final static int abs__progress_secondary_holo_light = 2130837589;
	public final static int abs__search_dropdown_dark = 2130837590;
	public final static int abs__search_dropdown_light = 2130837591;
	/**
	 * Digits sort before letters, so spinner_48_* at 2130837592 and 2130837593 comes ahead of
	 * spinner_ab_*.
	 */
	public final static int abs__spinner_48_inner_holo = 2130837592;
	public final static int abs__spinner_48_outer_holo = 2130837593;
	public final static int abs__spinner_ab_default_holo_dark = 2130837594;
	public final static int abs__spinner_ab_default_holo_light = 2130837595;
	public final static int abs__spinner_ab_disabled_holo_dark = 2130837596;
	public final static int abs__spinner_ab_disabled_holo_light = 2130837597;
	public final static int abs__spinner_ab_focused_holo_dark = 2130837598;
	public final static int abs__spinner_ab_focused_holo_light = 2130837599;
	public final static int abs__spinner_ab_holo_dark = 2130837600;
	public final static int abs__spinner_ab_holo_light = 2130837601;
	public final static int abs__spinner_ab_pressed_holo_dark = 2130837602;
	public final static int abs__spinner_ab_pressed_holo_light = 2130837603;
	public final static int abs__tab_indicator_ab_holo = 2130837604;
	public final static int abs__tab_selected_focused_holo = 2130837605;
	public final static int abs__tab_selected_holo = 2130837606;
	public final static int abs__tab_selected_pressed_holo = 2130837607;
	public final static int abs__tab_unselected_pressed_holo = 2130837608;
	/**
	 * The textfield names run search_default, search_right_*, search_selected and then searchview
	 * across 2130837609 to 2130837620, because the underscore after search sorts before v.
	 */
	public final static int abs__textfield_search_default_holo_dark = 2130837609;
	public final static int abs__textfield_search_default_holo_light = 2130837610;
	public final static int abs__textfield_search_right_default_holo_dark = 2130837611;
	public final static int abs__textfield_search_right_default_holo_light = 2130837612;
	public final static int abs__textfield_search_right_selected_holo_dark = 2130837613;
	public final static int abs__textfield_search_right_selected_holo_light = 2130837614;
	public final static int abs__textfield_search_selected_holo_dark = 2130837615;
	public final static int abs__textfield_search_selected_holo_light = 2130837616;
	public final static int abs__textfield_searchview_holo_dark = 2130837617;
	public final static int abs__textfield_searchview_holo_light = 2130837618;
	public final static int abs__textfield_searchview_right_holo_dark = 2130837619;
	public final static int abs__textfield_searchview_right_holo_light = 2130837620;
	public final static int abs__toast_frame = 2130837621;
	public final static int bezel_border_default = 2130837622;
	/**
	 * bezel_mask ends the unbroken run at 2130837623; the next value is 2130837628, so 2130837624
	 * to 2130837627 belong to no constant here.
	 */
	public final static int bezel_mask = 2130837623;
	
	/**
	 * Each bg_ block pairs a base name with _normal and _pressed forms in three consecutive
	 * values, here 2130837628 to 2130837630.
	 */
	public final static int bg_grid_item = 2130837628;
	public final static int bg_grid_item_normal = 2130837629;
	public final static int bg_grid_item_pressed = 2130837630;
	
	/**
	 * 2130837631 is skipped, so bg_list_item starts at 2130837632 rather than directly after
	 * bg_grid_item_pressed.
	 */
	public final static int bg_list_item = 2130837632;
	public final static int bg_list_item_normal = 2130837633;
	public final static int bg_list_item_pressed = 2130837634;
	
	/**
	 * The four bg_preference blocks, bottom, middle, single and top, fill 2130837635 to 2130837646
	 * with no gap, three values per block.
	 */
	public final static int bg_preference_bottom = 2130837635;
	public final static int bg_preference_bottom_normal = 2130837636;
	public final static int bg_preference_bottom_pressed = 2130837637;
	
	public final static int bg_preference_middle = 2130837638;
	public final static int bg_preference_middle_normal = 2130837639;
	public final static int bg_preference_middle_pressed = 2130837640;
	
	public final static int bg_preference_single = 2130837641;
	public final static int bg_preference_single_normal = 2130837642;
	public final static int bg_preference_single_pressed = 2130837643;
	
	public final static int bg_preference_top = 2130837644;
	public final static int bg_preference_top_normal = 2130837645;
	public final static int bg_preference_top_pressed = 2130837646;
	
	/**
	 * btn_check continues straight on at 2130837647, and its six names run to 2130837652, with
	 * item_off and item_on before the plain off and on.
	 */
	public final static int btn_check = 2130837647;
	public final static int btn_check_item = 2130837648;
	public final static int btn_check_item_off = 2130837649;
	public final static int btn_check_item_on = 2130837650;
	public final static int btn_check_off = 2130837651;
	public final static int btn_check_on = 2130837652;
	
	
	
	/**
	 * Values jump from 2130837652 to 2130837657 here; checkbox then takes six consecutive values
	 * up to 2130837662, with the black forms before checked and unchecked.
	 */
	public final static int checkbox = 2130837657;
	public final static int checkbox_black = 2130837658;
	public final static int checkbox_black_checked = 2130837659;
	public final static int checkbox_black_unchecked = 2130837660;
	public final static int checkbox_checked = 2130837661;
	public final static int checkbox_unchecked = 2130837662;
	
	/**
	 * dialog_edit_text at 2130837663 and edit_text_cursor at 2130837665 leave 2130837664 unused by
	 * this class.
	 */
	public final static int dialog_edit_text = 2130837663;
	
	public final static int edit_text_cursor = 2130837665;
	
	/**
	 * ic_ab_back starts at 2130837669 after a skip of three values, and the ic_ab_ names then
	 * climb by one each, through ic_ab_zip at 2130837683.
	 */
	public final static int ic_ab_back = 2130837669;
	public final static int ic_ab_clear = 2130837670;
	public final static int ic_ab_clipboard = 2130837671;
	public final static int ic_ab_menu = 2130837672;
	public final static int ic_ab_open = 2130837673;
	public final static int ic_ab_permission = 2130837674;
	public final static int ic_ab_search = 2130837675;
	/**
	 * select_invert comes before selectall because the underscore sorts ahead of the letter a.
	 */
	public final static int ic_ab_select_invert = 2130837676;
	public final static int ic_ab_selectall = 2130837677;
	public final static int ic_ab_send = 2130837678;
	public final static int ic_ab_separator = 2130837679;
	public final static int ic_ab_share = 2130837680;
	public final static int ic_ab_shortcut = 2130837681;
	public final static int ic_ab_title_menu = 2130837682;
	public final static int ic_ab_zip = 2130837683;
	/**
	 * ic_action_ continues straight on from ic_ab_zip, since ab sorts before ac, and runs through
	 * ic_action_info at 2130837691.
	 */
	public final static int ic_action_add = 2130837684;
	public final static int ic_action_copy = 2130837685;
	public final static int ic_action_cut = 2130837686;
	public final static int ic_action_delete = 2130837687;
	public final static int ic_action_edit = 2130837688;
	public final static int ic_action_favorite = 2130837689;
	public final static int ic_action_heart_break = 2130837690;
	public final static int ic_action_info = 2130837691;
	
	/**
	 * After ic_action_info the next value is 2130837694, so 2130837692 and 2130837693 belong to no
	 * constant here.
	 */
	public final static int ic_action_layout = 2130837694;
	public final static int ic_action_mode_close = 2130837695;
	public final static int ic_action_show = 2130837696;
	public final static int ic_action_sort = 2130837697;
	public final static int ic_action_trash = 2130837698;
	/**
	 * ic_apps_dir at 2130837699 is followed by a jump of thirteen to ic_file_apk at 2130837712.
	 */
	public final static int ic_apps_dir = 2130837699;
	/**
	 * The twenty ic_file_ names take 2130837712 through 2130837731 in unbroken alphabetical order.
	 */
	public final static int ic_file_apk = 2130837712;
	public final static int ic_file_audio = 2130837713;
	public final static int ic_file_binary = 2130837714;
	public final static int ic_file_doc = 2130837715;
	public final static int ic_file_epub = 2130837716;
	public final static int ic_file_html = 2130837717;
	public final static int ic_file_image = 2130837718;
	public final static int ic_file_ini = 2130837719;
	public final static int ic_file_jar = 2130837720;
	public final static int ic_file_log = 2130837721;
	public final static int ic_file_lrc = 2130837722;
	public final static int ic_file_pdf = 2130837723;
	public final static int ic_file_rar = 2130837724;
	public final static int ic_file_share = 2130837725;
	public final static int ic_file_text = 2130837726;
	public final static int ic_file_theme = 2130837727;
	public final static int ic_file_unknown = 2130837728;
	public final static int ic_file_video = 2130837729;
	public final static int ic_file_xml = 2130837730;
	public final static int ic_file_zip = 2130837731;
	/**
	 * ic_flag_copy, ic_flag_cut, ic_flow_menu and ic_folder follow at 2130837732 to 2130837735,
	 * since fla sorts before flo and flo before fo.
	 */
	public final static int ic_flag_copy = 2130837732;
	public final static int ic_flag_cut = 2130837733;
	public final static int ic_flow_menu = 2130837734;
	public final static int ic_folder = 2130837735;

	/**
	 * ic_launcher at 2130837740 follows ic_folder after skipping four values.
	 */
	public final static int ic_launcher = 2130837740;
	
	/**
	 * ic_menu_more at 2130837744 skips three more values.
	 */
	public final static int ic_menu_more = 2130837744;
	
	/**
	 * img_empty_view sits at 2130837767, twenty-three above ic_menu_more, and is still in sort
	 * order because ic precedes img.
	 */
	public final static int img_empty_view = 2130837767;
	
	
	/**
	 * This constant lies eight above img_empty_view.
	 */
	public final static int list_separator_text_view_bg = 2130837775;
	
	/**
	 * The four popup_ names fill 2130837792 to 2130837795, and the three pref_check names follow
	 * directly, from 2130837796 to 2130837798.
	 */
	public final static int popup_bottom_dark = 2130837792;
	public final static int popup_center_dark = 2130837793;
	public final static int popup_middle_dark_tile = 2130837794;
	public final static int popup_top_dark = 2130837795;
	public final static int pref_check = 2130837796;
	public final static int pref_check_off = 2130837797;
	public final static int pref_check_on = 2130837798;
	
	/**
	 * progress_small at 2130837803 skips four values after pref_check_on.
	 */
	public final static int progress_small = 2130837803;
	
	
	/**
	 * scrollbar_thumb_vertical, spinner_16 and toast_frame take 2130837805, 2130837806 and
	 * 2130837807 in turn.
	 */
	public final static int scrollbar_thumb_vertical = 2130837805;
	public final static int spinner_16 = 2130837806;
	
	
	
	/**
	 * Holds the largest value in the class and is a separate constant from abs__toast_frame at
	 * 2130837621, so the two names cannot be swapped for each other.
	 */
	public final static int toast_frame = 2130837807;
	
}
