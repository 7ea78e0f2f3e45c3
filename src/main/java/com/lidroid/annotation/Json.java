/*
 * Runtime field annotation, kept at run time so the JSON reader can find it by reflection; fields
 * are its only valid target.
 */
package com.lidroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key a field is read from (JsonHelper); without it the field name is the key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Json {
    String name() default "";
}
