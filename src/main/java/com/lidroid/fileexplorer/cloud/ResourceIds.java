/*
 * Declares an empty final class with no fields or methods.
 */
package com.lidroid.fileexplorer.cloud;

public final class ResourceIds {
}
