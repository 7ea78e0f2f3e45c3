/*
 * Runtime class annotation that DAO.getTableName looks up; a class without it makes every DAO call
 * throw IllegalArgumentException.
 */
package com.lidroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class DAO stores in a table; without a name the table is named after the class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DAOTable {
    String name() default "";
}
