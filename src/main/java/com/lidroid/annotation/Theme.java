/*
 * Runtime field annotation with four independent resource-id properties. Each is checked on its
 * own, so one property can be set while the others stay 0 and are left untouched.
 */
package com.lidroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A view field ThemeHelper re-skins from a theme package: each value is a resource id of this app
 * whose same-named resource in the theme replaces it; 0 leaves that property alone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Theme {
    int background() default 0;

    int text_color() default 0;

    int image_src() default 0;

    int button_drawable() default 0;
}
