/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lidroid.navmenu.impl;

class NavMenuStub {
}
