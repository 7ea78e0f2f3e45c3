/*
 * Runtime field annotation that DAO reads by reflection. name is the column, primary and auto
 * shape the column's CREATE TABLE clause, and auto also decides which values insert leaves out.
 */
package com.lidroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field DAO stores in the column of this name. A primary field is the table's key; auto makes
 * an integer key count up by itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DAOField {
    String name();

    boolean primary() default false;

    boolean auto() default false;
}
