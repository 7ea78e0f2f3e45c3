/*
 * Maps message names to int compile-time constants with 0x7f08 in their upper 16 bits. Together
 * they fill every value from 0x7f08003d to 0x7f080076 exactly once: 0x76 minus 0x3d plus one gives
 * 58, the number of names declared. Declaration order does not follow value order, so any value
 * added inside that span would collide with an existing one.
 */
package com.lidroid.fileexplorer.res;

public final class StringRes {

    /**
     * The first three names take 0x3d to 0x3f, the lowest values in the class.
     */
    public static final int abs__action_bar_home_description = 0x7f08003d;
    public static final int abs__action_bar_up_description = 0x7f08003e;
    public static final int abs__action_menu_overflow_description = 0x7f08003f;
    public static final int abs__action_mode_done = 0x7f080040;
    public static final int abs__activitychooserview_choose_application = 0x7f080042;
    public static final int abs__shareactionprovider_share_with_application = 0x7f080044;
    public static final int abs__shareactionprovider_share_with = 0x7f080043;
    public static final int abs__searchview_description_search = 0x7f080045;
    public static final int abs__searchview_description_query = 0x7f080046;
    public static final int abs__searchview_description_clear = 0x7f080047;
    public static final int abs__searchview_description_submit = 0x7f080048;
    public static final int abs__searchview_description_voice = 0x7f080049;
    /**
     * This name is declared late but holds 0x41, which fills the hole between 0x40 and 0x42 above.
     */
    public static final int abs__activity_chooser_view_see_all = 0x7f080041;
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f08004a;
    public static final int abs__share_action_provider_share_with = 0x7f08004b;
    public static final int op_copying = 0x7f08004c;
    public static final int op_moving = 0x7f08004d;
    public static final int op_deleting = 0x7f08004e;
    public static final int op_disallow = 0x7f08004f;
    /**
     * op_clear at 0x62 is declared among values in the 0x4c to 0x4f range and is not ordered with
     * its neighbours.
     */
    public static final int op_clear = 0x7f080062;
    public static final int action_menu_overflow_description = 0x7f08006d;
    public static final int menu_layout_mode = 0x7f080051;
    public static final int menu_sort_category = 0x7f080054;
    public static final int menu_sort_size = 0x7f080053;
    public static final int menu_sort = 0x7f080052;
    public static final int menu_hide = 0x7f080057;
    public static final int menu_show = 0x7f080056;
    public static final int menu_show_hide = 0x7f080055;
    public static final int op_detail = 0x7f080059;
    public static final int op_rename = 0x7f08005a;
    public static final int op_copy = 0x7f08005b;
    public static final int op_move = 0x7f08005c;
    public static final int op_paste = 0x7f08005d;
    public static final int op_send = 0x7f08005e;
    public static final int op_delete = 0x7f08005f;
    public static final int op_favorite = 0x7f080060;
    public static final int op_cancel_favorite = 0x7f080061;
    public static final int op_permission = 0x7f080058;
    public static final int op_new = 0x7f080065;
    /**
     * wait takes 0x50, so the op_ names just above and the menu names at 0x51 on border it on both
     * sides.
     */
    public static final int wait = 0x7f080050;
    public static final int empty_text = 0x7f080071;
    public static final int time_asc = 0x7f080068;
    public static final int time_desc = 0x7f080069;
    public static final int new_folder = 0x7f080067;
    public static final int new_file = 0x7f080066;
    public static final int all_select = 0x7f080064;
    public static final int invert_select = 0x7f080063;
    public static final int category_sort = 0x7f08006a;
    public static final int file_name_dup = 0x7f08006b;
    public static final int not_root = 0x7f08006c;
    public static final int network = 0x7f08006e;
    public static final int tips_for_network_unavailable = 0x7f08006f;
    public static final int tips_for_network_data = 0x7f080070;
    public static final int yes = 0x7f080072;
    public static final int no = 0x7f080073;
    public static final int my_apps = 0x7f080074;
    public static final int remove_lidroid_tips = 0x7f080075;
    /**
     * Holds 0x76, the highest value here. A new name must take 0x77 or above to stay out of the
     * filled span.
     */
    public static final int root_first_tips = 0x7f080076;

}
