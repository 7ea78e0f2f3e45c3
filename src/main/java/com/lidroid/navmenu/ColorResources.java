/*
 * Names twelve color resources by int identifier as public compile-time constants: ten carry an
 * abs__ prefix, and two, navmenu_background and navmenu_divider, carry a navmenu_ prefix. Because
 * the values are constants, code that reads them keeps copied literals and must be rebuilt if one
 * changes.
 */
package com.lidroid.navmenu;

public final class ColorResources {
	public static final int abs__background_holo_dark=0x7f07000e;
	public static final int abs__background_holo_light=0x7f07000f;
	public static final int abs__bright_foreground_disabled_holo_dark=0x7f070012;
	public static final int abs__bright_foreground_disabled_holo_light=0x7f070013;
	public static final int abs__bright_foreground_holo_dark=0x7f070010;
	public static final int abs__bright_foreground_holo_light=0x7f070011;
	public static final int abs__primary_text_disable_only_holo_dark=0x7f07001d;
	public static final int abs__primary_text_disable_only_holo_light=0x7f07001e;
	public static final int abs__primary_text_holo_dark=0x7f07001f;
	public static final int abs__primary_text_holo_light=0x7f070020;
	public static final int navmenu_background=0x7f070016;
	public static final int navmenu_divider=0x7f070017;
}
