/*
 * Integer constants under the 0x7f07 high half, named after colors. The twelve values are
 * 0x7f07000e through 0x7f070015 and 0x7f07001d through 0x7f070020, so nothing here uses 0x7f070016
 * to 0x7f07001c. Being static final ints, they are inlined into code that reads them.
 */
package com.lidroid.fileexplorer.res;

public final class ColorIds {
    public static final int abs__background_holo_dark                    = 0x7f07000e;
    public static final int abs__background_holo_light                   = 0x7f07000f;
    public static final int abs__primary_text_disable_only_holo_dark     = 0x7f07001d;
    public static final int abs__primary_text_disable_only_holo_light    = 0x7f07001e;

    public static final int abs__bright_foreground_disabled_holo_dark    = 0x7f070012;
    public static final int abs__bright_foreground_disabled_holo_light   = 0x7f070013;
    public static final int abs__bright_foreground_holo_dark             = 0x7f070010;
    public static final int abs__bright_foreground_holo_light            = 0x7f070011;
    public static final int abs__primary_text_holo_dark                  = 0x7f07001f;
    public static final int abs__primary_text_holo_light                 = 0x7f070020;
    public static final int app_highlight_color                          = 0x7f070014;
    public static final int dialog_content_text_color                    = 0x7f070015;
}
