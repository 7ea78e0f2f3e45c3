/*
 * Maps string names to the int ids that Android uses to find strings in the packaged resource
 * table, for calls such as getString or setText. The fields cover 0x7f08003d through 0x7f080085
 * with no gap and no repeated value: 73 ids for 73 fields. Most fields have constant initializers,
 * but thirteen are set in the static block at the end, which runs when the class is first
 * initialized.
 */
package com.lidroid.pay;

/**
 * String resource ids.
 */
public final class StringResources {

	public static final int abs__action_bar_home_description = 0x7f08003d;
	public static final int abs__action_bar_up_description = 0x7f08003e;
	public static final int abs__action_menu_overflow_description = 0x7f08003f;
	public static final int abs__action_mode_done = 0x7f080040;
	/**
	 * Fields follow name order, not id order. This one holds 0x7f08004a yet sits before
	 * abs__activity_chooser_view_see_all at 0x7f080041.
	 */
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f08004a;
	public static final int abs__activity_chooser_view_see_all = 0x7f080041;
	public static final int abs__activitychooserview_choose_application = 0x7f080042;
	public static final int abs__searchview_description_clear = 0x7f080047;
	public static final int abs__searchview_description_query = 0x7f080046;
	public static final int abs__searchview_description_search = 0x7f080045;
	public static final int abs__searchview_description_submit = 0x7f080048;
	public static final int abs__searchview_description_voice = 0x7f080049;
	public static final int abs__share_action_provider_share_with = 0x7f08004b;
	public static final int abs__shareactionprovider_share_with = 0x7f080043;
	public static final int abs__shareactionprovider_share_with_application = 0x7f080044;
	public static final int action_menu_overflow_description = 0x7f08006d;
	public static final int all_select = 0x7f080064;
	/**
	 * Blank finals such as this one get their value only in the static block. They are not
	 * compile-time constants, so referring classes load them at run time rather than copying the
	 * number in, and they cannot be switch case labels.
	 */
	public static final int buy_format_none_china;
	public static final int buyed;
	public static final int category_sort = 0x7f08006a;
	public static final int empty_text = 0x7f080071;
	public static final int file_name_dup = 0x7f08006b;
	public static final int install_alipay_tips;
	public static final int invert_select = 0x7f080063;
	public static final int load_pay_info_failed_fmt;
	public static final int load_pay_info_server_response_error;
	public static final int menu_hide = 0x7f080057;
	public static final int menu_layout_mode = 0x7f080051;
	public static final int menu_show = 0x7f080056;
	public static final int menu_show_hide = 0x7f080055;
	public static final int menu_sort = 0x7f080052;
	public static final int menu_sort_category = 0x7f080054;
	public static final int menu_sort_size = 0x7f080053;
	public static final int my_apps = 0x7f080074;
	public static final int network = 0x7f08006e;
	public static final int new_file = 0x7f080066;
	public static final int new_folder = 0x7f080067;
	public static final int no = 0x7f080073;
	public static final int not_root = 0x7f08006c;
	public static final int op_cancel_favorite = 0x7f080061;
	public static final int op_clear = 0x7f080062;
	public static final int op_copy = 0x7f08005b;
	public static final int op_copying = 0x7f08004c;
	public static final int op_delete = 0x7f08005f;
	public static final int op_deleting = 0x7f08004e;
	public static final int op_detail = 0x7f080059;
	public static final int op_disallow = 0x7f08004f;
	public static final int op_favorite = 0x7f080060;
	public static final int op_move = 0x7f08005c;
	public static final int op_moving = 0x7f08004d;
	public static final int op_new = 0x7f080065;
	public static final int op_paste = 0x7f08005d;
	public static final int op_permission = 0x7f080058;
	public static final int op_rename = 0x7f08005a;
	public static final int op_send = 0x7f08005e;
	public static final int parse_result_exception;
	public static final int parse_result_failed;
	public static final int parse_result_failed_sign_failed;
	public static final int parse_result_ok;
	public static final int pay_buy;
	public static final int pay_failed;
	public static final int pay_info_fmt;
	/**
	 * pay_tips keeps an inline constant of 0x7f08007c, although its neighbours 0x7f08007b and
	 * 0x7f08007d are set in the static block. retry at 0x7f080078 is the same case.
	 */
	public static final int pay_tips = 0x7f08007c;
	public static final int remove_lidroid_tips = 0x7f080075;
	public static final int retry = 0x7f080078;
	public static final int root_first_tips = 0x7f080076;
	public static final int time_asc = 0x7f080068;
	public static final int time_desc = 0x7f080069;
	public static final int tips_for_network_data = 0x7f080070;
	public static final int tips_for_network_unavailable = 0x7f08006f;
	public static final int upgrade_client;
	public static final int wait = 0x7f080050;
	public static final int yes = 0x7f080072;

	static {
		// The block assigns 0x7f080077, plus 0x7f080079 to 0x7f080085 except 0x7f08007c. Together
		// with retry and pay_tips it fills the top of the id range. Leaving any blank final here
		// unassigned would be a compile error.
		buy_format_none_china = 0x7f080085;
		buyed = 0x7f08007d;
		install_alipay_tips = 0x7f08007f;
		load_pay_info_failed_fmt = 0x7f080079;
		load_pay_info_server_response_error = 0x7f08007a;
		parse_result_exception = 0x7f080084;
		parse_result_failed = 0x7f080083;
		parse_result_failed_sign_failed = 0x7f080081;
		parse_result_ok = 0x7f080082;
		pay_buy = 0x7f080077;
		pay_failed = 0x7f080080;
		pay_info_fmt = 0x7f08007b;
		upgrade_client = 0x7f08007e;
	}
}
