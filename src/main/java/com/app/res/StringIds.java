/*
 * Assigns each name a fixed int constant, declared as static final literals that Java inlines into
 * calling classes, so changed values need those callers recompiled. Unlike the other classes,
 * entries here are listed by name and not by value, so the values run out of order. Checked one by
 * one, they are all distinct. They cover 2131230781 to 2131230838 with no gap, plus 2131230720,
 * 2131230854 and 2131230855.
 */
package com.app.res;

public final class StringIds {
    /**
     * The first four values ascend, 2131230781 to 2131230784, before the order breaks.
     */
    public static final int abs__action_bar_home_description = 2131230781;
    public static final int abs__action_bar_up_description = 2131230782;
    public static final int abs__action_menu_overflow_description = 2131230783;
    public static final int abs__action_mode_done = 2131230784;
    /**
     * Out of value order: this name holds 2131230794 while the entry below holds 2131230785, so
     * position in the file says nothing about numeric order.
     */
    public static final int abs__activity_chooser_view_dialog_title_default = 2131230794;
    public static final int abs__activity_chooser_view_see_all = 2131230785;
    public static final int abs__activitychooserview_choose_application = 2131230786;
    /**
     * The five searchview names take 2131230789 to 2131230793 between them, but not in listing
     * order: clear, query and search run downward from 2131230791.
     */
    public static final int abs__searchview_description_clear = 2131230791;
    public static final int abs__searchview_description_query = 2131230790;
    public static final int abs__searchview_description_search = 2131230789;
    public static final int abs__searchview_description_submit = 2131230792;
    public static final int abs__searchview_description_voice = 2131230793;
    public static final int abs__share_action_provider_share_with = 2131230795;
    public static final int abs__shareactionprovider_share_with = 2131230787;
    public static final int abs__shareactionprovider_share_with_application = 2131230788;
    public static final int action_menu_overflow_description = 2131230829;
    public static final int action_settings = 2131230854;
    public static final int all_select = 2131230820;
    /**
     * Smallest value in the class, 2131230720, which lies 61 below the next-lowest value,
     * 2131230781.
     */
    public static final int app_name = 2131230720;
    public static final int category_sort = 2131230826;
    public static final int empty_text = 2131230833;
    public static final int file_name_dup = 2131230827;
    /**
     * Largest value, 2131230855; together with action_settings at 2131230854 it sits apart from
     * the contiguous block that ends at 2131230838.
     */
    public static final int hello_world = 2131230855;
    public static final int invert_select = 2131230819;
    public static final int menu_hide = 2131230807;
    public static final int menu_layout_mode = 2131230801;
    public static final int menu_show = 2131230806;
    public static final int menu_show_hide = 2131230805;
    public static final int menu_sort = 2131230802;
    public static final int menu_sort_category = 2131230804;
    public static final int menu_sort_size = 2131230803;
    public static final int my_apps = 2131230836;
    public static final int network = 2131230830;
    public static final int new_file = 2131230822;
    public static final int new_folder = 2131230823;
    public static final int no = 2131230835;
    public static final int not_root = 2131230828;
    public static final int op_cancel_favorite = 2131230817;
    public static final int op_clear = 2131230818;
    public static final int op_copy = 2131230811;
    public static final int op_copying = 2131230796;
    public static final int op_delete = 2131230815;
    public static final int op_deleting = 2131230798;
    public static final int op_detail = 2131230809;
    public static final int op_disallow = 2131230799;
    public static final int op_favorite = 2131230816;
    public static final int op_move = 2131230812;
    public static final int op_moving = 2131230797;
    public static final int op_new = 2131230821;
    public static final int op_paste = 2131230813;
    public static final int op_permission = 2131230808;
    public static final int op_rename = 2131230810;
    public static final int op_send = 2131230814;
    public static final int remove_lidroid_tips = 2131230837;
    public static final int root_first_tips = 2131230838;
    public static final int time_asc = 2131230824;
    public static final int time_desc = 2131230825;
    public static final int tips_for_network_data = 2131230832;
    public static final int tips_for_network_unavailable = 2131230831;
    public static final int wait = 2131230800;
    /**
     * Last entry by name; there are 61 names in all, each with its own value, so a new name needs
     * a value that none of these use.
     */
    public static final int yes = 2131230834;
}
