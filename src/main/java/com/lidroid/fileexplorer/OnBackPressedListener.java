/*
 * Contract for objects that react to a back press through onBackPressed.
 */
package com.lidroid.fileexplorer;

public interface OnBackPressedListener {

	public void onBackPressed();

}
