/*
 * Gives string names int values as compile-time constants on a final class, and the compiler
 * copies each value into every class that reads it.
 */
package com.lidroid.navmenu;

public final class StringResources {

	/**
	 * app_name stands alone at 2131230720, 61 below the next value in this class.
	 */
	public static final int app_name = 2131230720;
	
    /**
     * From here to abs__share_action_provider_share_with the values climb by one, from 2131230781
     * to 2131230795, which is 15 fields.
     */
    public static final int abs__action_bar_home_description = 2131230781;
    public static final int abs__action_bar_up_description = 2131230782;
    public static final int abs__action_menu_overflow_description = 2131230783;
    public static final int abs__action_mode_done = 2131230784;
    public static final int abs__activity_chooser_view_see_all = 2131230785;
    public static final int abs__activitychooserview_choose_application = 2131230786;
    public static final int abs__shareactionprovider_share_with = 2131230787;
    public static final int abs__shareactionprovider_share_with_application = 2131230788;
    public static final int abs__searchview_description_search = 2131230789;
    public static final int abs__searchview_description_query = 2131230790;
    public static final int abs__searchview_description_clear = 2131230791;
    public static final int abs__searchview_description_submit = 2131230792;
    public static final int abs__searchview_description_voice = 2131230793;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131230794;
    public static final int abs__share_action_provider_share_with = 2131230795;
}
