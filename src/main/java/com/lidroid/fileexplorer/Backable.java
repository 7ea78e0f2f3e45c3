package com.lidroid.fileexplorer;

/**
 * A screen that handles the back key itself first.
 */
public interface Backable {
	/**
	 * Returns true when the press was used up here, so the host does nothing more with it.
	 */
	boolean back();
}
