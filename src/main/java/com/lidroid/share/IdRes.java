/*
 * Holds int ids for views, with fields in character-code order by name rather than by value. Most
 * are compile-time constants, which javac copies into each class that reads them. Nine are blank
 * finals set in the static block below, so reads of those go through IdRes at run time and first
 * trigger its class initialization.
 */
package com.lidroid.share;

public final class IdRes {
    /**
     * Ids without the umeng_socialize_ prefix mix generic names such as header, listView, title
     * and webView with this package's own share and test views.
     */
    public static final int header = 2131427606;
    public static final int listView = 2131427471;
    /**
     * Blank final: it has no value here and is assigned in the static block, so it is not a
     * constant expression and cannot be used as a switch case label.
     */
    public static final int preview_view;
    public static final int progress_bar_parent = 2131427621;
    /**
     * The four pull_to_refresh_ ids (image, progress, text, updated_at) have consecutive values,
     * though progress comes before image by value.
     */
    public static final int pull_to_refresh_image = 2131427645;
    public static final int pull_to_refresh_progress = 2131427644;
    public static final int pull_to_refresh_text = 2131427646;
    public static final int pull_to_refresh_updated_at = 2131427647;
    public static final int qr_code_img;
    public static final int qr_code_info;
    public static final int search_text = 2131427574;
    public static final int section = 2131427570;
    /**
     * share_file_name, share_way and share_way_list, like the qr_code_ ids, get their values only
     * when the static block runs.
     */
    public static final int share_file_name;
    public static final int share_way;
    /**
     * ChooseShareWayActivity passes this to findViewById on the choose_share_ways layout and casts
     * the result to ListView. If no view there has this id, the call returns null and the
     * following setAdapter throws a NullPointerException.
     */
    public static final int share_way_list;
    public static final int slideBar = 2131427575;
    /**
     * ShareTestActivity looks this up in the main layout and casts it to Button. A mismatch leaves
     * a null view, and setOnClickListener then throws a NullPointerException.
     */
    public static final int test_btn;
    public static final int title = 2131427390;
    public static final int txt_result;
    /**
     * The umeng_socialize_action_ ids pair an _im and a _tv name for comment, pv, share and
     * user_center, while like has only _tv.
     */
    public static final int umeng_socialize_action_comment_im = 2131427555;
    public static final int umeng_socialize_action_comment_tv = 2131427556;
    public static final int umeng_socialize_action_like_tv = 2131427560;
    public static final int umeng_socialize_action_pv_im = 2131427568;
    public static final int umeng_socialize_action_pv_tv = 2131427569;
    public static final int umeng_socialize_action_share_im = 2131427563;
    public static final int umeng_socialize_action_share_tv = 2131427564;
    public static final int umeng_socialize_action_user_center_im = 2131427566;
    public static final int umeng_socialize_action_user_center_tv = 2131427567;
    /**
     * The alert ids name a body, a button and a footer; their values are not in name order, with
     * footer falling between body and button.
     */
    public static final int umeng_socialize_alert_body = 2131427578;
    public static final int umeng_socialize_alert_button = 2131427580;
    public static final int umeng_socialize_alert_footer = 2131427579;
    public static final int umeng_socialize_avatar_imv = 2131427571;
    /**
     * The bind_ ids are listed as cancel, douban, no_tip, qzone, renren, sina and tel, but by
     * value they run qzone, tel, sina, renren, douban, no_tip, cancel.
     */
    public static final int umeng_socialize_bind_cancel = 2131427587;
    public static final int umeng_socialize_bind_douban = 2131427585;
    public static final int umeng_socialize_bind_no_tip = 2131427586;
    public static final int umeng_socialize_bind_qzone = 2131427581;
    public static final int umeng_socialize_bind_renren = 2131427584;
    public static final int umeng_socialize_bind_sina = 2131427583;
    public static final int umeng_socialize_bind_tel = 2131427582;
    /**
     * The comment_ ids cover an item with its avatar, name, content, time, profile_gp and
     * has_location views, plus the list, its progress view, comment_write and comment_bt.
     */
    public static final int umeng_socialize_comment_avatar = 2131427590;
    public static final int umeng_socialize_comment_bt = 2131427554;
    public static final int umeng_socialize_comment_item = 2131427588;
    public static final int umeng_socialize_comment_item_content = 2131427592;
    public static final int umeng_socialize_comment_item_has_location = 2131427594;
    public static final int umeng_socialize_comment_item_name = 2131427591;
    public static final int umeng_socialize_comment_item_profile_gp = 2131427589;
    public static final int umeng_socialize_comment_item_time = 2131427593;
    public static final int umeng_socialize_comment_list = 2131427604;
    public static final int umeng_socialize_comment_list_progress = 2131427605;
    public static final int umeng_socialize_comment_more_root = 2131427598;
    public static final int umeng_socialize_comment_write = 2131427603;
    public static final int umeng_socialize_content = 2131427599;
    public static final int umeng_socialize_divider = 2131427673;
    /**
     * first_area and first_area_title pair with second_area and second_area_title further down;
     * each title's value is one below its area's.
     */
    public static final int umeng_socialize_first_area = 2131427610;
    public static final int umeng_socialize_first_area_title = 2131427609;
    public static final int umeng_socialize_follow = 2131427618;
    public static final int umeng_socialize_follow_check = 2131427619;
    /**
     * The full_alert_dialog_ ids name a divider and, for each item, an icon, a text and a status
     * view.
     */
    public static final int umeng_socialize_full_alert_dialog_divider = 2131427616;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131427613;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131427615;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131427614;
    public static final int umeng_socialize_funcation_area = 2131427553;
    public static final int umeng_socialize_ic = 2131427661;
    public static final int umeng_socialize_icon = 2131427670;
    public static final int umeng_socialize_info = 2131427597;
    public static final int umeng_socialize_like_bt = 2131427557;
    public static final int umeng_socialize_like_bt_progress = 2131427561;
    public static final int umeng_socialize_like_bt_show = 2131427558;
    public static final int umeng_socialize_like_icon = 2131427559;
    public static final int umeng_socialize_line_edit = 2131427602;
    public static final int umeng_socialize_line_serach = 2131427573;
    public static final int umeng_socialize_load_error = 2131427659;
    public static final int umeng_socialize_location_ic = 2131427627;
    public static final int umeng_socialize_location_progressbar = 2131427628;
    public static final int umeng_socialize_loginAddr = 2131427666;
    public static final int umeng_socialize_loginButton = 2131427665;
    public static final int umeng_socialize_loginNm = 2131427663;
    public static final int umeng_socialize_login_switch = 2131427664;
    public static final int umeng_socialize_map = 2131427595;
    public static final int umeng_socialize_map_invisable = 2131427596;
    public static final int umeng_socialize_msg = 2131427671;
    public static final int umeng_socialize_pb = 2131427601;
    /**
     * The post_ ids from post_comment_bottom_area to post_ws_area share one prefix, but their
     * values are interleaved rather than grouped by name.
     */
    public static final int umeng_socialize_post_comment_bottom_area = 2131427623;
    public static final int umeng_socialize_post_comment_edittext = 2131427630;
    public static final int umeng_socialize_post_comment_fetch_img = 2131427624;
    public static final int umeng_socialize_post_comment_location = 2131427625;
    public static final int umeng_socialize_post_comment_previewImg = 2131427626;
    public static final int umeng_socialize_post_comment_titlebar = 2131427622;
    public static final int umeng_socialize_post_cws_ic = 2131427631;
    public static final int umeng_socialize_post_cws_selected = 2131427632;
    public static final int umeng_socialize_post_fetch_image = 2131427636;
    public static final int umeng_socialize_post_ws_area = 2131427629;
    public static final int umeng_socialize_progress = 2131427576;
    public static final int umeng_socialize_second_area = 2131427612;
    public static final int umeng_socialize_second_area_title = 2131427611;
    public static final int umeng_socialize_share_area = 2131427667;
    public static final int umeng_socialize_share_at = 2131427638;
    public static final int umeng_socialize_share_bottom_area = 2131427635;
    public static final int umeng_socialize_share_bt = 2131427562;
    public static final int umeng_socialize_share_config_area = 2131427669;
    public static final int umeng_socialize_share_edittext = 2131427642;
    public static final int umeng_socialize_share_location = 2131427637;
    /**
     * The three share_previewImg ids are not in value order: remove sits between the image and its
     * progressbar.
     */
    public static final int umeng_socialize_share_previewImg = 2131427639;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131427641;
    public static final int umeng_socialize_share_previewImg_remove = 2131427640;
    public static final int umeng_socialize_share_root = 2131427633;
    public static final int umeng_socialize_share_titlebar = 2131427634;
    public static final int umeng_socialize_share_tv = 2131427668;
    public static final int umeng_socialize_share_word_num = 2131427643;
    public static final int umeng_socialize_shareboard_image = 2131427648;
    public static final int umeng_socialize_shareboard_pltform_name = 2131427649;
    public static final int umeng_socialize_spinner_img = 2131427650;
    public static final int umeng_socialize_spinner_txt = 2131427651;
    public static final int umeng_socialize_text = 2131427600;
    public static final int umeng_socialize_text_view = 2131427572;
    public static final int umeng_socialize_tipinfo = 2131427577;
    public static final int umeng_socialize_title = 2131427607;
    /**
     * By value the title ids run leftBt, middleTv, middle_tab, then title_middle_left and
     * title_middle_right, then rightBt and rightBt_progress.
     */
    public static final int umeng_socialize_title_bar_leftBt = 2131427652;
    public static final int umeng_socialize_title_bar_middleTv = 2131427653;
    public static final int umeng_socialize_title_bar_middle_tab = 2131427654;
    public static final int umeng_socialize_title_bar_rightBt = 2131427657;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131427658;
    public static final int umeng_socialize_title_middle_left = 2131427655;
    public static final int umeng_socialize_title_middle_right = 2131427656;
    public static final int umeng_socialize_title_tv = 2131427662;
    public static final int umeng_socialize_titlebar = 2131427617;
    public static final int umeng_socialize_toggle = 2131427672;
    public static final int umeng_socialize_ucenter_info = 2131427660;
    public static final int umeng_socialize_user_center_bt = 2131427565;
    public static final int umeng_xp_ScrollView = 2131427608;
    public static final int viewfinder_view;
    public static final int webView = 2131427620;

    static {
        // Runs once, at IdRes class initialization, and gives each of the nine blank finals its
        // one value. The compiler rejects the class if any of them is left unassigned or assigned
        // twice.
        preview_view = 2131427531;
        qr_code_img = 2131427551;
        qr_code_info = 2131427552;
        share_file_name = 2131427550;
        share_way = 2131427549;
        share_way_list = 2131427412;
        test_btn = 2131427470;
        txt_result = 2131427533;
        viewfinder_view = 2131427532;
    }
}
