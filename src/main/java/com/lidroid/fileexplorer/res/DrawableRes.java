/*
 * Gives each of a fixed set of names an int constant, and every value has 0x7f02 as its upper 16
 * bits, so only the low half tells two constants apart. The fields are static, final and set from
 * literals, which makes them compile-time constants: a class that reads one gets the value copied
 * into its own bytecode, so every such class must be recompiled after a value here changes. The
 * values rise strictly in declaration order, and no value is given twice. Nothing here holds state
 * or depends on the order of calls.
 */
package com.lidroid.fileexplorer.res;

/**
 * Final, so no subclass can be declared. Every member is static, so callers name the class and
 * never need an instance. Each value is a distinct compile-time constant, so any of them can share
 * one switch as case labels. Giving two names the same value would make such a switch fail to
 * compile.
 */
public final class DrawableRes {

    /**
     * The values from here through abs__toast_frame form one unbroken run, 0x7f020000 to
     * 0x7f020075. 0x75 plus one is 118, which is the number of names in that span, so a new
     * constant cannot take any value in it without colliding. The top byte 0x7f keeps the sign bit
     * clear, so this value and every later one in the class is positive.
     */
    public static final int ab_actionmode_background = 0x7f020000;
    public static final int ab_actionmode_split = 0x7f020001;
    public static final int ab_background = 0x7f020002;
    public static final int ab_background_split = 0x7f020003;
    public static final int ab_bottom_bg = 0x7f020004;
    public static final int ab_item_background = 0x7f020005;
    /**
     * Names with the abs__ prefix start at low half 0x0006 and climb by one per line. Counting
     * 0x0075 minus 0x0006 plus one gives 112, matching the 112 abs__ names through
     * abs__toast_frame.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020006;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020007;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020008;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020009;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f02000a;
    public static final int abs__ab_share_pack_holo_dark = 0x7f02000b;
    public static final int abs__ab_share_pack_holo_light = 0x7f02000c;
    public static final int abs__ab_solid_dark_holo = 0x7f02000d;
    public static final int abs__ab_solid_light_holo = 0x7f02000e;
    public static final int abs__ab_solid_shadow_holo = 0x7f02000f;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f020010;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f020011;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f020012;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f020013;
    public static final int abs__ab_transparent_dark_holo = 0x7f020014;
    public static final int abs__ab_transparent_light_holo = 0x7f020015;
    public static final int abs__activated_background_holo_dark = 0x7f020016;
    public static final int abs__activated_background_holo_light = 0x7f020017;
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020018;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020019;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f02001a;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f02001b;
    public static final int abs__btn_cab_done_holo_dark = 0x7f02001c;
    public static final int abs__btn_cab_done_holo_light = 0x7f02001d;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f02001e;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001f;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f020020;
    public static final int abs__cab_background_bottom_holo_light = 0x7f020021;
    public static final int abs__cab_background_top_holo_dark = 0x7f020022;
    public static final int abs__cab_background_top_holo_light = 0x7f020023;
    public static final int abs__ic_ab_back_holo_dark = 0x7f020024;
    public static final int abs__ic_ab_back_holo_light = 0x7f020025;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020026;
    public static final int abs__ic_cab_done_holo_light = 0x7f020027;
    public static final int abs__ic_clear = 0x7f020028;
    public static final int abs__ic_clear_disabled = 0x7f020029;
    public static final int abs__ic_clear_holo_light = 0x7f02002a;
    public static final int abs__ic_clear_normal = 0x7f02002b;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f02002c;
    public static final int abs__ic_clear_search_api_holo_light = 0x7f02002d;
    public static final int abs__ic_commit_search_api_holo_dark = 0x7f02002e;
    public static final int abs__ic_commit_search_api_holo_light = 0x7f02002f;
    public static final int abs__ic_go = 0x7f020030;
    public static final int abs__ic_go_search_api_holo_light = 0x7f020031;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f020032;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f020033;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020034;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020035;
    public static final int abs__ic_menu_share_holo_dark = 0x7f020036;
    public static final int abs__ic_menu_share_holo_light = 0x7f020037;
    public static final int abs__ic_search = 0x7f020038;
    public static final int abs__ic_search_api_holo_light = 0x7f020039;
    public static final int abs__ic_voice_search = 0x7f02003a;
    public static final int abs__ic_voice_search_api_holo_light = 0x7f02003b;
    public static final int abs__item_background_holo_dark = 0x7f02003c;
    public static final int abs__item_background_holo_light = 0x7f02003d;
    public static final int abs__list_activated_holo = 0x7f02003e;
    public static final int abs__list_divider_holo_dark = 0x7f02003f;
    public static final int abs__list_divider_holo_light = 0x7f020040;
    public static final int abs__list_focused_holo = 0x7f020041;
    public static final int abs__list_longpressed_holo = 0x7f020042;
    public static final int abs__list_pressed_holo_dark = 0x7f020043;
    public static final int abs__list_pressed_holo_light = 0x7f020044;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f020045;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020046;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020047;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020048;
    public static final int abs__list_selector_holo_dark = 0x7f020049;
    public static final int abs__list_selector_holo_light = 0x7f02004a;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f02004b;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f02004c;
    public static final int abs__progress_bg_holo_dark = 0x7f02004d;
    public static final int abs__progress_bg_holo_light = 0x7f02004e;
    public static final int abs__progress_horizontal_holo_dark = 0x7f02004f;
    public static final int abs__progress_horizontal_holo_light = 0x7f020050;
    public static final int abs__progress_medium_holo = 0x7f020051;
    public static final int abs__progress_primary_holo_dark = 0x7f020052;
    public static final int abs__progress_primary_holo_light = 0x7f020053;
    public static final int abs__progress_secondary_holo_dark = 0x7f020054;
    public static final int abs__progress_secondary_holo_light = 0x7f020055;
    public static final int abs__search_dropdown_dark = 0x7f020056;
    public static final int abs__search_dropdown_light = 0x7f020057;
    public static final int abs__spinner_48_inner_holo = 0x7f020058;
    public static final int abs__spinner_48_outer_holo = 0x7f020059;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f02005a;
    public static final int abs__spinner_ab_default_holo_light = 0x7f02005b;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f02005c;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f02005d;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f02005e;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f02005f;
    public static final int abs__spinner_ab_holo_dark = 0x7f020060;
    public static final int abs__spinner_ab_holo_light = 0x7f020061;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f020062;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f020063;
    public static final int abs__tab_indicator_ab_holo = 0x7f020064;
    public static final int abs__tab_selected_focused_holo = 0x7f020065;
    public static final int abs__tab_selected_holo = 0x7f020066;
    public static final int abs__tab_selected_pressed_holo = 0x7f020067;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020068;
    public static final int abs__textfield_search_default_holo_dark = 0x7f020069;
    public static final int abs__textfield_search_default_holo_light = 0x7f02006a;
    public static final int abs__textfield_search_right_default_holo_dark = 0x7f02006b;
    public static final int abs__textfield_search_right_default_holo_light = 0x7f02006c;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7f02006d;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7f02006e;
    public static final int abs__textfield_search_selected_holo_dark = 0x7f02006f;
    public static final int abs__textfield_search_selected_holo_light = 0x7f020070;
    public static final int abs__textfield_searchview_holo_dark = 0x7f020071;
    public static final int abs__textfield_searchview_holo_light = 0x7f020072;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7f020073;
    public static final int abs__textfield_searchview_right_holo_light = 0x7f020074;
    /**
     * This is the highest value of the opening run. The next constant jumps to 0x7f02007c, so 0x76
     * through 0x7b are held by no constant in this class.
     */
    public static final int abs__toast_frame = 0x7f020075;
    /**
     * Opens a three-value run, 0x7c to 0x7e. The value 0x7f02007f is then skipped before
     * bg_list_item.
     */
    public static final int bg_grid_item = 0x7f02007c;
    public static final int bg_grid_item_normal = 0x7f02007d;
    public static final int bg_grid_item_pressed = 0x7f02007e;
    /**
     * From 0x7f020080 the values climb by one through btn_check_on at 0x7f020094. Counting 0x94
     * minus 0x80 plus one gives 21 constants with no hole between them.
     */
    public static final int bg_list_item = 0x7f020080;
    public static final int bg_list_item_normal = 0x7f020081;
    public static final int bg_list_item_pressed = 0x7f020082;
    /**
     * The twelve values from 0x83 to 0x8e come in four groups of three. Each group keeps the same
     * order of names: the unsuffixed name, then _normal, then _pressed, each one above the last.
     */
    public static final int bg_preference_bottom = 0x7f020083;
    public static final int bg_preference_bottom_normal = 0x7f020084;
    public static final int bg_preference_bottom_pressed = 0x7f020085;
    public static final int bg_preference_middle = 0x7f020086;
    public static final int bg_preference_middle_normal = 0x7f020087;
    public static final int bg_preference_middle_pressed = 0x7f020088;
    public static final int bg_preference_single = 0x7f020089;
    public static final int bg_preference_single_normal = 0x7f02008a;
    public static final int bg_preference_single_pressed = 0x7f02008b;
    public static final int bg_preference_top = 0x7f02008c;
    public static final int bg_preference_top_normal = 0x7f02008d;
    public static final int bg_preference_top_pressed = 0x7f02008e;
    /**
     * The btn_check names fill 0x8f to 0x94 and close the run. checkbox then jumps by five to
     * 0x99, so 0x95 to 0x98 are held by nothing here.
     */
    public static final int btn_check = 0x7f02008f;
    public static final int btn_check_item = 0x7f020090;
    public static final int btn_check_item_off = 0x7f020091;
    public static final int btn_check_item_on = 0x7f020092;
    public static final int btn_check_off = 0x7f020093;
    public static final int btn_check_on = 0x7f020094;
    /**
     * Seven consecutive values, 0x99 through 0x9f, end at dialog_edit_text.
     */
    public static final int checkbox = 0x7f020099;
    public static final int checkbox_black = 0x7f02009a;
    public static final int checkbox_black_checked = 0x7f02009b;
    public static final int checkbox_black_unchecked = 0x7f02009c;
    public static final int checkbox_checked = 0x7f02009d;
    public static final int checkbox_unchecked = 0x7f02009e;
    public static final int dialog_edit_text = 0x7f02009f;
    /**
     * Skips 0xa0 and stands alone at 0xa1. The next name jumps to 0xa5, leaving 0xa2 to 0xa4 free
     * in this class.
     */
    public static final int edit_text_cursor = 0x7f0200a1;
    /**
     * Values resume at 0xa5 and run without a hole through ic_action_info at 0xbb. Counting 0xbb
     * minus 0xa5 plus one gives 23 constants.
     */
    public static final int ic_ab_back = 0x7f0200a5;
    public static final int ic_ab_clear = 0x7f0200a6;
    public static final int ic_ab_clipboard = 0x7f0200a7;
    public static final int ic_ab_menu = 0x7f0200a8;
    public static final int ic_ab_open = 0x7f0200a9;
    public static final int ic_ab_permission = 0x7f0200aa;
    public static final int ic_ab_search = 0x7f0200ab;
    public static final int ic_ab_select_invert = 0x7f0200ac;
    public static final int ic_ab_selectall = 0x7f0200ad;
    public static final int ic_ab_send = 0x7f0200ae;
    public static final int ic_ab_separator = 0x7f0200af;
    public static final int ic_ab_share = 0x7f0200b0;
    public static final int ic_ab_shortcut = 0x7f0200b1;
    public static final int ic_ab_title_menu = 0x7f0200b2;
    public static final int ic_ab_zip = 0x7f0200b3;
    public static final int ic_action_add = 0x7f0200b4;
    public static final int ic_action_copy = 0x7f0200b5;
    public static final int ic_action_cut = 0x7f0200b6;
    public static final int ic_action_delete = 0x7f0200b7;
    public static final int ic_action_edit = 0x7f0200b8;
    public static final int ic_action_favorite = 0x7f0200b9;
    public static final int ic_action_heart_break = 0x7f0200ba;
    public static final int ic_action_info = 0x7f0200bb;
    /**
     * Skips 0xbc and 0xbd. From here ic_action_layout through ic_apps_dir fill 0xbe to 0xc3 in six
     * steps of one.
     */
    public static final int ic_action_layout = 0x7f0200be;
    public static final int ic_action_mode_close = 0x7f0200bf;
    public static final int ic_action_show = 0x7f0200c0;
    public static final int ic_action_sort = 0x7f0200c1;
    public static final int ic_action_trash = 0x7f0200c2;
    public static final int ic_apps_dir = 0x7f0200c3;
    /**
     * A jump of thirteen, from 0xc3 to 0xd0, opens the ic_file names. Together with the four names
     * after them they cover 0xd0 to 0xe7, which is 24 consecutive values.
     */
    public static final int ic_file_apk = 0x7f0200d0;
    public static final int ic_file_audio = 0x7f0200d1;
    public static final int ic_file_binary = 0x7f0200d2;
    public static final int ic_file_doc = 0x7f0200d3;
    public static final int ic_file_epub = 0x7f0200d4;
    public static final int ic_file_html = 0x7f0200d5;
    public static final int ic_file_image = 0x7f0200d6;
    public static final int ic_file_ini = 0x7f0200d7;
    public static final int ic_file_jar = 0x7f0200d8;
    public static final int ic_file_log = 0x7f0200d9;
    public static final int ic_file_lrc = 0x7f0200da;
    public static final int ic_file_pdf = 0x7f0200db;
    public static final int ic_file_rar = 0x7f0200dc;
    public static final int ic_file_share = 0x7f0200dd;
    public static final int ic_file_text = 0x7f0200de;
    public static final int ic_file_theme = 0x7f0200df;
    public static final int ic_file_unknown = 0x7f0200e0;
    public static final int ic_file_video = 0x7f0200e1;
    public static final int ic_file_xml = 0x7f0200e2;
    public static final int ic_file_zip = 0x7f0200e3;
    /**
     * Carries straight on from ic_file_zip at 0xe3 with no gap, so a value added between the two
     * groups would have to renumber one side.
     */
    public static final int ic_flag_copy = 0x7f0200e4;
    public static final int ic_flag_cut = 0x7f0200e5;
    public static final int ic_flow_menu = 0x7f0200e6;
    public static final int ic_folder = 0x7f0200e7;
    /**
     * Gaps widen from here. The ranges 0xe8 to 0xeb, 0xed to 0xef and 0xf1 to 0x106 are held by no
     * constant in this class.
     */
    public static final int ic_launcher = 0x7f0200ec;
    public static final int ic_menu_more = 0x7f0200f0;
    /**
     * At 0x0107 the low half first passes 0xff. Any code that splits these values must keep at
     * least the full low 16 bits to tell this constant from the earlier ones.
     */
    public static final int img_empty_view = 0x7f020107;
    /**
     * Stands alone at 0x10f. Neighbours sit at 0x107 below and 0x120 above.
     */
    public static final int list_separator_text_view_bg = 0x7f02010f;
    /**
     * The popup and pref_check names sit in one unbroken run, 0x120 through 0x126.
     */
    public static final int popup_bottom_dark = 0x7f020120;
    public static final int popup_center_dark = 0x7f020121;
    public static final int popup_middle_dark_tile = 0x7f020122;
    public static final int popup_top_dark = 0x7f020123;
    public static final int pref_check = 0x7f020124;
    public static final int pref_check_off = 0x7f020125;
    public static final int pref_check_on = 0x7f020126;
    /**
     * Placed at 0x12b, after a gap of four. The last three constants take 0x12d to 0x12f, so only
     * 0x12c lies unheld between them.
     */
    public static final int progress_small = 0x7f02012b;
    public static final int scrollbar_thumb_vertical = 0x7f02012d;
    public static final int spinner_16 = 0x7f02012e;
    /**
     * This is the largest value in the class. A constant added after it keeps the rising order
     * only if its value is above 0x7f02012f.
     */
    public static final int toast_frame = 0x7f02012f;

}
