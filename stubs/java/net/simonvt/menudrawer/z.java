package net.simonvt.menudrawer;

/**
 * Stand-in (MenuDrawer fork): where the drawers sit. LEFT_RIGHT is a menu on the left and a
 * secondary view on the right.
 */
public enum z {
	LEFT_RIGHT
}
