package com.lidroid.pay;

/**
 * Fields are compile-time constants that callers inline. No two share a value, so any of them can
 * serve as a switch case label without a duplicate-label error.
 */
public final class ColorRes
{
	/**
	 * Background color derived from dark theme.
	 */
	public static final int abs__background_holo_dark = 2131165198;
	/**
	 * Background color derived from light theme.
	 */
	public static final int abs__background_holo_light = 2131165199;
	/**
	 * Keep any new value distinct from every existing one; a repeated value would make two names
	 * interchangeable and break switches that list both.
	 */
	public static final int abs__bright_foreground_disabled_holo_dark = 2131165202;
	public static final int abs__bright_foreground_disabled_holo_light = 2131165203;
	public static final int abs__bright_foreground_holo_dark = 2131165200;
	public static final int abs__bright_foreground_holo_light = 2131165201;
	public static final int abs__primary_text_disable_only_holo_dark = 2131165213;
	public static final int abs__primary_text_disable_only_holo_light = 2131165214;
	/**
	 * Primary text color for widgets based on darker theme.
	 */
	public static final int abs__primary_text_holo_dark = 2131165215;
	/**
	 * Primary text color for widgets based on lighter theme.
	 */
	public static final int abs__primary_text_holo_light = 2131165216;
	/**
	 * 应用程序中高亮色
	 */
	public static final int app_highlight_color = 2131165204;
	/**
	 * dialog 中的内容字体颜色
	 */
	public static final int dialog_content_text_color = 2131165205;
}
