package net.simonvt.menudrawer;

/**
 * Stand-in (MenuDrawer fork): the drawer state listener, told the old and the new state; 0 is
 * closed, 8 is open.
 */
public interface v {
	void a(int oldState, int newState);
}
