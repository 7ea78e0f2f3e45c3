/*
 * Holds six int constants whose names describe action bar and action menu configuration flags,
 * such as tab embedding and text-with-icon rules.
 */
package com.lidroid.fileexplorer.cloud;

public final class IdIds {
    public static final int abs__action_bar_embed_tabs = 2131492864;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131492866;
    public static final int abs__config_actionMenuItemAllCaps = 2131492868;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131492869;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131492867;
    public static final int abs__split_action_bar_is_narrow = 2131492865;
}
