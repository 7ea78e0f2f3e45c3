/*
 * Names fifteen dimension resources by int identifier, each a public compile-time constant with an
 * abs__ prefix; as with the other resource classes, readers keep copied literals.
 */
package com.lidroid.navmenu;

public final class DimenResources {
	public static final int abs__action_bar_default_height=0x7f090004;
	public static final int abs__action_bar_icon_vertical_padding=0x7f090005;
	public static final int abs__action_bar_subtitle_bottom_margin=0x7f090009;
	public static final int abs__action_bar_subtitle_text_size=0x7f090007;
	public static final int abs__action_bar_subtitle_top_margin=0x7f090008;
	public static final int abs__action_bar_title_text_size=0x7f090006;
	public static final int abs__action_button_min_width=0x7f09000a;
	/**
	 * Order is by name, not by value: abs__config_prefDialogWidth holds 0x7f090003, below the
	 * 0x7f090004 of the field listed first.
	 */
	public static final int abs__config_prefDialogWidth=0x7f090003;
	public static final int abs__dialog_min_width_major=0x7f090010;
	public static final int abs__dialog_min_width_minor=0x7f090011;
	public static final int abs__dropdownitem_icon_width=0x7f09000d;
	public static final int abs__dropdownitem_text_padding_left=0x7f09000b;
	public static final int abs__dropdownitem_text_padding_right=0x7f09000c;
	public static final int abs__search_view_preferred_width=0x7f09000f;
	public static final int abs__search_view_text_min_width=0x7f09000e;
}
