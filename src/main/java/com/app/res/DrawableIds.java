/*
 * Maps each name to a fixed int constant so that other code can use the name in place of the raw
 * number. Every field is public static final with a literal initializer, so Java treats it as a
 * compile-time constant and copies the value into each class that reads it. After changing a
 * value, every such class must be recompiled, or it keeps the old number. Values rise strictly
 * from top to bottom, so no two names here share a value. Gaps in the sequence mark numbers that
 * no name in this class uses.
 */
package com.app.res;

/**
 * Declared final so it cannot be subclassed; it has no methods or instance state, and members are
 * read statically as DrawableIds.name.
 */
public final class DrawableIds {
    /**
     * Start of an unbroken run: from this value, 2130837504, each following entry is exactly one
     * more, through abs__toast_frame at 2130837621, which gives 118 names for 118 values.
     */
    public static final int ab_actionmode_background = 2130837504;
    public static final int ab_actionmode_split = 2130837505;
    public static final int ab_background = 2130837506;
    public static final int ab_background_split = 2130837507;
    public static final int ab_bottom_bg = 2130837508;
    public static final int ab_item_background = 2130837509;
    /**
     * The abs__ names continue the same count with no break, so ab_item_background at 2130837509
     * is followed directly by 2130837510 here; a name inserted in this run would have no free
     * value between its neighbours.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;
    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;
    public static final int abs__ic_ab_back_holo_dark = 2130837540;
    public static final int abs__ic_ab_back_holo_light = 2130837541;
    public static final int abs__ic_cab_done_holo_dark = 2130837542;
    public static final int abs__ic_cab_done_holo_light = 2130837543;
    public static final int abs__ic_clear = 2130837544;
    public static final int abs__ic_clear_disabled = 2130837545;
    public static final int abs__ic_clear_holo_light = 2130837546;
    public static final int abs__ic_clear_normal = 2130837547;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837548;
    public static final int abs__ic_clear_search_api_holo_light = 2130837549;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837550;
    public static final int abs__ic_commit_search_api_holo_light = 2130837551;
    public static final int abs__ic_go = 2130837552;
    public static final int abs__ic_go_search_api_holo_light = 2130837553;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837554;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837555;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837556;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837557;
    public static final int abs__ic_menu_share_holo_dark = 2130837558;
    public static final int abs__ic_menu_share_holo_light = 2130837559;
    public static final int abs__ic_search = 2130837560;
    public static final int abs__ic_search_api_holo_light = 2130837561;
    public static final int abs__ic_voice_search = 2130837562;
    public static final int abs__ic_voice_search_api_holo_light = 2130837563;
    public static final int abs__item_background_holo_dark = 2130837564;
    public static final int abs__item_background_holo_light = 2130837565;
    public static final int abs__list_activated_holo = 2130837566;
    public static final int abs__list_divider_holo_dark = 2130837567;
    public static final int abs__list_divider_holo_light = 2130837568;
    public static final int abs__list_focused_holo = 2130837569;
    public static final int abs__list_longpressed_holo = 2130837570;
    public static final int abs__list_pressed_holo_dark = 2130837571;
    public static final int abs__list_pressed_holo_light = 2130837572;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837573;
    public static final int abs__list_selector_background_transition_holo_light = 2130837574;
    public static final int abs__list_selector_disabled_holo_dark = 2130837575;
    public static final int abs__list_selector_disabled_holo_light = 2130837576;
    public static final int abs__list_selector_holo_dark = 2130837577;
    public static final int abs__list_selector_holo_light = 2130837578;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837579;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837580;
    public static final int abs__progress_bg_holo_dark = 2130837581;
    public static final int abs__progress_bg_holo_light = 2130837582;
    public static final int abs__progress_horizontal_holo_dark = 2130837583;
    public static final int abs__progress_horizontal_holo_light = 2130837584;
    public static final int abs__progress_medium_holo = 2130837585;
    public static final int abs__progress_primary_holo_dark = 2130837586;
    public static final int abs__progress_primary_holo_light = 2130837587;
    public static final int abs__progress_secondary_holo_dark = 2130837588;
    public static final int abs__progress_secondary_holo_light = 2130837589;
    public static final int abs__search_dropdown_dark = 2130837590;
    public static final int abs__search_dropdown_light = 2130837591;
    public static final int abs__spinner_48_inner_holo = 2130837592;
    public static final int abs__spinner_48_outer_holo = 2130837593;
    public static final int abs__spinner_ab_default_holo_dark = 2130837594;
    public static final int abs__spinner_ab_default_holo_light = 2130837595;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837596;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837597;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837598;
    public static final int abs__spinner_ab_focused_holo_light = 2130837599;
    public static final int abs__spinner_ab_holo_dark = 2130837600;
    public static final int abs__spinner_ab_holo_light = 2130837601;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837602;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837603;
    public static final int abs__tab_indicator_ab_holo = 2130837604;
    public static final int abs__tab_selected_focused_holo = 2130837605;
    public static final int abs__tab_selected_holo = 2130837606;
    public static final int abs__tab_selected_pressed_holo = 2130837607;
    public static final int abs__tab_unselected_pressed_holo = 2130837608;
    public static final int abs__textfield_search_default_holo_dark = 2130837609;
    public static final int abs__textfield_search_default_holo_light = 2130837610;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837611;
    public static final int abs__textfield_search_right_default_holo_light = 2130837612;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837613;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837614;
    public static final int abs__textfield_search_selected_holo_dark = 2130837615;
    public static final int abs__textfield_search_selected_holo_light = 2130837616;
    public static final int abs__textfield_searchview_holo_dark = 2130837617;
    public static final int abs__textfield_searchview_holo_light = 2130837618;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837619;
    public static final int abs__textfield_searchview_right_holo_light = 2130837620;
    public static final int abs__toast_frame = 2130837621;
    /**
     * The run continues past abs__toast_frame for two more names, ending at 2130837623 before the
     * first gap.
     */
    public static final int bezel_border_default = 2130837622;
    public static final int bezel_mask = 2130837623;
    /**
     * First gap: 2130837624 through 2130837627 are skipped, so this name takes 2130837628; a
     * constant added here must use a value not already taken, since strict ascent is what keeps
     * each value unique.
     */
    public static final int bg_grid_item = 2130837628;
    public static final int bg_grid_item_normal = 2130837629;
    public static final int bg_grid_item_pressed = 2130837630;
    /**
     * One value, 2130837631, sits unused between bg_grid_item_pressed at 2130837630 and this
     * entry.
     */
    public static final int bg_list_item = 2130837632;
    public static final int bg_list_item_normal = 2130837633;
    public static final int bg_list_item_pressed = 2130837634;
    /**
     * Twelve names follow with no gap, 2130837635 to 2130837646: four positions (bottom, middle,
     * single, top), each with a base, normal and pressed name.
     */
    public static final int bg_preference_bottom = 2130837635;
    public static final int bg_preference_bottom_normal = 2130837636;
    public static final int bg_preference_bottom_pressed = 2130837637;
    public static final int bg_preference_middle = 2130837638;
    public static final int bg_preference_middle_normal = 2130837639;
    public static final int bg_preference_middle_pressed = 2130837640;
    public static final int bg_preference_single = 2130837641;
    public static final int bg_preference_single_normal = 2130837642;
    public static final int bg_preference_single_pressed = 2130837643;
    public static final int bg_preference_top = 2130837644;
    public static final int bg_preference_top_normal = 2130837645;
    public static final int bg_preference_top_pressed = 2130837646;
    /**
     * The six check-button names extend the run directly, from 2130837647 to 2130837652.
     */
    public static final int btn_check = 2130837647;
    public static final int btn_check_item = 2130837648;
    public static final int btn_check_item_off = 2130837649;
    public static final int btn_check_item_on = 2130837650;
    public static final int btn_check_off = 2130837651;
    public static final int btn_check_on = 2130837652;
    /**
     * Gap of four: 2130837653 to 2130837656 belong to no name here; the six checkbox names then
     * run 2130837657 to 2130837662.
     */
    public static final int checkbox = 2130837657;
    public static final int checkbox_black = 2130837658;
    public static final int checkbox_black_checked = 2130837659;
    public static final int checkbox_black_unchecked = 2130837660;
    public static final int checkbox_checked = 2130837661;
    public static final int checkbox_unchecked = 2130837662;
    public static final int dialog_edit_text = 2130837663;
    /**
     * Skips 2130837664, one past dialog_edit_text at 2130837663.
     */
    public static final int edit_text_cursor = 2130837665;
    /**
     * Skips 2130837666 to 2130837668, then 23 names run unbroken from here to ic_action_info at
     * 2130837691.
     */
    public static final int ic_ab_back = 2130837669;
    public static final int ic_ab_clear = 2130837670;
    public static final int ic_ab_clipboard = 2130837671;
    public static final int ic_ab_menu = 2130837672;
    public static final int ic_ab_open = 2130837673;
    public static final int ic_ab_permission = 2130837674;
    public static final int ic_ab_search = 2130837675;
    public static final int ic_ab_select_invert = 2130837676;
    public static final int ic_ab_selectall = 2130837677;
    public static final int ic_ab_send = 2130837678;
    public static final int ic_ab_separator = 2130837679;
    public static final int ic_ab_share = 2130837680;
    public static final int ic_ab_shortcut = 2130837681;
    public static final int ic_ab_title_menu = 2130837682;
    public static final int ic_ab_zip = 2130837683;
    public static final int ic_action_add = 2130837684;
    public static final int ic_action_copy = 2130837685;
    public static final int ic_action_cut = 2130837686;
    public static final int ic_action_delete = 2130837687;
    public static final int ic_action_edit = 2130837688;
    public static final int ic_action_favorite = 2130837689;
    public static final int ic_action_heart_break = 2130837690;
    public static final int ic_action_info = 2130837691;
    /**
     * Skips 2130837692 and 2130837693; the next six values run to ic_apps_dir at 2130837699.
     */
    public static final int ic_action_layout = 2130837694;
    public static final int ic_action_mode_close = 2130837695;
    public static final int ic_action_show = 2130837696;
    public static final int ic_action_sort = 2130837697;
    public static final int ic_action_trash = 2130837698;
    public static final int ic_apps_dir = 2130837699;
    /**
     * Twelve values, 2130837700 to 2130837711, are unused before this entry; the twenty ic_file_
     * names plus the four after them then take 24 consecutive values up to ic_folder at
     * 2130837735.
     */
    public static final int ic_file_apk = 2130837712;
    public static final int ic_file_audio = 2130837713;
    public static final int ic_file_binary = 2130837714;
    public static final int ic_file_doc = 2130837715;
    public static final int ic_file_epub = 2130837716;
    public static final int ic_file_html = 2130837717;
    public static final int ic_file_image = 2130837718;
    public static final int ic_file_ini = 2130837719;
    public static final int ic_file_jar = 2130837720;
    public static final int ic_file_log = 2130837721;
    public static final int ic_file_lrc = 2130837722;
    public static final int ic_file_pdf = 2130837723;
    public static final int ic_file_rar = 2130837724;
    public static final int ic_file_share = 2130837725;
    public static final int ic_file_text = 2130837726;
    public static final int ic_file_theme = 2130837727;
    public static final int ic_file_unknown = 2130837728;
    public static final int ic_file_video = 2130837729;
    public static final int ic_file_xml = 2130837730;
    public static final int ic_file_zip = 2130837731;
    public static final int ic_flag_copy = 2130837732;
    public static final int ic_flag_cut = 2130837733;
    public static final int ic_flow_menu = 2130837734;
    public static final int ic_folder = 2130837735;
    /**
     * Skips four values, 2130837736 to 2130837739.
     */
    public static final int ic_launcher = 2130837740;
    /**
     * Skips three values, 2130837741 to 2130837743.
     */
    public static final int ic_menu_more = 2130837744;
    /**
     * The widest gap in the file: 22 values, 2130837745 to 2130837766, lie between ic_menu_more
     * and this entry.
     */
    public static final int img_empty_view = 2130837767;
    /**
     * Skips seven values, 2130837768 to 2130837774.
     */
    public static final int list_separator_text_view_bg = 2130837775;
    /**
     * After ten unused values (2130837776 to 2130837785), these three names run 2130837786 to
     * 2130837788.
     */
    public static final int nav_list_item_bg = 2130837786;
    public static final int nav_list_item_normal = 2130837787;
    public static final int nav_list_item_pressed = 2130837788;
    /**
     * Skips 2130837789 to 2130837791; the seven popup_ and pref_ names then run unbroken to
     * 2130837798.
     */
    public static final int popup_bottom_dark = 2130837792;
    public static final int popup_center_dark = 2130837793;
    public static final int popup_middle_dark_tile = 2130837794;
    public static final int popup_top_dark = 2130837795;
    public static final int pref_check = 2130837796;
    public static final int pref_check_off = 2130837797;
    public static final int pref_check_on = 2130837798;
    /**
     * Skips four values, 2130837799 to 2130837802.
     */
    public static final int progress_small = 2130837803;
    /**
     * Skips 2130837804; the last three values are consecutive.
     */
    public static final int scrollbar_thumb_vertical = 2130837805;
    public static final int spinner_16 = 2130837806;
    /**
     * Largest value in the class, 2130837807, well under the int maximum of 2147483647, so every
     * constant here is positive; the span from 2130837504 covers 304 values, of which 223 are used
     * and 81 are gaps.
     */
    public static final int toast_frame = 2130837807;
}
