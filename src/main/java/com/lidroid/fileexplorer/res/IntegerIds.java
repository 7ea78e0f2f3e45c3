/*
 * Six integer constants under the 0x7f0c high half, each using one value from 0x7f0c0000 to
 * 0x7f0c0005 exactly once, and listed by name, not value.
 */
package com.lidroid.fileexplorer.res;

public final class IntegerIds  {

    public static final int abs__action_bar_embed_tabs                          = 0x7f0c0000;
    public static final int abs__action_bar_expanded_action_views_exclusive     = 0x7f0c0002;
    public static final int abs__config_actionMenuItemAllCaps                   = 0x7f0c0004;
    public static final int abs__config_allowActionMenuItemTextWithIcon         = 0x7f0c0005;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent    = 0x7f0c0003;
    public static final int abs__split_action_bar_is_narrow                     = 0x7f0c0001;

}
