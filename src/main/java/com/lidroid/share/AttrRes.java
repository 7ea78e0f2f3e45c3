/*
 * Declares an empty final class with no fields or methods.
 */
package com.lidroid.share;

public final class AttrRes {
}
