package com.lidroid.fileexplorer;

/**
 * For fragments that take the menu key. Returning true skips MainActivity's drawer toggle.
 */
public interface MainActivity$KeyListener {
	boolean onKeyDown(int keyCode);
}
