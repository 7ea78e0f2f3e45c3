package com.lidroid.util;

public final class R {
    public static final class drawable {
        public static final int bezel_border_default = 0x7f020076;
        public static final int bezel_mask = 0x7f020077;
    }
}
