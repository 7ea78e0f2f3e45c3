/*
 * Declares a final class with no fields or methods, so only its name can be referred to.
 */
package com.lidroid.navmenu;

public final class EmptyResources {
}
