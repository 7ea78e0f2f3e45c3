package com.lidroid.navmenu;

/**
 * Attribute sets read by NavMenuView and MenuTagBuilder, each in ascending id order as
 * obtainStyledAttributes needs them. The index comments of the readers refer to these positions.
 */
public final class StyleableResources {

	/** 0 menuSrc, 1 menuController, 2 groupLayout, 3 itemLayout. */
	public static final int[] NavMenuView = { AttrResources.menuSrc, AttrResources.menuController,
			AttrResources.groupLayout, AttrResources.itemLayout };

	/** 0 title, 1 id, 2 visible, 3 enabled, 4 tag (the group key). */
	public static final int[] MenuGroup = { AttrResources.title, AttrResources.id, AttrResources.visible,
			AttrResources.enabled, AttrResources.tag };

	/** 0 title, 1 icon, 2 id, 3 visible, 4 enabled, 5 countVisible, 6 onClick. */
	public static final int[] MenuItem = { AttrResources.title, AttrResources.icon, AttrResources.id,
			AttrResources.visible, AttrResources.enabled, AttrResources.countVisible, AttrResources.onClick };
}
