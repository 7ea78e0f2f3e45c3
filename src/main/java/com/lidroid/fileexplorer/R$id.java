/*
 * Maps each name to a fixed int resource id, with one public static final field per name, so other
 * code can refer to an id by name rather than by number. The 401 fields take every value from
 * 2131427328 through 2131427728 exactly once, so no two names share an id. Every field except
 * message has its value written in its declaration and is a constant variable. message is a blank
 * final set by the static initializer at the end of the class, which runs once when the class is
 * first initialized. There are no methods and no mutable state.
 */
package com.lidroid.fileexplorer;

/**
 * The class is final and holds only static fields, so there is nothing to gain by subclassing it
 * or creating an instance; because no constructor is declared, Java supplies an implicit public
 * no-argument one. Any class that names one of the constant fields gets its number copied in when
 * that class is built. Editing a value here therefore has no effect on such a class until it is
 * rebuilt as well.
 */
public final class R$id
{
  /**
   * A field's value is not tied to where it sits in this list. This first declared field holds
   * 2131427511, between progress_bar (2131427510) and plugin_download_cancel (2131427512). Moving
   * or inserting declarations changes no id, and a new field needs a value that no other field
   * here already holds.
   */
  public static final int DonwloadButton = 2131427511;
  public static final int ab_title = 2131427419;
  public static final int abs__action_bar = 2131427369;
  /**
   * This field holds 2131427368, one below abs__action_bar at 2131427369, even though it is
   * declared after it. Neighbouring names are separate ids, so code that looks up the container
   * must use this field and not the bar's.
   */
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
  public static final int action_list = 2131427421;
  public static final int activityPlugIcon = 2131427507;
  public static final int activityPlugName = 2131427508;
  public static final int activity_logo = 2131427474;
  public static final int activity_name = 2131427475;
  public static final int address = 2131427458;
  public static final int addressPanduan = 2131427457;
  public static final int advanced_cloud_disk = 2131427688;
  public static final int advanced_ftp = 2131427687;
  public static final int all_select = 2131427699;
  public static final int back = 2131427423;
  public static final int back_button = 2131427528;
  /**
   * The breadcrumb names form a short run: breadcrumb_item is 2131427394, breadcrumb_scrollview is
   * 2131427395 and breadcrumb is 2131427396, with path next to them at 2131427397. breadcrumb_view
   * sits apart at 2131427420.
   */
  public static final int breadcrumb = 2131427396;
  public static final int breadcrumb_item = 2131427394;
  public static final int breadcrumb_scrollview = 2131427395;
  public static final int breadcrumb_view = 2131427420;
  public static final int button_bar = 2131427527;
  public static final int button_ok = 2131427407;
  public static final int buy = 2131427495;
  /**
   * The capacity names fill 2131427398 through 2131427403 in value order: capacity_totle_image,
   * totle_text, capacity_left_image, used_progressbar, capacity_used_image, left_progressbar.
   * Images and progress bars alternate by value, unlike their order here.
   */
  public static final int capacity_left_image = 2131427400;
  public static final int capacity_totle_image = 2131427398;
  public static final int capacity_used_image = 2131427402;
  /**
   * The seven category_ ids run without a gap from category_music at 2131427676 to
   * category_favorite at 2131427682, with group_category one below at 2131427675. They are
   * declared here in a different order from their values.
   */
  public static final int category_apk = 2131427681;
  public static final int category_document = 2131427679;
  public static final int category_favorite = 2131427682;
  public static final int category_music = 2131427676;
  public static final int category_picture = 2131427677;
  public static final int category_video = 2131427678;
  public static final int category_zip = 2131427680;
  public static final int cengjiitem = 2131427487;
  public static final int checkanonymous = 2131427548;
  public static final int chexiao = 2131427425;
  public static final int choose_container = 2131427468;
  public static final int clear = 2131427485;
  /**
   * content (2131427392), abs__content (2131427371), md__content (2131427346), mdContent
   * (2131427344) and umeng_socialize_content (2131427599) are five distinct values. Similar names
   * never share an id here, so using one in place of another finds a different element or none.
   */
  public static final int content = 2131427392;
  public static final int content_frame = 2131427416;
  public static final int content_group = 2131427391;
  public static final int count = 2131427431;
  public static final int create = 2131427725;
  public static final int create_file = 2131427727;
  public static final int create_folder = 2131427726;
  public static final int current_net = 2131427456;
  public static final int decor__view = 2131427350;
  /**
   * delete (2131427413), op_delete (2131427692) and netdisk_delete (2131427721) are three separate
   * ids, so each must be matched on its own.
   */
  public static final int delete = 2131427413;
  public static final int delete_oldapks = 2131427705;
  /**
   * The detail names fill 2131427447 through 2131427452 as detailPath, detailSize, detailModify,
   * idHide, isRead, isWrite, while isShared lies apart at 2131427436.
   */
  public static final int detailModify = 2131427449;
  public static final int detailPath = 2131427447;
  public static final int detailSize = 2131427448;
  public static final int dialog_progress = 2131427351;
  /**
   * dir_root (2131427686) is not adjacent to group_dir (2131427683) and dir_usage (2131427684),
   * because group_advanced takes 2131427685 between them. advanced_ftp and advanced_cloud_disk
   * follow at 2131427687 and 2131427688, so a name's group cannot be told from its value range.
   */
  public static final int dir_root = 2131427686;
  public static final int dir_usage = 2131427684;
  public static final int disableHome = 2131427337;
  public static final int download = 2131427464;
  public static final int edit_query = 2131427375;
  public static final int empty = 2131427429;
  public static final int empty_pastebin = 2131427483;
  public static final int empty_view = 2131427446;
  public static final int et_search = 2131427541;
  public static final int feed_content = 2131427433;
  public static final int feed_email = 2131427432;
  public static final int feed_send = 2131427434;
  public static final int fileDetail = 2131427410;
  public static final int fileName = 2131427409;
  public static final int file_image = 2131427488;
  public static final int fileimage = 2131427408;
  public static final int filename = 2131427424;
  public static final int flow_view = 2131427352;
  public static final int footer = 2131427466;
  public static final int from = 2131427440;
  public static final int gallery = 2131427467;
  public static final int galleryViewPager = 2131427519;
  public static final int gallery_image = 2131427461;
  public static final int grid = 2131427484;
  public static final int grid_flow_mode = 2131427724;
  public static final int grid_mode = 2131427703;
  public static final int group_advanced = 2131427685;
  public static final int group_category = 2131427675;
  public static final int group_dir = 2131427683;
  public static final int group_execute_checkbox = 2131427503;
  public static final int group_read_checkbox = 2131427501;
  public static final int group_settings = 2131427689;
  public static final int group_write_checkbox = 2131427502;
  public static final int hListView = 2131427513;
  public static final int header = 2131427606;
  public static final int homeAsUp = 2131427334;
  public static final int icon = 2131427389;
  public static final int idHide = 2131427450;
  public static final int ignore_case = 2131427537;
  public static final int image_wrapper = 2131427439;
  public static final int init = 2131427481;
  public static final int install_apk = 2131427696;
  public static final int invert_select = 2131427698;
  public static final int isRead = 2131427451;
  public static final int isShared = 2131427436;
  public static final int isWrite = 2131427452;
  public static final int isinstalled = 2131427435;
  public static final int item = 2131427430;
  public static final int iv_search_button = 2131427542;
  public static final int iv_search_button_blank = 2131427540;
  public static final int key = 2131427535;
  public static final int label = 2131427414;
  public static final int last_modify = 2131427438;
  public static final int left_progressbar = 2131427403;
  public static final int list = 2131427406;
  public static final int listCircleProgressBar = 2131427517;
  /**
   * listMode (2131427330) and list_mode (2131427704) are distinct ids despite their similar names,
   * and so are tabMode (2131427331) and grid_mode (2131427703).
   */
  public static final int listMode = 2131427330;
  public static final int listView = 2131427471;
  public static final int list_mode = 2131427704;
  public static final int loading = 2131427473;
  public static final int loading_bar = 2131427393;
  /**
   * The six md-prefixed names fill 2131427344 through 2131427349 in the value order mdContent,
   * mdMenu, md__content, md__menu, md__drawer, mdActiveViewPosition, which differs from their
   * declaration order here.
   */
  public static final int mdActiveViewPosition = 2131427349;
  public static final int mdContent = 2131427344;
  public static final int mdMenu = 2131427345;
  public static final int md__content = 2131427346;
  public static final int md__drawer = 2131427348;
  public static final int md__menu = 2131427347;
  public static final int memu_hide = 2131427713;
  public static final int memu_show = 2131427712;
  public static final int menu_show_hide = 2131427728;
  public static final int menu_view = 2131427472;
  /**
   * This is the only field declared without a value. It is a blank final set once in the static
   * initializer below, so unlike every other field it is not a constant variable. Readers get its
   * value, 2131427388, from this class at run time rather than having it copied in at build time,
   * and the first such read triggers initialization of the class. It cannot be used as a case
   * label in a switch, because a case label needs a constant expression. Its value lies between
   * selected_count (2131427387) and icon (2131427389).
   */
  public static final int message;
  public static final int name = 2131427489;
  public static final int netImageView = 2131427518;
  public static final int netbios = 2131427544;
  public static final int netdisk_delete = 2131427721;
  public static final int netdisk_rename = 2131427722;
  public static final int new_folder = 2131427405;
  public static final int next_button = 2131427530;
  public static final int normal = 2131427329;
  /**
   * Most op_ ids sit high in the range, from op_delete at 2131427692 to op_compress at 2131427720,
   * mixed in with names such as install_apk (2131427696) and sort (2131427706). op_paste
   * (2131427482), op_image (2131427490) and op_cancel (2131427491) lie far below, so no single
   * value range picks out only the op_ names.
   */
  public static final int op_addtolauncher = 2131427719;
  public static final int op_cancel = 2131427491;
  public static final int op_cancel_favorite = 2131427718;
  public static final int op_compress = 2131427720;
  public static final int op_copy = 2131427693;
  public static final int op_cut = 2131427714;
  public static final int op_delete = 2131427692;
  public static final int op_detail = 2131427697;
  public static final int op_favorite = 2131427717;
  public static final int op_image = 2131427490;
  public static final int op_move = 2131427694;
  public static final int op_openas = 2131427701;
  public static final int op_paste = 2131427482;
  public static final int op_permissions = 2131427715;
  public static final int op_rename = 2131427695;
  public static final int op_send = 2131427700;
  public static final int open_default = 2131427469;
  public static final int operation_sbar = 2131427478;
  public static final int operator_list = 2131427445;
  public static final int opration_file = 2131427477;
  public static final int opration_file_count = 2131427479;
  /**
   * The nine permission checkboxes take the nine consecutive values 2131427498 to 2131427506. By
   * value they are ordered owner, group, others, and within each of those read, write, execute:
   * owner_read is 2131427498, owner_write 2131427499, owner_excute 2131427500, group_read
   * 2131427501, and so on up to others_execute at 2131427506. Their declaration order differs from
   * this.
   */
  public static final int others_execute_checkbox = 2131427506;
  public static final int others_read_checkbox = 2131427504;
  public static final int others_write_checkbox = 2131427505;
  public static final int owner_excute_checkbox = 2131427500;
  public static final int owner_read_checkbox = 2131427498;
  public static final int owner_write_checkbox = 2131427499;
  public static final int pass_container = 2131427545;
  public static final int paste = 2131427486;
  public static final int pasteText = 2131427418;
  public static final int pasteType = 2131427417;
  public static final int paste_board = 2131427454;
  public static final int paste_type = 2131427437;
  public static final int path = 2131427397;
  public static final int pay_alarm = 2131427494;
  public static final int pay_info = 2131427493;
  /**
   * Plugin-screen names cluster between 2131427507 and 2131427525, for example activityPlugIcon at
   * 2131427507, plugWriter at 2131427509, plugDonwload at 2131427523 and plugin_separator at
   * 2131427525. plugin_list lies outside that run at 2131427690.
   */
  public static final int plugDonwload = 2131427523;
  public static final int plugExplain = 2131427516;
  public static final int plugName = 2131427520;
  public static final int plugSize = 2131427515;
  public static final int plugVersions = 2131427514;
  public static final int plugWriter = 2131427509;
  public static final int plugWriterItem = 2131427521;
  public static final int plugin_download_cancel = 2131427512;
  public static final int plugin_list = 2131427690;
  public static final int plugin_separator = 2131427525;
  public static final int plugin_state_image = 2131427524;
  public static final int preview_view = 2131427531;
  public static final int progress = 2131427443;
  public static final int progress_bar = 2131427510;
  public static final int progress_bar_parent = 2131427621;
  public static final int progress_txt = 2131427444;
  public static final int progressbar_parent = 2131427522;
  /**
   * The four pull_to_refresh_ ids are consecutive: progress is 2131427644, image 2131427645, text
   * 2131427646 and updated_at 2131427647. They sit inside the block of umeng_ values.
   */
  public static final int pull_to_refresh_image = 2131427645;
  public static final int pull_to_refresh_progress = 2131427644;
  public static final int pull_to_refresh_text = 2131427646;
  public static final int pull_to_refresh_updated_at = 2131427647;
  public static final int qr_code_img = 2131427551;
  public static final int qr_code_info = 2131427552;
  public static final int remote_install_apk = 2131427723;
  public static final int retry = 2131427497;
  public static final int retry_btn = 2131427534;
  public static final int retry_wrapper = 2131427496;
  public static final int save = 2131427426;
  public static final int scan_mode = 2131427702;
  public static final int scroll = 2131427427;
  public static final int search = 2131427453;
  /**
   * search_bar (2131427539) and abs__search_bar (2131427376) are different ids. The run 2131427535
   * to 2131427543 holds key, search_sub_checkbox, ignore_case, text_info, search_bar,
   * iv_search_button_blank, et_search, iv_search_button and search_clear, in that value order.
   * search (2131427453) and search_text (2131427574) lie outside it.
   */
  public static final int search_bar = 2131427539;
  public static final int search_clear = 2131427543;
  public static final int search_sub_checkbox = 2131427536;
  public static final int search_text = 2131427574;
  public static final int section = 2131427570;
  public static final int select = 2131427492;
  public static final int selected_count = 2131427387;
  public static final int selected_view = 2131427411;
  public static final int serverStateText = 2131427460;
  public static final int settings = 2131427691;
  public static final int share = 2131427465;
  public static final int share_file = 2131427716;
  public static final int share_file_name = 2131427550;
  /**
   * The sharing names fill 2131427544 through 2131427552 as netbios, pass_container, user_name,
   * share_password, checkanonymous, share_way, share_file_name, qr_code_img, qr_code_info.
   */
  public static final int share_password = 2131427547;
  public static final int share_way = 2131427549;
  public static final int share_way_list = 2131427412;
  public static final int showCustom = 2131427336;
  public static final int showHome = 2131427333;
  public static final int showTitle = 2131427335;
  public static final int skip_button = 2131427529;
  public static final int slideBar = 2131427575;
  /**
   * The sort ids run from sort at 2131427706 through sort_name at 2131427711, in the value order
   * sort_time_asc, sort_time_desc, sort_size, sort_category, sort_name. The ascending and
   * descending time ids differ by one, 2131427707 and 2131427708, so a comparison must match the
   * exact value.
   */
  public static final int sort = 2131427706;
  public static final int sort_category = 2131427710;
  public static final int sort_name = 2131427711;
  public static final int sort_size = 2131427709;
  public static final int sort_time_asc = 2131427707;
  public static final int sort_time_desc = 2131427708;
  public static final int speed = 2131427480;
  public static final int startServer = 2131427459;
  public static final int stateText = 2131427526;
  public static final int summary = 2131427415;
  public static final int tabMode = 2131427331;
  public static final int test_btn = 2131427470;
  public static final int textEdit = 2131427428;
  public static final int text_info = 2131427538;
  public static final int title = 2131427390;
  public static final int title_wrapper = 2131427404;
  public static final int to = 2131427442;
  public static final int totle_text = 2131427399;
  public static final int touchimage = 2131427462;
  public static final int tuijian = 2131427476;
  public static final int txt_result = 2131427533;
  public static final int type = 2131427441;
  /**
   * Together the 111 umeng_ ids and ten other names fill all 121 values from 2131427553 through
   * 2131427673. The ten others are section, search_text, slideBar, header, webView,
   * progress_bar_parent and the four pull_to_refresh_ ids.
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
  public static final int umeng_socialize_alert_body = 2131427578;
  public static final int umeng_socialize_alert_button = 2131427580;
  public static final int umeng_socialize_alert_footer = 2131427579;
  public static final int umeng_socialize_avatar_imv = 2131427571;
  public static final int umeng_socialize_bind_cancel = 2131427587;
  public static final int umeng_socialize_bind_douban = 2131427585;
  public static final int umeng_socialize_bind_no_tip = 2131427586;
  public static final int umeng_socialize_bind_qzone = 2131427581;
  public static final int umeng_socialize_bind_renren = 2131427584;
  public static final int umeng_socialize_bind_sina = 2131427583;
  public static final int umeng_socialize_bind_tel = 2131427582;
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
  public static final int umeng_socialize_first_area = 2131427610;
  public static final int umeng_socialize_first_area_title = 2131427609;
  public static final int umeng_socialize_follow = 2131427618;
  public static final int umeng_socialize_follow_check = 2131427619;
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
  public static final int useLogo = 2131427332;
  public static final int used_progressbar = 2131427401;
  public static final int user_name = 2131427546;
  public static final int viewfinder_view = 2131427532;
  public static final int viewflow = 2131427463;
  /**
   * web_view (2131427422), webView (2131427620) and webview (2131427674) differ only in case and
   * an underscore, yet they are three separate ids, so each refers to a different element.
   */
  public static final int web_view = 2131427422;
  public static final int webView = 2131427620;
  public static final int webview = 2131427674;
  public static final int wlanState = 2131427455;
  /**
   * This field holds the lowest value in the class, 2131427328. Together with normal, listMode,
   * tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome, it takes the ten
   * lowest ids, 2131427328 through 2131427337, just below abs__home at 2131427338.
   */
  public static final int wrap_content = 2131427328;

  static
  {
    // A blank final static field must be assigned exactly once before static initialization ends,
    // so this statement is required. Deleting it, or assigning message a second time, is a
    // compile-time error.
    message = 2131427388;
  }
}
