/*
 * Holds int constants for interface colours, named for holo dark and light backgrounds,
 * foregrounds and primary text, plus an app highlight colour and a dialog text colour. They are
 * compile-time constants, so their values are copied into callers and a changed value needs those
 * callers recompiled.
 */
package com.lidroid.fileexplorer.cloud;

public final class ColorIds {
    public static final int abs__background_holo_dark = 2131165198;
    public static final int abs__background_holo_light = 2131165199;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131165202;
    public static final int abs__bright_foreground_disabled_holo_light = 2131165203;
    public static final int abs__bright_foreground_holo_dark = 2131165200;
    public static final int abs__bright_foreground_holo_light = 2131165201;
    public static final int abs__primary_text_disable_only_holo_dark = 2131165213;
    public static final int abs__primary_text_disable_only_holo_light = 2131165214;
    public static final int abs__primary_text_holo_dark = 2131165215;
    public static final int abs__primary_text_holo_light = 2131165216;
    public static final int app_highlight_color = 2131165204;
    public static final int dialog_content_text_color = 2131165205;
}
