/*
 * Maps each drawable resource name of the app to a fixed Android resource id, one public static
 * final int per name, and an id read from here is what Android calls such as
 * Resources.getDrawable(int) or View.setBackgroundResource(int) take. The class holds no state and
 * no methods. Its fields are only read. The 430 values run from 2130837504 to 2130837933 with no
 * repeats. Entries sit in name order, but at four places the value order differs from the line
 * order.
 */
package com.lidroid.fileexplorer;

/**
 * Every member is a static constant, so nothing needs an instance. Each initializer is a constant
 * expression, so Java copies the number into any class that reads the field when that class is
 * compiled. Such classes then use the copy and never touch this class at run time for it. If a
 * value here changes, every class that reads it must be recompiled, or it keeps the old number.
 * Being constants, the fields can also serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Starts the run of values. From here down to umeng_socialize_x_button each value is one more
     * than the last value in that run, with four later lines left out of it. For example,
     * ab_background_split is 2130837504 + 3 = 2130837507, three lines below this one.
     */
    public static final int ab_actionmode_background = 2130837504;
    public static final int ab_actionmode_split = 2130837505;
    public static final int ab_background = 2130837506;
    public static final int ab_background_split = 2130837507;
    public static final int ab_bottom_bg = 2130837508;
    public static final int ab_item_background = 2130837509;
    /**
     * Starts the group of names with the abs__ prefix. It runs from 2130837510 here to
     * abs__toast_frame at 2130837621, so it holds 2130837621 - 2130837510 + 1 = 112 entries with
     * no gaps.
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
    /**
     * The _holo_dark and _holo_light pairs, here and elsewhere, sit next to each other and differ
     * by one. Only the names say which one is dark. Code that picks a theme variant should name
     * both fields and not add or subtract 1, because the numbers carry no meaning beyond being
     * distinct.
     */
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
    /**
     * These two are the longest abs__ names, but they still follow the plus-one rule. The dark one
     * is 2130837573 and the light one is 2130837574, between abs__list_pressed_holo_light at
     * 2130837572 and abs__list_selector_disabled_holo_dark at 2130837575.
     */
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
     * The first name after the abs__ group continues the count. abs__toast_frame ended at
     * 2130837621, so this line is 2130837622.
     */
    public static final int bezel_border_default = 2130837622;
    public static final int bezel_mask = 2130837623;
    public static final int bg_edit_blue = 2130837624;
    public static final int bg_edit_title_blue = 2130837625;
    public static final int bg_flowview_item_tile = 2130837626;
    public static final int bg_ftp_ip_address = 2130837627;
    public static final int bg_grid_item = 2130837628;
    /**
     * The _normal and _pressed entries, with the plain bg_grid_item just above them, get three
     * consecutive values: 2130837628, 2130837629 and 2130837630. The id of the plain name does not
     * tell which of the other two it uses. Only the resource the name refers to decides that.
     */
    public static final int bg_grid_item_normal = 2130837629;
    public static final int bg_grid_item_pressed = 2130837630;
    public static final int bg_icon = 2130837631;
    public static final int bg_list_item = 2130837632;
    public static final int bg_list_item_normal = 2130837633;
    public static final int bg_list_item_pressed = 2130837634;
    /**
     * Four families follow: bottom, middle, single and top. Each takes three values in a row for
     * its plain, normal and pressed names, so the twelve entries fill 2130837635 to 2130837646.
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
     * The check-box names here and at checkbox below are separate entries with unrelated numbers.
     * btn_check is 2130837647 and checkbox is 2130837657. A caller must use the exact field, not a
     * value derived from a similar name.
     */
    public static final int btn_check = 2130837647;
    public static final int btn_check_item = 2130837648;
    public static final int btn_check_item_off = 2130837649;
    public static final int btn_check_item_on = 2130837650;
    public static final int btn_check_off = 2130837651;
    public static final int btn_check_on = 2130837652;
    public static final int button_holo = 2130837653;
    public static final int button_normal = 2130837654;
    public static final int button_pressed = 2130837655;
    /**
     * capacity_progress_bar is 2130837656. The similar name capacity_progress_color, on the last
     * line, is 2130837932. Names that look alike can be far apart in value.
     */
    public static final int capacity_progress_bar = 2130837656;
    public static final int checkbox = 2130837657;
    public static final int checkbox_black = 2130837658;
    public static final int checkbox_black_checked = 2130837659;
    public static final int checkbox_black_unchecked = 2130837660;
    public static final int checkbox_checked = 2130837661;
    public static final int checkbox_unchecked = 2130837662;
    public static final int dialog_edit_text = 2130837663;
    public static final int dr_progress_bar = 2130837664;
    public static final int edit_text_cursor = 2130837665;
    public static final int flowview_holo = 2130837666;
    public static final int flowview_item_bg = 2130837667;
    public static final int holo_selector = 2130837668;
    /**
     * The ic_ab_ entries run from 2130837669 to ic_ab_zip at 2130837683. That is 15 values, one
     * per line.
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
    /**
     * The ic_action_ entries go on directly from ic_ab_zip. ic_action_add is 2130837683 + 1 =
     * 2130837684, and ic_action_trash ends them at 2130837698.
     */
    public static final int ic_action_add = 2130837684;
    public static final int ic_action_copy = 2130837685;
    public static final int ic_action_cut = 2130837686;
    public static final int ic_action_delete = 2130837687;
    public static final int ic_action_edit = 2130837688;
    public static final int ic_action_favorite = 2130837689;
    public static final int ic_action_heart_break = 2130837690;
    public static final int ic_action_info = 2130837691;
    public static final int ic_action_install = 2130837692;
    public static final int ic_action_lab = 2130837693;
    public static final int ic_action_layout = 2130837694;
    public static final int ic_action_mode_close = 2130837695;
    public static final int ic_action_show = 2130837696;
    public static final int ic_action_sort = 2130837697;
    public static final int ic_action_trash = 2130837698;
    public static final int ic_apps_dir = 2130837699;
    public static final int ic_capacity_left = 2130837700;
    public static final int ic_capacity_totle = 2130837701;
    public static final int ic_capacity_used = 2130837702;
    /**
     * The seven ic_category_ entries hold 2130837703 to 2130837709, in name order.
     */
    public static final int ic_category_apk = 2130837703;
    public static final int ic_category_document = 2130837704;
    public static final int ic_category_favorite = 2130837705;
    public static final int ic_category_music = 2130837706;
    public static final int ic_category_picture = 2130837707;
    public static final int ic_category_video = 2130837708;
    public static final int ic_category_zip = 2130837709;
    public static final int ic_cloud_disk = 2130837710;
    public static final int ic_disk_usage = 2130837711;
    /**
     * The ic_file_ entries run from 2130837712 to ic_file_zip at 2130837731. That is 20 ids, one
     * for each file-type name listed.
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
    /**
     * ic_file_unknown is an ordinary entry, 2130837728, with no special value. Any fallback use of
     * it has to be chosen by the code that reads the field.
     */
    public static final int ic_file_unknown = 2130837728;
    public static final int ic_file_video = 2130837729;
    public static final int ic_file_xml = 2130837730;
    public static final int ic_file_zip = 2130837731;
    public static final int ic_flag_copy = 2130837732;
    public static final int ic_flag_cut = 2130837733;
    public static final int ic_flow_menu = 2130837734;
    public static final int ic_folder = 2130837735;
    public static final int ic_ftp_seperator = 2130837736;
    public static final int ic_ftp_trans = 2130837737;
    public static final int ic_holo_light_breadcrumb_divider = 2130837738;
    public static final int ic_intranet_share = 2130837739;
    /**
     * The four ic_launcher names are consecutive, from 2130837740 to 2130837743.
     */
    public static final int ic_launcher = 2130837740;
    public static final int ic_launcher_image = 2130837741;
    public static final int ic_launcher_play_store = 2130837742;
    public static final int ic_launcher_text = 2130837743;
    public static final int ic_menu_more = 2130837744;
    public static final int ic_menu_plugin = 2130837745;
    public static final int ic_nav_ftp = 2130837746;
    public static final int ic_nav_sdcard = 2130837747;
    public static final int ic_network_places = 2130837748;
    public static final int ic_no_sdcard = 2130837749;
    public static final int ic_plugin_btn_bg = 2130837750;
    public static final int ic_plugin_installed = 2130837751;
    public static final int ic_plugin_item_bg = 2130837752;
    public static final int ic_plugin_list_divider = 2130837753;
    public static final int ic_plugin_separator = 2130837754;
    /**
     * The two ic_plugin_state_ entries differ by one, 2130837755 and 2130837756. Only the suffix
     * names tell them apart.
     */
    public static final int ic_plugin_state_download = 2130837755;
    public static final int ic_plugin_state_update = 2130837756;
    public static final int ic_revert = 2130837757;
    public static final int ic_root_explorer = 2130837758;
    public static final int ic_settings = 2130837759;
    public static final int ic_small_copy = 2130837760;
    public static final int ic_small_cut = 2130837761;
    public static final int ic_small_one = 2130837762;
    public static final int ic_splash = 2130837763;
    public static final int ic_splash_bg = 2130837764;
    public static final int ic_sys_ftp = 2130837765;
    public static final int ic_textedit_save = 2130837766;
    public static final int img_empty_view = 2130837767;
    /**
     * The lidroid_share_ entries fill 2130837768 to 2130837772. The next line breaks the plus-one
     * run.
     */
    public static final int lidroid_share_list_item_background = 2130837768;
    public static final int lidroid_share_popup_bottom_dark = 2130837769;
    public static final int lidroid_share_popup_center_dark = 2130837770;
    public static final int lidroid_share_popup_center_dark_bg = 2130837771;
    public static final int lidroid_share_popup_top_dark = 2130837772;
    /**
     * This value does not continue the run. The line above is 2130837772 and the line below is
     * 2130837773, but this entry is 2130837931. The plus-one count skips this line and resumes
     * below, so line position cannot be used to work out a value.
     */
    public static final int list_divider = 2130837931;
    /**
     * The run picks up where lidroid_share_popup_top_dark left it, 2130837772 + 1 = 2130837773, as
     * if list_divider were not there.
     */
    public static final int list_item_add = 2130837773;
    public static final int list_item_delete = 2130837774;
    /**
     * This is the second entry outside the run, at 2130837933, which is the largest value in the
     * class. The line below, list_separator_text_view_bg, continues the count at 2130837774 + 1 =
     * 2130837775.
     */
    public static final int list_item_normal_bg = 2130837933;
    public static final int list_separator_text_view_bg = 2130837775;
    public static final int loading_bg = 2130837776;
    public static final int loading_bg_tile = 2130837777;
    public static final int loading_style = 2130837778;
    public static final int menu_drawer_secondary_list_divider = 2130837779;
    /**
     * The nav_ entries, from nav_header_bg to nav_title_bg, take ten consecutive values,
     * 2130837780 to 2130837789.
     */
    public static final int nav_header_bg = 2130837780;
    public static final int nav_item_bg = 2130837781;
    public static final int nav_item_bg_normal = 2130837782;
    public static final int nav_item_bg_pressed = 2130837783;
    public static final int nav_item_bg_tile = 2130837784;
    public static final int nav_list_divider = 2130837785;
    public static final int nav_list_item_bg = 2130837786;
    public static final int nav_list_item_normal = 2130837787;
    public static final int nav_list_item_pressed = 2130837788;
    public static final int nav_title_bg = 2130837789;
    public static final int plugin_header_bg = 2130837790;
    public static final int plugin_installed_bg = 2130837791;
    public static final int popup_bottom_dark = 2130837792;
    public static final int popup_center_dark = 2130837793;
    public static final int popup_middle_dark_tile = 2130837794;
    public static final int popup_top_dark = 2130837795;
    /**
     * The pref_check names here are separate from btn_check and checkbox above. pref_check is
     * 2130837796, pref_check_off is 2130837797 and pref_check_on is 2130837798.
     */
    public static final int pref_check = 2130837796;
    public static final int pref_check_off = 2130837797;
    public static final int pref_check_on = 2130837798;
    public static final int preference_bg = 2130837799;
    public static final int preference_bg_tile = 2130837800;
    public static final int progress_main = 2130837801;
    public static final int progress_secondary = 2130837802;
    public static final int progress_small = 2130837803;
    public static final int rounded_text_bg = 2130837804;
    public static final int scrollbar_thumb_vertical = 2130837805;
    /**
     * This is the third entry outside the run, at 2130837930. scrollbar_thumb_vertical above is
     * 2130837805, and spinner_16 below is 2130837806, so the run goes straight past this line.
     */
    public static final int show_view_bg = 2130837930;
    public static final int spinner_16 = 2130837806;
    public static final int toast_frame = 2130837807;
    /**
     * Starts the names with the umeng_socialize_ prefix. They run from 2130837808 here to
     * umeng_socialize_x_button at 2130837929, so 2130837929 - 2130837808 + 1 = 122 entries, and
     * they close the plus-one run.
     */
    public static final int umeng_socialize_action_back = 2130837808;
    public static final int umeng_socialize_action_back_normal = 2130837809;
    public static final int umeng_socialize_action_back_selected = 2130837810;
    public static final int umeng_socialize_action_comment_normal = 2130837811;
    public static final int umeng_socialize_action_comment_selected = 2130837812;
    public static final int umeng_socialize_action_item_bg = 2130837813;
    public static final int umeng_socialize_action_like = 2130837814;
    public static final int umeng_socialize_action_personal_icon = 2130837815;
    public static final int umeng_socialize_action_personal_normal = 2130837816;
    public static final int umeng_socialize_action_personal_selected = 2130837817;
    public static final int umeng_socialize_action_share_icon = 2130837818;
    public static final int umeng_socialize_action_share_normal = 2130837819;
    public static final int umeng_socialize_action_share_selected = 2130837820;
    public static final int umeng_socialize_action_unlike = 2130837821;
    public static final int umeng_socialize_actionbar_bg = 2130837822;
    /**
     * The at_ names follow the same scheme as the others. The plain, label, normal, search and
     * selected entries get 2130837823 to 2130837827 in name order.
     */
    public static final int umeng_socialize_at_button = 2130837823;
    public static final int umeng_socialize_at_label_bg = 2130837824;
    public static final int umeng_socialize_at_normal = 2130837825;
    public static final int umeng_socialize_at_search_bg = 2130837826;
    public static final int umeng_socialize_at_selected = 2130837827;
    public static final int umeng_socialize_bind_bg = 2130837828;
    public static final int umeng_socialize_bind_bt = 2130837829;
    public static final int umeng_socialize_bind_select_bg = 2130837830;
    public static final int umeng_socialize_button_blue = 2130837831;
    public static final int umeng_socialize_button_grey = 2130837832;
    public static final int umeng_socialize_button_grey_blue = 2130837833;
    public static final int umeng_socialize_button_login = 2130837834;
    public static final int umeng_socialize_button_login_normal = 2130837835;
    public static final int umeng_socialize_button_login_pressed = 2130837836;
    public static final int umeng_socialize_button_red = 2130837837;
    public static final int umeng_socialize_button_red_blue = 2130837838;
    public static final int umeng_socialize_button_white = 2130837839;
    public static final int umeng_socialize_button_white_blue = 2130837840;
    public static final int umeng_socialize_checked = 2130837841;
    public static final int umeng_socialize_comment_bg = 2130837842;
    public static final int umeng_socialize_comment_icon = 2130837843;
    public static final int umeng_socialize_comment_item_bg_shape = 2130837844;
    public static final int umeng_socialize_comment_normal = 2130837845;
    public static final int umeng_socialize_comment_selected = 2130837846;
    public static final int umeng_socialize_commnet_header_bg = 2130837847;
    public static final int umeng_socialize_default_avatar = 2130837848;
    public static final int umeng_socialize_divider_line = 2130837849;
    /**
     * Each _off and _on pair in this group differs by one, with _off first because it sorts first.
     * For example, douban_off is 2130837850 and douban_on is 2130837851.
     */
    public static final int umeng_socialize_douban_off = 2130837850;
    public static final int umeng_socialize_douban_on = 2130837851;
    public static final int umeng_socialize_facebook = 2130837852;
    public static final int umeng_socialize_fetch_image = 2130837853;
    public static final int umeng_socialize_fetch_image_disabled = 2130837854;
    public static final int umeng_socialize_fetch_location = 2130837855;
    public static final int umeng_socialize_fetch_location_disabled = 2130837856;
    public static final int umeng_socialize_gmail = 2130837857;
    public static final int umeng_socialize_google = 2130837858;
    public static final int umeng_socialize_input_bar = 2130837859;
    public static final int umeng_socialize_light_bar_bg = 2130837860;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837861;
    public static final int umeng_socialize_location_grey = 2130837862;
    public static final int umeng_socialize_location_ic = 2130837863;
    public static final int umeng_socialize_location_mark = 2130837864;
    public static final int umeng_socialize_location_off = 2130837865;
    public static final int umeng_socialize_location_on = 2130837866;
    public static final int umeng_socialize_nav_bar_bg = 2130837867;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837868;
    public static final int umeng_socialize_oauth_check = 2130837869;
    public static final int umeng_socialize_oauth_check_off = 2130837870;
    public static final int umeng_socialize_oauth_check_on = 2130837871;
    public static final int umeng_socialize_pulltorefresh_arrow = 2130837872;
    public static final int umeng_socialize_pv = 2130837873;
    public static final int umeng_socialize_qq_login = 2130837874;
    public static final int umeng_socialize_qq_off = 2130837875;
    public static final int umeng_socialize_qq_on = 2130837876;
    public static final int umeng_socialize_qzone_off = 2130837877;
    public static final int umeng_socialize_qzone_on = 2130837878;
    public static final int umeng_socialize_refersh = 2130837879;
    public static final int umeng_socialize_renren_off = 2130837880;
    public static final int umeng_socialize_renren_on = 2130837881;
    public static final int umeng_socialize_search_icon = 2130837882;
    public static final int umeng_socialize_shape_bt = 2130837883;
    public static final int umeng_socialize_shape_cyan = 2130837884;
    public static final int umeng_socialize_shape_hollow_grey = 2130837885;
    public static final int umeng_socialize_shape_red = 2130837886;
    public static final int umeng_socialize_shape_solid_black = 2130837887;
    public static final int umeng_socialize_shape_solid_grey = 2130837888;
    public static final int umeng_socialize_shape_yellow = 2130837889;
    public static final int umeng_socialize_share_music = 2130837890;
    public static final int umeng_socialize_share_pic = 2130837891;
    public static final int umeng_socialize_share_to_button = 2130837892;
    public static final int umeng_socialize_share_transparent_corner = 2130837893;
    public static final int umeng_socialize_share_video = 2130837894;
    public static final int umeng_socialize_shareboard_item_background = 2130837895;
    public static final int umeng_socialize_sidebar_normal = 2130837896;
    public static final int umeng_socialize_sidebar_selected = 2130837897;
    public static final int umeng_socialize_sidebar_selector = 2130837898;
    public static final int umeng_socialize_sina_off = 2130837899;
    public static final int umeng_socialize_sina_on = 2130837900;
    public static final int umeng_socialize_slate_bg = 2130837901;
    public static final int umeng_socialize_sms = 2130837902;
    /**
     * The switchbutton_ and switchimage_ entries are seven names with consecutive values from
     * 2130837903 to 2130837909.
     */
    public static final int umeng_socialize_switchbutton_bottom = 2130837903;
    public static final int umeng_socialize_switchbutton_btn_pressed = 2130837904;
    public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837905;
    public static final int umeng_socialize_switchbutton_frame = 2130837906;
    public static final int umeng_socialize_switchbutton_mask = 2130837907;
    public static final int umeng_socialize_switchimage_choose = 2130837908;
    public static final int umeng_socialize_switchimage_unchoose = 2130837909;
    public static final int umeng_socialize_title_back_bt = 2130837910;
    public static final int umeng_socialize_title_back_bt_normal = 2130837911;
    public static final int umeng_socialize_title_back_bt_selected = 2130837912;
    public static final int umeng_socialize_title_right_bt = 2130837913;
    public static final int umeng_socialize_title_right_bt_normal = 2130837914;
    public static final int umeng_socialize_title_right_bt_selected = 2130837915;
    /**
     * The four title_tab_ names in normal and pressed form, together with the two button names
     * above them, take the six values 2130837916 to 2130837921.
     */
    public static final int umeng_socialize_title_tab_button_left = 2130837916;
    public static final int umeng_socialize_title_tab_button_right = 2130837917;
    public static final int umeng_socialize_title_tab_left_normal = 2130837918;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837919;
    public static final int umeng_socialize_title_tab_right_normal = 2130837920;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837921;
    public static final int umeng_socialize_twitter = 2130837922;
    public static final int umeng_socialize_tx_off = 2130837923;
    public static final int umeng_socialize_tx_on = 2130837924;
    public static final int umeng_socialize_ucenter_hbg = 2130837925;
    public static final int umeng_socialize_wechat = 2130837926;
    public static final int umeng_socialize_window_shadow_pad = 2130837927;
    public static final int umeng_socialize_wxcircle = 2130837928;
    /**
     * This is the last value of the plus-one run. From 2130837504 to here there are 2130837929 -
     * 2130837504 + 1 = 426 entries.
     */
    public static final int umeng_socialize_x_button = 2130837929;
    /**
     * This is the fourth entry outside the run, placed after the umeng_socialize_ names though its
     * name sorts near capacity_progress_bar. Its value, 2130837932, completes the block 2130837930
     * to 2130837933 with show_view_bg, list_divider and list_item_normal_bg. All 430 values here
     * are therefore distinct and fill 2130837504 to 2130837933 with no gap. Any new field must
     * take a value outside that range or it will collide with an existing one.
     */
    public static final int capacity_progress_color = 2130837932;
}
