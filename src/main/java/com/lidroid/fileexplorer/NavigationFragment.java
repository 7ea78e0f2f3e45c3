/*
 * Builds the side navigation list and turns a selection into a content switch. onActivityCreated
 * collects category entries, one storage entry for each readable and writable entry under /mnt/,
 * and three advanced entries. It stores them in the static navItems array and shows them through a
 * NavigationAdapter in a pinned-header list. openItem marks the chosen entry as selected and asks
 * AppHolder to replace the content with a new fragment of the matching kind. At startup the entry
 * whose path equals defaultPath is opened, if one exists.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.fileexplorer.app.AppHolder;
import com.lidroid.fileexplorer.data.category.CategoryManager;
import com.lidroid.fileexplorer.data.category.FileCategory;
import com.lidroid.fileexplorer.model.FileEntry;
import com.lidroid.fileexplorer.util.StorageUtils;
import com.lidroid.fileexplorer.exception.FileException;
import com.lidroid.fileexplorer.widget.AdvancedItem;
import com.lidroid.fileexplorer.widget.CategoryItem;
import com.lidroid.fileexplorer.widget.NavItem;
import com.lidroid.fileexplorer.widget.NavItemList;
import com.lidroid.fileexplorer.widget.NavigationAdapter;
import com.lidroid.fileexplorer.widget.PinnedHeaderListView;
import com.lidroid.fileexplorer.widget.StorageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigationFragment extends Fragment {
	/**
	 * Static, so the most recently built array is shared by every instance and replaced each time
	 * onActivityCreated runs.
	 */
	static NavItem[] navItems;
	public NavigationAdapter adapter;
	private Context context;
	private PinnedHeaderListView listView;
	private CategoryManager categoryManager;
	private NavItemList itemAdapter;
	/**
	 * Compared by exact string with each directory entry's path at startup; a path with a trailing
	 * slash or a different mount name would not match, and nothing would be opened.
	 */
	private static String defaultPath = "/mnt/sdcard";
	
	public NavigationFragment() {
		Log.i("TAG", "空构造");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i("TAG", "onCreateView");
        View view = inflater.inflate(R.layout.navigation_layout, null);
        listView = (PinnedHeaderListView) view.findViewById(R.id.section_list_view);
        
        return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.i("TAG", "onAttach");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("TAG", "onCreate");
	}

	/**
	 * Clearing list choices before setting the selected item leaves a single highlighted entry
	 * after the refresh. Only file entries receive the NavItem; remote, setting and about screens
	 * start without arguments, and an item of none of these kinds leaves the content unchanged.
	 */
	public void openItem(NavItem navItem) {
		Log.i("TAG", "STARTDEFAULT");
		listView.clearChoices();
		adapter.setSelectedItem(navItem);
		adapter.listAdapter.notifyDataSetChanged();
		if (navItem.isFileItem()) {
			FileFragment fileFragment = new FileFragment();
			Fragment fragment = fileFragment;
			fileFragment.setNavItem(navItem);
			AppHolder.getInstance().switchContent(fragment);
		} else if (navItem.isFtpItem()) {
			RemoteFragment remoteFragment = new RemoteFragment();
			Fragment fragment = remoteFragment;
			AppHolder.getInstance().switchContent(fragment);
		} else if (navItem.isSettingItem()) {
			SettingFragment settingFragment = new SettingFragment();
			Fragment fragment = settingFragment;
			AppHolder.getInstance().switchContent(fragment);
		} else if (navItem.isAboutItem()) {
			AboutFragment aboutFragment = new AboutFragment();
			Fragment fragment = aboutFragment;
			AppHolder.getInstance().switchContent(fragment);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("TAG", "onStart");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("TAG", "onActivityCreated");
	   	context = getActivity();
		// Runs after onCreateView, so listView is already set when the adapter is attached below.
		categoryManager = new CategoryManager(context);
		List<NavItem> items = new ArrayList<NavItem>();
		// Eight category entries come first, all with the same category header text, so they group
		// under one section; Other reuses the document icon.
		items.add(new CategoryItem(FileCategory.Music, R.drawable.category_icon_music,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Picture, R.drawable.category_icon_picture,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Video, R.drawable.category_icon_video,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Doc, R.drawable.category_icon_document,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Zip, R.drawable.category_icon_zip,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Apk, R.drawable.category_icon_apk,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Favorite, R.drawable.category_icon_favorite,
								context.getString(R.string.header_category), context));
		items.add(new CategoryItem(FileCategory.Other, R.drawable.category_icon_document,
								context.getString(R.string.header_category), context));
		File mnt = new File("/mnt/");
		File[] files = mnt.listFiles();
		// listFiles() returns null when the directory cannot be listed
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				// Entries the app can't both read and write are skipped, for example a mount point
				// readable only by the system.
				if (!file.canRead() || !file.canWrite())
					continue;
				try {
					FileEntry tmpDirItem = null;
					tmpDirItem = StorageUtils.getFileEntry(file.getAbsolutePath());
					items.add(new StorageItem(tmpDirItem,
										R.drawable.sdcard, context.getString(R.string.header_directory), context));
				} catch (FileException e) {
					e.printStackTrace();
				}
			}
		}
		// Each advanced id joins a key such as "ftp" with AdvancedItem.SEPARATOR and the localized
		// label, giving three entries under the advanced header.
		items.add(new AdvancedItem("ftp" + AdvancedItem.SEPARATOR + context.getString(R.string.advanced_remot),
				R.drawable.ftp, context.getString(R.string.header_advanced), context));
		items.add(new AdvancedItem("setting" + AdvancedItem.SEPARATOR + context.getString(R.string.advanced_set),
				R.drawable.setting, context.getString(R.string.header_advanced), context));
		items.add(new AdvancedItem("about" + AdvancedItem.SEPARATOR + context.getString(R.string.about),
				R.drawable.about, context.getString(R.string.header_advanced), context));
		// 数据集填充
		navItems = new NavItem[items.size()];
		items.toArray(navItems);
		// The array keeps the order built above (categories, storage, advanced), so entries with
		// the same header text stay next to each other.
		itemAdapter = new NavItemList(context, R.id.example_text_view, navItems);

		// 主适配器
		adapter = new NavigationAdapter(context, LayoutInflater.from(getActivity()), itemAdapter);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);

		// 设置PinnedHeader View
		listView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.list_section,
				listView, false));
		// Registered after the list is set up, so later taps go through NavigationSelectListener,
		// while the startup selection below calls openItem directly.
		adapter.setOnNavItemSelectListener(new NavigationSelectListener(this));
		for (NavItem navItem : items) {
			// The isDirectoryItem check comes before the cast to FileEntry, so category and
			// advanced entries are never cast; only the first match is opened.
			if (navItem.isDirectoryItem() && ((FileEntry) navItem.getNavEntry()).getPath().equals(defaultPath)) {
				openItem(navItem);
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("TAG", "onResume");
	}
	
}
