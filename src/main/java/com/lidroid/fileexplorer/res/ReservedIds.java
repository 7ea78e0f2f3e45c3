/*
 * A final class with no members, so it holds no ids.
 */
package com.lidroid.fileexplorer.res;

public final class ReservedIds {
}
