/*
 * Maps each user-facing string resource of the app to the int identifier that Android resource
 * lookups expect, so other code can call methods such as Context.getString or TextView.setText
 * with R$string and a constant name instead of a literal number. Only public static final int
 * constants appear here, with no methods and no mutable state, so there is no call order to
 * respect. Each value must agree with the string table packaged with the app. A number that names
 * no entry makes Resources.getString throw Resources.NotFoundException, and a number that names a
 * different entry shows the wrong text without any error. Constants are listed by name, not by
 * value.
 */
package com.lidroid.fileexplorer;

/**
 * Declared final and holding only static members, so it cannot be subclassed and carries no
 * per-instance data. The implicit public no-argument constructor still exists, but an instance
 * offers nothing that the class name does not already reach.
 */
public final class R$string {
  /**
   * Every field here is a static final int with a constant initializer, so the Java compiler
   * copies the literal into any class that reads it instead of loading it from this class at run
   * time. Changing a number here does not reach callers already compiled against the old value
   * until they are rebuilt. Until then those callers keep using the old number, which then picks
   * the wrong string or fails the lookup.
   */
  public static final int about = 2131230892;
  /**
   * Names with the abs__ prefix sort together, but their values do not follow that order. For
   * example, this one is 2131230781, and the next three names take 2131230782 through 2131230784.
   * The fourth name takes 2131230786, and abs__activity_chooser_view_see_all, two lines further
   * down, holds 2131230785. Code must never derive one identifier from another by adding an
   * offset.
   */
  public static final int abs__action_bar_home_description = 2131230781;
  public static final int abs__action_bar_up_description = 2131230782;
  public static final int abs__action_menu_overflow_description = 2131230783;
  public static final int abs__action_mode_done = 2131230784;
  public static final int abs__activitychooserview_choose_application = 2131230786;
  public static final int abs__activity_chooser_view_dialog_title_default = 2131230794;
  public static final int abs__activity_chooser_view_see_all = 2131230785;
  public static final int abs__searchview_description_clear = 2131230791;
  public static final int abs__searchview_description_query = 2131230790;
  public static final int abs__searchview_description_search = 2131230789;
  public static final int abs__searchview_description_submit = 2131230792;
  public static final int abs__searchview_description_voice = 2131230793;
  /**
   * This name and abs__shareactionprovider_share_with, one line below, differ only by underscores,
   * yet they hold 2131230795 and 2131230787. They are separate resources, so a caller gets a
   * particular entry only by spelling its exact name.
   */
  public static final int abs__share_action_provider_share_with = 2131230795;
  public static final int abs__shareactionprovider_share_with = 2131230787;
  public static final int abs__shareactionprovider_share_with_application = 2131230788;
  /**
   * This name shares its ending with abs__action_menu_overflow_description, but the values differ
   * (2131230829 against 2131230783). The two constants address different entries, and swapping one
   * for the other changes which text is shown.
   */
  public static final int action_menu_overflow_description = 2131230829;
  public static final int action_settings = 2131230854;
  public static final int add_netdisk_title = 2131230984;
  public static final int added_board = 2131231001;
  public static final int advanced_ftp = 2131230873;
  public static final int advanced_set = 2131230874;
  public static final int all_select = 2131230820;
  public static final int animation_category = 2131231000;
  public static final int animation_move = 2131231005;
  public static final int animation_no = 2131231004;
  public static final int animation_zoom = 2131231006;
  public static final int app_dir = 2131231010;
  /**
   * At 2131230720 this is the lowest value in the list. The highest, share_extra, is 2131231098,
   * and 2131231098 minus 2131230720 is 378. The 379 constants here therefore sit inside a band of
   * 379 integers, and a new number placed outside that band would not match any neighbour in this
   * group.
   */
  public static final int app_name = 2131230720;
  public static final int application_authorization = 2131231017;
  public static final int auth_expired = 2131231063;
  public static final int auth_first = 2131230935;
  public static final int bat_install = 2131230932;
  public static final int buy_format_none_china = 2131230853;
  public static final int buyed = 2131230845;
  public static final int can_not_compress = 2131230957;
  public static final int can_not_paste = 2131231072;
  public static final int can_open_paragram = 2131230928;
  public static final int cancel_authorization = 2131231018;
  public static final int capacity_all = 2131230951;
  public static final int capacity_left = 2131230952;
  public static final int capacity_used = 2131230953;
  public static final int capture_title = 2131230721;
  public static final int capture_tip = 2131230722;
  public static final int card_mounted = 2131231075;
  public static final int card_unmounted = 2131231074;
  /**
   * category_all through category_zip, skipping category_sort, take the ten consecutive values
   * 2131230863 to 2131230872 in the same order as their names. category_sort, listed among them,
   * holds 2131230826 from a separate part of the range, so its name alone says nothing about where
   * its value falls.
   */
  public static final int category_all = 2131230863;
  public static final int category_apk = 2131230864;
  public static final int category_document = 2131230865;
  public static final int category_like = 2131230866;
  public static final int category_music = 2131230867;
  public static final int category_other = 2131230868;
  public static final int category_picture = 2131230869;
  public static final int category_sort = 2131230826;
  public static final int category_theme = 2131230870;
  public static final int category_video = 2131230871;
  public static final int category_zip = 2131230872;
  public static final int choose_file = 2131230905;
  public static final int choose_file_title = 2131230969;
  public static final int choose_op_category = 2131230879;
  public static final int choose_open = 2131230925;
  public static final int choose_share_way = 2131230726;
  public static final int clear = 2131230962;
  /**
   * clipboard_is_empty (2131231065) and pasteborad_empty further down (2131230876) are two
   * distinct constants with different values. A caller reaches whichever entry it names, and the
   * two are not interchangeable.
   */
  public static final int clipboard_is_empty = 2131231065;
  public static final int click_item_to_choose = 2131231066;
  public static final int close_title = 2131230949;
  public static final int console = 2131231031;
  public static final int create_shortcut_failed = 2131231041;
  public static final int createfile_fail = 2131230859;
  public static final int createfile_ok = 2131230858;
  public static final int createfile_title = 2131230856;
  public static final int createfolder_title = 2131230857;
  public static final int current_net = 2131231069;
  public static final int delete_old = 2131230933;
  public static final int detail_canread = 2131230899;
  public static final int detail_canwrite = 2131230900;
  public static final int detail_hiden = 2131230898;
  public static final int detail_loading = 2131230896;
  public static final int detail_modify = 2131230897;
  public static final int detail_path = 2131230894;
  public static final int detail_size = 2131230895;
  public static final int document_category = 2131230936;
  public static final int download_failed = 2131231083;
  public static final int email_hint = 2131231091;
  public static final int email_title = 2131231090;
  public static final int empty_text = 2131230833;
  public static final int exit = 2131230937;
  public static final int exit_title = 2131230985;
  public static final int favorited = 2131231008;
  public static final int feedback = 2131231087;
  public static final int feedback_hint = 2131231093;
  public static final int feedback_send = 2131231094;
  public static final int feedback_summary = 2131231088;
  public static final int feedback_title = 2131231092;
  /**
   * file_name_dup (2131230827) and same_name (2131231011) are separate constants. Changing the
   * text behind one leaves the other untouched.
   */
  public static final int file_name_dup = 2131230827;
  public static final int file_open_fail = 2131230954;
  public static final int file_operation_tutorial = 2131231036;
  public static final int file_operation_tutorial_summary = 2131231037;
  public static final int file_operations_empty = 2131231032;
  public static final int file_send_title = 2131231027;
  public static final int file_service_not_ready = 2131231034;
  public static final int file_web_str = 2131230875;
  public static final int find_file = 2131230988;
  /**
   * Whether a name ending in _fmt takes format arguments is decided by its string resource, not by
   * this constant. A caller that passes arguments through Context.getString(int, Object...) has
   * them substituted by String.format rules. Giving fewer arguments than the resource's
   * placeholders require throws at run time.
   */
  public static final int found_cloud_service_fmt = 2131231019;
  public static final int ftp_is_running = 2131231040;
  public static final int ftp_manage = 2131230890;
  public static final int ftp_no = 2131230885;
  public static final int ftp_open = 2131230886;
  public static final int ftp_random_port = 2131230891;
  public static final int ftp_stop = 2131230887;
  public static final int ftp_trans = 2131231039;
  public static final int fullscreen_mode = 2131231086;
  public static final int fullscreen_off = 2131231085;
  public static final int fullscreen_on = 2131231084;
  public static final int game_recommend = 2131231026;
  public static final int has_running_task = 2131231080;
  public static final int header_advanced = 2131230862;
  public static final int header_category = 2131230860;
  public static final int header_directory = 2131230861;
  public static final int hello_world = 2131230855;
  public static final int hide = 2131230946;
  public static final int hide_file_extension = 2131230945;
  public static final int hide_lowversion_apks = 2131230944;
  public static final int hide_small_music_file = 2131230942;
  public static final int hide_small_picture_file = 2131230943;
  public static final int image_save_failed = 2131231079;
  public static final int image_save_path = 2131231078;
  public static final int init_plugin_failed = 2131231020;
  public static final int init_start_path_failed = 2131231064;
  public static final int install_alipay_tips = 2131230847;
  public static final int invalid_path = 2131230907;
  public static final int invert_select = 2131230819;
  /**
   * The less_than_ family does not follow size order in its values. less_than_500k is 2131230971,
   * less_than_1M is 2131230972 and less_than_10k is 2131230997. Code that ranks these choices has
   * to keep its own order instead of comparing identifiers.
   */
  public static final int less_than = 2131230966;
  public static final int less_than_100k = 2131230999;
  public static final int less_than_10k = 2131230997;
  public static final int less_than_1M = 2131230972;
  public static final int less_than_1mb = 2131230974;
  public static final int less_than_2M = 2131230973;
  public static final int less_than_50k = 2131230998;
  public static final int less_than_500k = 2131230971;
  public static final int lidroid_bbs = 2131231068;
  public static final int lidroid_image_viewer = 2131231073;
  public static final int lidroid_motto = 2131231067;
  public static final int lidroid_payment = 2131231097;
  public static final int lidroid_text_editor = 2131230916;
  public static final int load_cloud_service_failed = 2131231029;
  public static final int load_failed = 2131231016;
  public static final int load_pay_info_failed_fmt = 2131230841;
  public static final int load_pay_info_server_response_error = 2131230842;
  public static final int load_plugin_detail_failed = 2131231077;
  public static final int logo = 2131231012;
  /**
   * The menu_ group falls between 2131230801 and 2131230807, but not in file order. menu_hide,
   * listed first, holds the highest value, 2131230807, while menu_layout_mode holds 2131230801.
   */
  public static final int menu_hide = 2131230807;
  public static final int menu_layout_mode = 2131230801;
  public static final int menu_show = 2131230806;
  public static final int menu_show_hide = 2131230805;
  public static final int menu_sort = 2131230802;
  public static final int menu_sort_category = 2131230804;
  public static final int menu_sort_size = 2131230803;
  public static final int my_apps = 2131230836;
  public static final int netdisk_title = 2131230983;
  public static final int network = 2131230830;
  public static final int network_exception = 2131231062;
  public static final int network_unavailable = 2131231070;
  public static final int new_file = 2131230822;
  public static final int new_folder = 2131230823;
  public static final int new_zip_name = 2131230958;
  public static final int new_zip_position = 2131230959;
  public static final int new_zip_title = 2131230960;
  /**
   * This value, 2131230835, sits next to yes at 2131230834, but nothing in this class ties the
   * pair together. Each constant is looked up on its own by name.
   */
  public static final int no = 2131230835;
  public static final int no_file = 2131230929;
  public static final int no_filter = 2131230996;
  public static final int no_old = 2131230934;
  public static final int no_plugins = 2131231061;
  public static final int no_plugins_installed_summary = 2131231022;
  public static final int no_plugins_installed_title = 2131231023;
  public static final int no_sdcard = 2131230917;
  public static final int no_warning = 2131230964;
  public static final int noprogram_open = 2131230920;
  public static final int not_root = 2131230828;
  public static final int not_support_share = 2131230729;
  public static final int not_support_share_batch = 2131230730;
  public static final int oauth_cancelled = 2131231028;
  public static final int old_apk_count = 2131230980;
  public static final int old_apk_delete_message = 2131230981;
  public static final int old_apk_title = 2131230979;
  public static final int online_plugins = 2131231056;
  public static final int op_cancel_favorite = 2131230817;
  public static final int op_choosepc = 2131230919;
  public static final int op_clear = 2131230818;
  public static final int op_compressing = 2131230955;
  /**
   * op_copy (2131230811) and op_copying (2131230796) are unrelated numbers even though the names
   * pair up. The same holds for op_move with op_moving and op_delete with op_deleting, so the
   * progress text for an operation cannot be computed from the operation's own identifier.
   */
  public static final int op_copy = 2131230811;
  public static final int op_copying = 2131230796;
  public static final int op_delete = 2131230815;
  public static final int op_deleting = 2131230798;
  public static final int op_detail = 2131230809;
  public static final int op_disallow = 2131230799;
  public static final int op_favorite = 2131230816;
  public static final int op_init = 2131230906;
  public static final int op_install = 2131230930;
  public static final int op_move = 2131230812;
  public static final int op_moving = 2131230797;
  public static final int op_new = 2131230821;
  public static final int op_newname = 2131230878;
  public static final int op_openas = 2131230923;
  public static final int op_paste = 2131230813;
  public static final int op_permission = 2131230808;
  public static final int op_rename = 2131230810;
  public static final int op_scannpc = 2131230918;
  public static final int op_send = 2131230814;
  public static final int op_share = 2131230924;
  public static final int op_sure = 2131230877;
  public static final int open_default = 2131230926;
  public static final int open_for_you = 2131231007;
  public static final int open_title = 2131230948;
  public static final int openftp_str = 2131230883;
  public static final int openftp_str_ok = 2131230884;
  public static final int operate_denied = 2131231009;
  public static final int parse_result_exception = 2131230852;
  public static final int parse_result_failed = 2131230851;
  public static final int parse_result_failed_sign_failed = 2131230849;
  public static final int parse_result_ok = 2131230850;
  public static final int partition_title = 2131230950;
  public static final int password = 2131230922;
  public static final int pastebin = 2131231033;
  public static final int pasteborad_empty = 2131230876;
  public static final int pay_buy = 2131230839;
  public static final int pay_failed = 2131230848;
  public static final int pay_info_fmt = 2131230843;
  public static final int pay_tips = 2131230844;
  public static final int pc_delete = 2131230982;
  public static final int pc_loading = 2131230978;
  /**
   * The six perssion_ constants take 2131230910 through 2131230915 (readable, writeable,
   * executeable, owner, group, othrers). Each is still looked up by name, because the contiguous
   * run guarantees no fixed offset to future entries.
   */
  public static final int perssion_executeable = 2131230912;
  public static final int perssion_group = 2131230914;
  public static final int perssion_othrers = 2131230915;
  public static final int perssion_owner = 2131230913;
  public static final int perssion_readable = 2131230910;
  public static final int perssion_writeable = 2131230911;
  public static final int please_input_name = 2131231030;
  public static final int plugin_detail = 2131231043;
  public static final int plugin_donwloading = 2131231055;
  public static final int plugin_explain = 2131231054;
  public static final int plugin_found_fmt = 2131231015;
  public static final int plugin_install = 2131231047;
  public static final int plugin_installed = 2131231048;
  public static final int plugin_list = 2131231042;
  public static final int plugin_list_failed = 2131231096;
  public static final int plugin_not_compatible = 2131231095;
  public static final int plugin_procedure_donwload = 2131231053;
  public static final int plugin_procedure_have = 2131231050;
  public static final int plugin_procedure_not = 2131231051;
  public static final int plugin_procedure_update = 2131231052;
  public static final int plugin_size = 2131231045;
  public static final int plugin_uninstall = 2131231049;
  public static final int plugin_versions = 2131231046;
  public static final int plugin_writer = 2131231044;
  public static final int preference_filter = 2131231025;
  public static final int preference_generic = 2131231024;
  public static final int preference_plugins_title = 2131231021;
  public static final int prohibit_operate = 2131230908;
  /**
   * The four pull_to_refresh_ labels run pull 2131230731, release 2131230732, refreshing
   * 2131230733 and tap 2131230734. That is a different order from the one in which they are listed
   * here.
   */
  public static final int pull_to_refresh_pull_label = 2131230731;
  public static final int pull_to_refresh_refreshing_label = 2131230733;
  public static final int pull_to_refresh_release_label = 2131230732;
  public static final int pull_to_refresh_tap_label = 2131230734;
  public static final int qr_code_link = 2131230728;
  public static final int recommend = 2131230927;
  public static final int remove_lidroid_tips = 2131230837;
  public static final int retry = 2131230840;
  public static final int root = 2131231038;
  public static final int root_first_tips = 2131230838;
  public static final int same_name = 2131231011;
  public static final int save = 2131230940;
  public static final int save_fail = 2131230939;
  public static final int save_success = 2131230938;
  public static final int sdcard_found_fmt = 2131231014;
  public static final int sdcard_missing = 2131230889;
  public static final int sdk_low = 2131231003;
  public static final int search_cannot_empty = 2131230992;
  public static final int search_ignore_case = 2131230991;
  public static final int search_mode = 2131230995;
  public static final int search_no_result = 2131230994;
  public static final int search_result_title = 2131230987;
  public static final int search_subfolder = 2131230990;
  /**
   * search_title (2131230986) through no_filter (2131230996) form one run of eleven values. The
   * run also includes find_file and the other search_ names, and it is ordered by value rather
   * than by name.
   */
  public static final int search_title = 2131230986;
  public static final int search_value = 2131230989;
  public static final int searching = 2131230993;
  public static final int selected = 2131230970;
  public static final int setting_ok = 2131231002;
  public static final int setting_title = 2131230888;
  public static final int share_addr = 2131230727;
  /**
   * This constant, at 2131231098, holds the highest value in the list. Together with app_name at
   * the low end, it bounds the band that every identifier in this class falls within.
   */
  public static final int share_extra = 2131231098;
  public static final int shortcut = 2131230968;
  public static final int show = 2131230947;
  public static final int size_not_enough = 2131230956;
  public static final int smallest_waring = 2131230967;
  public static final int space_not_enough = 2131230961;
  public static final int space_warning = 2131230963;
  public static final int splash_loading = 2131231013;
  public static final int storage_warning = 2131230909;
  public static final int subfiles_count = 2131231082;
  public static final int subfolders_count = 2131231081;
  public static final int swip_tutorial = 2131231076;
  public static final int target_path_invalid = 2131231035;
  public static final int text_all_show = 2131230975;
  public static final int text_show_text = 2131230976;
  public static final int text_show_xml = 2131230977;
  public static final int thank_feedback = 2131231089;
  public static final int time_asc = 2131230824;
  public static final int time_desc = 2131230825;
  public static final int tips_for_network_data = 2131230832;
  public static final int tips_for_network_unavailable = 2131230831;
  public static final int tips_for_no_cloud_service = 2131231071;
  public static final int toast_file_service_error = 2131231060;
  public static final int toast_file_service_finished_copy = 2131231058;
  public static final int toast_file_service_finished_move = 2131231057;
  public static final int toast_file_service_interrupted = 2131231059;
  /**
   * The umeng_ names, from this line down to umeng_socialize_ucenter_login_title_platform, are 46
   * constants whose values all lie between 2131230735 and 2131230780. Their listed order does not
   * follow those values; this first one holds 2131230779, near the top of that span.
   */
  public static final int umeng_example_home_btn_plus = 2131230779;
  public static final int umeng_socialize_back = 2131230738;
  public static final int umeng_socialize_comment = 2131230736;
  public static final int umeng_socialize_comment_detail = 2131230737;
  public static final int umeng_socialize_friends = 2131230740;
  public static final int umeng_socialize_login = 2131230751;
  public static final int umeng_socialize_login_qq = 2131230750;
  public static final int umeng_socialize_msg_hor = 2131230746;
  public static final int umeng_socialize_msg_min = 2131230745;
  public static final int umeng_socialize_msg_sec = 2131230744;
  public static final int umeng_socialize_near_At = 2131230739;
  public static final int umeng_socialize_network_break_alert = 2131230735;
  public static final int umeng_socialize_send = 2131230741;
  public static final int umeng_socialize_share_content = 2131230749;
  public static final int umeng_socialize_text_add_custom_platform = 2131230778;
  public static final int umeng_socialize_text_authorize = 2131230753;
  public static final int umeng_socialize_text_choose_account = 2131230752;
  public static final int umeng_socialize_text_comment_hint = 2131230757;
  public static final int umeng_socialize_text_douban_key = 2131230775;
  public static final int umeng_socialize_text_friend_list = 2131230758;
  public static final int umeng_socialize_text_login_fail = 2131230756;
  public static final int umeng_socialize_text_qq_key = 2131230772;
  public static final int umeng_socialize_text_qq_zone_key = 2131230773;
  public static final int umeng_socialize_text_renren_key = 2131230774;
  public static final int umeng_socialize_text_sina_key = 2131230771;
  public static final int umeng_socialize_text_tencent_key = 2131230770;
  public static final int umeng_socialize_text_tencent_no_connection = 2131230760;
  public static final int umeng_socialize_text_tencent_no_install = 2131230763;
  public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230761;
  public static final int umeng_socialize_text_tencent_version_no_match = 2131230762;
  public static final int umeng_socialize_text_ucenter = 2131230755;
  public static final int umeng_socialize_text_unauthorize = 2131230754;
  public static final int umeng_socialize_text_visitor = 2131230759;
  public static final int umeng_socialize_text_waitting = 2131230764;
  public static final int umeng_socialize_text_waitting_message = 2131230769;
  public static final int umeng_socialize_text_waitting_qq = 2131230767;
  public static final int umeng_socialize_text_waitting_redirect = 2131230768;
  public static final int umeng_socialize_text_waitting_share = 2131230780;
  public static final int umeng_socialize_text_waitting_weixin = 2131230765;
  public static final int umeng_socialize_text_waitting_weixin_circle = 2131230766;
  public static final int umeng_socialize_text_weixin_circle_key = 2131230777;
  public static final int umeng_socialize_text_weixin_key = 2131230776;
  public static final int umeng_socialize_tip_blacklist = 2131230742;
  public static final int umeng_socialize_tip_loginfailed = 2131230743;
  public static final int umeng_socialize_ucenter_login_title_guide = 2131230747;
  public static final int umeng_socialize_ucenter_login_title_platform = 2131230748;
  /**
   * undo (2131230941) sits right after hide_small_picture_file and save in value, not beside other
   * edit actions. Meaning cannot be inferred from numeric neighbourhood.
   */
  public static final int undo = 2131230941;
  public static final int update = 2131230931;
  public static final int upgrade_client = 2131230846;
  public static final int username = 2131230921;
  public static final int versioin = 2131230893;
  /**
   * view_mode and its three choices take the consecutive values 2131230901 to 2131230904 as
   * view_mode, grid, list, flow. Code that stores a chosen mode should still keep its own key
   * rather than persist these identifiers, since the numbers change if the string table is rebuilt
   * differently.
   */
  public static final int view_mode = 2131230901;
  public static final int view_mode_flow = 2131230904;
  public static final int view_mode_grid = 2131230902;
  public static final int view_mode_list = 2131230903;
  public static final int wait = 2131230800;
  public static final int warning = 2131230965;
  public static final int way_mms = 2131230723;
  public static final int way_qr_code = 2131230724;
  public static final int way_sns = 2131230725;
  /**
   * The three wlan_ constants run state 2131230880, no 2131230881 and ok 2131230882, so the listed
   * order (no, ok, state) again differs from value order.
   */
  public static final int wlan_no = 2131230881;
  public static final int wlan_ok = 2131230882;
  public static final int wlan_state = 2131230880;
  /**
   * yes, at 2131230834, is the last field. Adding a string means adding a constant whose value
   * matches the packaged table, placed in name order like the others; misplacing it changes
   * nothing at run time, since lookups go by value.
   */
  public static final int yes = 2131230834;
}
