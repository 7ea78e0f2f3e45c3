/*
 * Six distinct int constants with literal values, so they are compile-time constants that javac
 * copies into each class that uses them, and callers must be recompiled after an edit.
 */
package com.lidroid.pay;

public final class BoolRes
{
	public static final int abs__action_bar_embed_tabs = 2131492864;
	public static final int abs__action_bar_expanded_action_views_exclusive = 2131492866;
	public static final int abs__config_actionMenuItemAllCaps = 2131492868;
	public static final int abs__config_allowActionMenuItemTextWithIcon = 2131492869;
	public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131492867;
	public static final int abs__split_action_bar_is_narrow = 2131492865;
}
