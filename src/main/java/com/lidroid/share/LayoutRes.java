/*
 * Holds int ids for layout resources. Five package layouts are set in the static block, and the
 * rest, all umeng_socialize_ ones, are compile-time constants.
 */
package com.lidroid.share;

public final class LayoutRes {
    /**
     * Blank finals assigned in the static block. ChooseShareWayActivity passes choose_share_ways
     * to setContentView, so a value that names no layout makes that call throw at run time.
     */
    public static final int choose_share_ways;
    /**
     * ShareTestActivity inflates main, which must contain the test_btn view that it then looks up.
     */
    public static final int main;
    public static final int qr_capture;
    public static final int share_list_item;
    public static final int share_qr_code;
    /**
     * Constant layout ids are inlined into callers at compile time, so changing one here has no
     * effect on classes already compiled until they are rebuilt.
     */
    public static final int umeng_socialize_actionbar = 2130903145;
    public static final int umeng_socialize_at_item = 2130903146;
    public static final int umeng_socialize_at_overlay = 2130903147;
    public static final int umeng_socialize_at_view = 2130903148;
    public static final int umeng_socialize_base_alert_dialog = 2130903149;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903150;
    public static final int umeng_socialize_bind_select_dialog = 2130903151;
    public static final int umeng_socialize_comment_content = 2130903152;
    public static final int umeng_socialize_comment_detail = 2130903153;
    public static final int umeng_socialize_comment_detail_nomap = 2130903154;
    public static final int umeng_socialize_comment_item = 2130903155;
    public static final int umeng_socialize_comment_more = 2130903156;
    public static final int umeng_socialize_comment_view = 2130903157;
    public static final int umeng_socialize_composer_header = 2130903158;
    public static final int umeng_socialize_failed_load_page = 2130903159;
    public static final int umeng_socialize_full_alert_dialog = 2130903160;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903161;
    public static final int umeng_socialize_full_curtain = 2130903162;
    public static final int umeng_socialize_oauth_dialog = 2130903163;
    public static final int umeng_socialize_post_comment = 2130903164;
    public static final int umeng_socialize_post_comment_platform = 2130903165;
    public static final int umeng_socialize_post_share = 2130903166;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903167;
    public static final int umeng_socialize_shareboard_item = 2130903168;
    public static final int umeng_socialize_simple_spinner_item = 2130903169;
    public static final int umeng_socialize_titile_bar = 2130903170;
    public static final int umeng_socialize_titile_bar_comment = 2130903171;
    public static final int umeng_socialize_ucenter = 2130903172;
    public static final int umeng_socialize_ucenter_platform_item = 2130903173;

    static {
        // Executed once on first use of LayoutRes; each blank final above gets exactly one
        // assignment, which the compiler checks.
        choose_share_ways = 2130903072;
        main = 2130903102;
        qr_capture = 2130903133;
        share_list_item = 2130903140;
        share_qr_code = 2130903141;
    }
}
