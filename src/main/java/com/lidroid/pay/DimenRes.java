package com.lidroid.pay;

/**
 * Fields are compile-time constants that callers inline; changing a value needs a rebuild of every
 * user. Declaration order does not follow value order, so check a new value against all fields,
 * not just the last one.
 */
public final class DimenRes
{
	/**
	 * Default height of an action bar.
	 */
	public static final int abs__action_bar_default_height = 2131296260;
	/**
	 * The size of the top/bottom padding around a single action item in the action bar.
	 */
	public static final int abs__action_bar_icon_vertical_padding = 2131296261;
	/**
	 * Padding under the action bar subtitle.
	 */
	public static final int abs__action_bar_subtitle_bottom_margin = 2131296265;
	public static final int abs__action_bar_subtitle_text_size = 2131296263;
	/**
	 * Padding above the action bar subtitle.
	 */
	public static final int abs__action_bar_subtitle_top_margin = 2131296264;
	public static final int abs__action_bar_title_text_size = 2131296262;
	public static final int abs__action_button_min_width = 2131296266;
	/**
	 * The padding on the start of an item in a list or grid view.
	 */
	public static final int abs__dropdownitem_text_padding_left = 2131296267;
	/**
	 * The padding on the end of an item in a list or grid view.
	 */
	public static final int abs__dropdownitem_text_padding_right = 2131296268;
	/**
	 * The width of the icon in a dropdown list or grid.
	 */
	public static final int abs__dropdownitem_icon_width = 2131296269;
	public static final int abs__search_view_preferred_width = 2131296271;
	public static final int abs__config_prefDialogWidth = 2131296259;
	
	/**
	 * The major and minor fields are separate ids and must keep distinct values.
	 */
	public static final int abs__dialog_min_width_major = 2131296272;
	public static final int abs__dialog_min_width_minor = 2131296273;
	public static final int abs__search_view_text_min_width = 2131296270;
	
	
}
