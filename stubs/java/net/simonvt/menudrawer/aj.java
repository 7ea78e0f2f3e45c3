package net.simonvt.menudrawer;

import android.view.View;

/**
 * Stand-in (MenuDrawer fork): asked for each view under a horizontal drag whether that view keeps
 * the drag (true) instead of the drawer.
 */
public interface aj {
	boolean a(View view, float dx, float x, float y);
}
