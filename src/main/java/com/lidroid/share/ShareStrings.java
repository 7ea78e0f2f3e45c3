/*
 * Exposes string resource ids as int constants, so code such as QrCodeActivity can pass them to
 * getString. The values are compile-time constants, which means callers build the number itself
 * into their code instead of looking it up. They must therefore stay in step with the resource
 * table the app actually packages. A mismatch resolves to another string, or throws
 * Resources.NotFoundException if no resource has that id.
 */
package com.lidroid.share;

/**
 * String resource ids.
 */
public final class ShareStrings {
    public static final int app_name = 2131230720;

    public static final int capture_title = 2131230721;
    public static final int capture_tip = 2131230722;

    public static final int way_mms = 2131230723;
    public static final int way_qr_code = 2131230724;
    public static final int way_sns = 2131230725;

    public static final int choose_share_way = 2131230726;

    public static final int share_addr = 2131230727;
    /**
     * QrCodeActivity puts this text before ": " and the QR info it received.
     */
    public static final int qr_code_link = 2131230728;

    public static final int not_support_share = 2131230729;

    public static final int not_support_share_batch = 2131230730;

    public static final int pull_to_refresh_pull_label = 2131230731;
    public static final int pull_to_refresh_release_label = 2131230732;
    public static final int pull_to_refresh_refreshing_label = 2131230733;
    public static final int pull_to_refresh_tap_label = 2131230734;

    /**
     * The declaration order does not follow numeric order: back is declared before comment but has
     * a higher value. Each value occurs once in this class, and callers refer to entries by name,
     * so reordering lines changes nothing.
     */
    public static final int umeng_socialize_network_break_alert = 2131230735;
    public static final int umeng_socialize_back = 2131230738;
    public static final int umeng_socialize_comment = 2131230736;
    public static final int umeng_socialize_comment_detail = 2131230737;
    public static final int umeng_socialize_near_At = 2131230739;
    public static final int umeng_socialize_friends = 2131230740;
    public static final int umeng_socialize_send = 2131230741;
    public static final int umeng_socialize_tip_blacklist = 2131230742;
    public static final int umeng_socialize_tip_loginfailed = 2131230743;
    public static final int umeng_socialize_msg_sec = 2131230744;
    public static final int umeng_socialize_msg_min = 2131230745;
    public static final int umeng_socialize_msg_hor = 2131230746;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131230747;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131230748;
    public static final int umeng_socialize_share_content = 2131230749;
    public static final int umeng_socialize_login_qq = 2131230750;
    public static final int umeng_socialize_login = 2131230751;
    public static final int umeng_socialize_text_choose_account = 2131230752;
    public static final int umeng_socialize_text_authorize = 2131230753;
    public static final int umeng_socialize_text_unauthorize = 2131230754;
    public static final int umeng_socialize_text_ucenter = 2131230755;
    public static final int umeng_socialize_text_login_fail = 2131230756;
    public static final int umeng_socialize_text_comment_hint = 2131230757;
    public static final int umeng_socialize_text_friend_list = 2131230758;
    public static final int umeng_socialize_text_visitor = 2131230759;
    public static final int umeng_socialize_text_tencent_no_connection = 2131230760;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230761;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131230762;
    public static final int umeng_socialize_text_tencent_no_install = 2131230763;
    public static final int umeng_socialize_text_waitting = 2131230764;
    public static final int umeng_socialize_text_waitting_weixin = 2131230765;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230766;
    public static final int umeng_socialize_text_waitting_qq = 2131230767;
    public static final int umeng_socialize_text_waitting_redirect = 2131230768;
    public static final int umeng_socialize_text_waitting_message = 2131230769;
    public static final int umeng_socialize_text_tencent_key = 2131230770;
    public static final int umeng_socialize_text_sina_key = 2131230771;
    public static final int umeng_socialize_text_qq_key = 2131230772;
    public static final int umeng_socialize_text_qq_zone_key = 2131230773;
    public static final int umeng_socialize_text_renren_key = 2131230774;
    public static final int umeng_socialize_text_douban_key = 2131230775;
    public static final int umeng_socialize_text_weixin_key = 2131230776;
    public static final int umeng_socialize_text_weixin_circle_key = 2131230777;
    public static final int umeng_socialize_text_add_custom_platform = 2131230778;
    /**
     * The numeric order is swapped here too: waitting_share has the last value and
     * umeng_example_home_btn_plus the one before it.
     */
    public static final int umeng_socialize_text_waitting_share = 2131230780;
    public static final int umeng_example_home_btn_plus = 2131230779;

}
