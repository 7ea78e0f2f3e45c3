/*
 * Gives each name a fixed int constant, declared like DrawableIds as static final literals that
 * Java inlines into every class reading them, so a changed value needs those readers recompiled.
 * Values ascend down the list, which keeps every one distinct.
 */
package com.app.res;

public final class LayoutIds {
    /**
     * Twenty-one consecutive values, 2130903040 to 2130903060, cover all the abs__ names.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * Skips 2130903061; the three alert_dialog_ names then run to 2130903064.
     */
    public static final int alert_dialog_loading = 2130903062;
    public static final int alert_dialog_message = 2130903063;
    public static final int alert_dialog_title = 2130903064;
    /**
     * Jumps over 20 values, 2130903065 to 2130903084.
     */
    public static final int empty_view = 2130903085;
    /**
     * Skips eighteen values, 2130903086 to 2130903103; the two navmenu_ names are consecutive.
     */
    public static final int navmenu_header = 2130903104;
    public static final int navmenu_item = 2130903105;
    /**
     * Skips 2130903106 to 2130903124; the four preference_child_ names are consecutive.
     */
    public static final int preference_child_bottom = 2130903125;
    public static final int preference_child_mid = 2130903126;
    public static final int preference_child_single = 2130903127;
    public static final int preference_child_top = 2130903128;
    /**
     * Skips 2130903129; preferences follows directly at 2130903131.
     */
    public static final int preference_widget_checkbox = 2130903130;
    public static final int preferences = 2130903131;
    /**
     * Skips 2130903132 to 2130903141; the last two values are consecutive, and 2130903143 is the
     * largest in this class.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903142;
    public static final int sherlock_spinner_item = 2130903143;
}
