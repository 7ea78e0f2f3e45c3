/*
 * Pairs one menu group with its ordered item list; NavMenuAdapter fills both fields right after
 * constructing it.
 */
package com.lidroid.navmenu.impl;

import com.lidroid.navmenu.NavMenuGroup;
import com.lidroid.navmenu.NavMenuItem;

import java.util.List;

final class MenuGroupEntry {
	final NavMenuAdapter adapter;
	NavMenuGroup group;
	List<NavMenuItem> items;

	MenuGroupEntry(NavMenuAdapter adapter) {
		this.adapter = adapter;
	}

}
