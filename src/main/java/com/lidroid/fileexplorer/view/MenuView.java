/*
 * Keeps the storage entries of the navigation drawer in step with the storage list.
 * onFinishInflate finds the NavMenuView and calls refresh, which removes the entries added before
 * and adds one entry per storage path, up to MAX_STORAGES. The click listener is kept in a field
 * so that entries added by later refreshes get it too.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.PluginRegistryApp;
import com.lidroid.fileexplorer.R;
import com.lidroid.navmenu.NavMenu;
import com.lidroid.navmenu.NavMenuItem;
import com.lidroid.navmenu.NavMenuView;

import java.io.File;
import java.util.List;

/**
 * The navigation drawer: the menu of R.xml.nav_menu plus one entry per storage in the "storage"
 * group. Storage entry ids are STORAGE_ID_BASE + the storage's index in
 * PluginRegistryApp.getStoragePaths(), which is how MainActivity finds the path again.
 */
public class MenuView extends LinearLayout {

	public static final int STORAGE_ID_BASE = 1414922240;
	/**
	 * MainActivity opens ids below STORAGE_ID_BASE + MAX_STORAGES only.
	 */
	public static final int MAX_STORAGES = 10;
	private static final String STORAGE_GROUP = "storage";

	private NavMenuView navMenuView;
	private NavMenuItem.OnMenuItemClickListener listener;
	/**
	 * How many storage entries are in the menu now. Their ids run from STORAGE_ID_BASE to
	 * STORAGE_ID_BASE + storageCount - 1, which is the range onStorageUnmounted removes.
	 */
	private int storageCount = 0;

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		navMenuView = (NavMenuView) findViewById(R.id.navMenuView);
		refresh();
	}

	public NavMenuView getNavMenuView() {
		return navMenuView;
	}

	/**
	 * The listener gets the clicks of every entry, storage entries added later included.
	 */
	public void setMenuItemClickListener(NavMenuItem.OnMenuItemClickListener listener) {
		this.listener = listener;
		// Entries already in the menu get the listener here; refresh sets it on each storage entry
		// it adds afterwards.
		navMenuView.getNavMenu().setAllMenuItemClickListener(listener);
	}

	/**
	 * Drops the storage entries; refresh adds those still mounted.
	 */
	public void onStorageUnmounted() {
		NavMenu menu = navMenuView.getNavMenu();
		for (int i = 0; i < storageCount; i++) {
			menu.removeItem(STORAGE_ID_BASE + i);
		}
		storageCount = 0;
	}

	/**
	 * Rebuilds the storage entries from the current storage list.
	 */
	public void refresh() {
		onStorageUnmounted();
		NavMenu menu = navMenuView.getNavMenu();
		List<String> storages = PluginRegistryApp.getStoragePaths();
		// Paths past MAX_STORAGES get no entry, which keeps the ids in the range MainActivity
		// opens.
		for (int i = 0; i < storages.size() && i < MAX_STORAGES; i++) {
			String path = storages.get(i);
			String name = new File(path).getName();
			// The entry shows the last part of the path, or the whole path when that part is
			// empty, as for "/".
			NavMenuItem item = menu.addItem(STORAGE_GROUP, STORAGE_ID_BASE + i, name.length() > 0 ? name : path);
			item.setIcon(R.drawable.storage);
			// Before setMenuItemClickListener has run, new entries get no listener; that call sets
			// it on them later.
			if (listener != null) {
				item.setOnMenuItemClickListener(listener);
			}
			storageCount++;
		}
	}
}
