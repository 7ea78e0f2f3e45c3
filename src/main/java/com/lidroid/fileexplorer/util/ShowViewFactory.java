/*
 * Each call resolves the requested type, then builds either the view or the adapter for it.
 * Callers pair getShowViewInstance with getFileAdapterInstance, passing the same type, so the view
 * and adapter match. Resolving a list or grid type writes the preference, so a later
 * PERSISTENCE_TYPE lookup returns it. Every view gets a new ItemManager whose loader reads from
 * the shared ImageCacheManager cache.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.lidroid.fileexplorer.ImageCacheManager;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.adapter.FileGridAdapter;
import com.lidroid.fileexplorer.adapter.FileGridFlowAdapter;
import com.lidroid.fileexplorer.adapter.FileItemLoader;
import com.lidroid.fileexplorer.adapter.FileListAdapter;
import com.lidroid.fileexplorer.view.FileShowView;
import com.lidroid.fileexplorer.view.GridFileView;
import com.lidroid.fileexplorer.view.ListFileView;
import com.lidroid.fileexplorer.view.StaggeredFileView;

import org.lucasr.smoothie.ItemManager;

/**
 * Builds the file view and its adapter for a view type. PERSISTENCE_TYPE stands for the type the
 * user last chose, kept under "show_view_type" in the default preferences; choosing the list or
 * the grid saves it. The staggered grid is the pictures layout and is never saved as the default.
 */
public class ShowViewFactory {

	public static final int LIST_SHOW_VIEW = 0;
	public static final int GRID_SHOW_VIEW = 1;
	public static final int GRID_FLOW_VIEW = 2;
	public static final int PERSISTENCE_TYPE = -1;

	private static final String KEY_SHOW_VIEW_TYPE = "show_view_type";
	private static final int THUMBNAIL_THREADS = 2;

	private static int resolveType(Context context, int type) {
		if (type == PERSISTENCE_TYPE) {
			// With no saved choice, the list is used.
			return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SHOW_VIEW_TYPE, LIST_SHOW_VIEW);
		}
		if (type == LIST_SHOW_VIEW || type == GRID_SHOW_VIEW) {
			// commit writes synchronously, so a PERSISTENCE_TYPE lookup right after sees the new
			// value. GRID_FLOW_VIEW and unknown values are returned without saving; unknown ones
			// end in the list branch of the switches.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_SHOW_VIEW_TYPE, type).commit();
		}
		return type;
	}

	private static ItemManager createThumbnailManager(Context context) {
		ItemManager.Builder builder = new ItemManager.Builder(
				new FileThumbnailLoader(ImageCacheManager.getInstance(context).getCache()));
		// Two background threads load thumbnails for each view.
		builder.setThreadPoolSize(THUMBNAIL_THREADS);
		return builder.build();
	}

	/**
	 * The context must be the activity: the picture grid's adapter registers with it.
	 */
	public static FileShowView getShowViewInstance(Context context, int type) {
		switch (resolveType(context, type)) {
			case GRID_SHOW_VIEW:
				GridFileView grid = new GridFileView(context, null);
				grid.setNumColumns(GridView.AUTO_FIT);
				// Sets a 96 dp column width in pixels: at density 2.0 a column is 192 px wide, and
				// AUTO_FIT fits as many columns as the width allows.
				grid.setColumnWidth((int) (96 * context.getResources().getDisplayMetrics().density));
				grid.setItemManager(createThumbnailManager(context));
				return grid;
			case GRID_FLOW_VIEW:
				StaggeredFileView flow = new StaggeredFileView(context);
				// The view takes its column count from FileGridFlowAdapter's static columnCount,
				// as it stands when the view is built.
				flow.setColumnCount(FileGridFlowAdapter.columnCount);
				// Unlike the list and grid, the staggered grid loads through FileItemLoader
				// instead of FileThumbnailLoader.
				ItemManager.Builder builder = new ItemManager.Builder(
						new FileItemLoader(ImageCacheManager.getInstance(context).getCache()));
				builder.setThreadPoolSize(THUMBNAIL_THREADS);
				flow.setItemManager(builder.build());
				return flow;
			default:
				ListFileView list = new ListFileView(context, null);
				list.setItemManager(createThumbnailManager(context));
				return list;
		}
	}

	public static FileAdapter getFileAdapterInstance(Context context, int type) {
		switch (resolveType(context, type)) {
			case GRID_SHOW_VIEW:
				return new FileGridAdapter(context);
			case GRID_FLOW_VIEW:
				return new FileGridFlowAdapter(context);
			default:
				return new FileListAdapter(context);
		}
	}
}
