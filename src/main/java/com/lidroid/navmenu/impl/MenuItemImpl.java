/*
 * Holds one navigation menu item's ids, title, icon, count badge, visibility and enabled state,
 * and forwards clicks to a per-item listener. Setters that change what the row draws notify the
 * shared adapter so the list rebinds, and most of them return this for chaining. NavMenuAdapter
 * creates each item, sets its title and calls setNavMenu, so a listener can reach the owning menu
 * through getNavMenu.
 */
package com.lidroid.navmenu.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import com.lidroid.navmenu.NavMenu;
import com.lidroid.navmenu.NavMenuItem;
import com.lidroid.navmenu.NavMenuItem.OnMenuItemClickListener;

public final class MenuItemImpl implements NavMenuItem {

	private BaseAdapter adapter;
	private Context context;

	private int groupId;
	private int itemId;
	private CharSequence title;
	private Drawable icon;

	private boolean visible;
	private boolean enabled;

	// 以下与父组件有关,便于与监听器打交道
	private NavMenu navMenu;
	private OnMenuItemClickListener clickListener;

	// 以下与自身组件有关
	private int count;
	private boolean countVisible;

	/**
	 * count starts at -1, which NavListItem shows as " (?)". New items are visible and enabled,
	 * and countVisible starts false, so the badge is hidden until turned on.
	 */
	public MenuItemImpl(Context context, BaseAdapter adapter, int groupId,
			int itemId) {
		this.context = context;
		this.adapter = adapter;
		this.groupId = groupId;
		this.itemId = itemId;
		this.visible = true;
		this.enabled = true;
		this.count = -1;
	}

	public void setNavMenu(NavMenu navMenu) {
		this.navMenu = navMenu;
	}

	/**
	 * 派遣事件
	 * 
	 * @param item
	 * @return
	 */
	public boolean dispatchMenuItemClick(NavMenuItem item) {
		// Returns false when no listener is set, otherwise whatever the listener returns; the item
		// passed in need not be this one.
		return clickListener != null ? clickListener.onMenuItemClick(item)
				: false;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getGroupId() {
		return groupId;
	}

	@Override
	public Drawable getIcon() {
		return icon;
	}

	@Override
	public int getItemId() {
		return itemId;
	}

	@Override
	public NavMenu getNavMenu() {
		return navMenu;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}

	@Override
	public boolean isCountVisible() {
		return countVisible;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
		adapter.notifyDataSetChanged();
	}

	@Override
	public NavMenuItem setCountVisible(boolean visible) {
		this.countVisible = visible;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuItem setIcon(int iconRes) {
		// A resource id of 0 clears the icon instead of being looked up as a drawable.
		return iconRes == 0 ? setIcon(null) : setIcon(context.getResources()
				.getDrawable(iconRes));
	}

	@Override
	public NavMenuItem setIcon(Drawable icon) {
		this.icon = icon;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuItem setOnMenuItemClickListener(
			OnMenuItemClickListener listener) {
		// No adapter notification here, because the listener does not change what the row draws.
		this.clickListener = listener;
		return this;
	}

	@Override
	public NavMenuItem setTitle(int titleRes) {
		return setTitle(context.getResources().getText(titleRes));
	}

	@Override
	public NavMenuItem setTitle(CharSequence title) {
		this.title = title;
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public NavMenuItem setVisible(boolean visible) {
		this.visible = visible;
		adapter.notifyDataSetChanged();
		return this;
	}

}
