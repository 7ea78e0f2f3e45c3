/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.lidroid.fileexplorer.cloud;

public interface AuthorizationListener {
}
