package net.simonvt.menudrawer;

import android.view.View;

/**
 * Stand-in (MenuDrawer fork): transforms the view behind the content by how far the drawer is
 * open (0 closed, 1 open).
 */
public interface u {
	void a(View view, float openRatio);
}
