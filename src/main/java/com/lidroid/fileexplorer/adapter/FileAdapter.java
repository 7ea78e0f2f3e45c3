/*
 * Subclasses supply createView and bindView. getView reuses a row or creates one, binds the shared
 * parts through bindItem, then calls bindView. Loading is guarded by object identity:
 * initDataByPath records loadingFile and cancels the previous task, and setCurrentFile and setData
 * compare against it, so a stale task cannot change the folder shown. cachedData is shared across
 * adapters and threads and is touched only under its own lock. The AdapterView is remembered from
 * getView so that a finished load can post the pending selection to it.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.view.FileItemView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base adapter of the file views: holds one directory's listing, loads it in the background with
 * FileListLoadTask and keeps every loaded listing in a process-wide cache keyed by path, so going
 * back to a parent needs no reload. The checked items are shared by all adapters in sCheckedItems.
 */
public abstract class FileAdapter extends BaseAdapter {

	/**
	 * Checked entries keyed by path, in the order they were checked.
	 */
	public static final Map<String, FileBase> sCheckedItems = new LinkedHashMap<String, FileBase>();

	/**
	 * Guarded by synchronizing on the map itself, so any thread can use the static cache methods.
	 */
	private static final Map<String, FileList<FileBase>> cachedData = new HashMap<String, FileList<FileBase>>();
	/**
	 * The hidden-files setting the cached listings were made with; a change empties the cache.
	 */
	private static Boolean cachedShowHidden;

	protected Context mContext;
	/**
	 * volatile so that a change made by the load task through setCurrentFile is seen at once by
	 * readers on other threads.
	 */
	volatile FileBase currentFile;
	final AtomicBoolean loading = new AtomicBoolean(false);

	private FileList<FileBase> data = new FileList<FileBase>();
	private boolean hideFileExtension;
	private FileListLoadTask loadTask;
	private volatile FileBase loadingFile;
	private AdapterView<?> adapterView;
	/**
	 * The position to select when the running load ends; -1 keeps the view where it is.
	 */
	private int pendingPosition = -1;

	public FileAdapter(Context context) {
		this.mContext = context;
	}

	public static FileList<FileBase> getCachedData(String path) {
		synchronized (cachedData) {
			// Returns the cached list object itself, the same object setData may later sort and
			// show.
			return cachedData.get(path);
		}
	}

	/**
	 * A null path removes nothing.
	 */
	public static void removeCachedData(String path) {
		if (path == null) {
			return;
		}
		synchronized (cachedData) {
			cachedData.remove(path);
		}
	}

	public static void clearCachedData() {
		synchronized (cachedData) {
			cachedData.clear();
		}
	}

	public abstract void bindView(int position, View cachedView);

	public abstract View createView(int position, View cachedView, ViewGroup parent);

	/**
	 * Lists fileBase in the background; it is the current folder at once, so the title can show it
	 * while it loads. When the listing arrives, position is selected; -1 keeps the current scroll
	 * position. A load still running is cancelled.
	 */
	public void initDataByPath(FileBase fileBase, int position) {
		// A null folder is ignored, and any load already running goes on.
		if (fileBase == null) {
			return;
		}
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		pendingPosition = position;
		// loadingFile marks whose result is still wanted; setCurrentFile and setData both check it
		// by identity.
		loadingFile = fileBase;
		currentFile = fileBase;
		loadTask = new FileListLoadTask(this, fileBase);
		loadTask.execute();
	}

	/**
	 * Shows list as the content of file, sorted by the saved sort mode, and caches it under the
	 * file's path. A null list (the listing failed) shows an empty folder and is not cached. Data
	 * set from outside, such as a cached parent, cancels a load still running for another folder.
	 */
	public void setData(FileBase file, FileList<FileBase> list) {
		if (loadTask != null) {
			// Data for the folder being loaded comes from its own task, which keeps the pending
			// position. Anything else cancels that load and drops its position. Example: while /a
			// loads with position 5, setData(/b, cached) cancels /a's task and shows /b at its
			// current scroll.
			if (file != loadingFile) {
				loadTask.cancel(true);
				pendingPosition = -1;
			}
			loadTask = null;
			loadingFile = null;
		}
		this.currentFile = file;
		if (list == null) {
			list = new FileList<FileBase>();
		} else {
			list.sortBy(mContext, null);
			if (file != null) {
				// Only a real folder's listing is cached, under its path; with a null file the
				// list is shown but not cached.
				cache(file.getPath(), list);
			}
		}
		this.data = list;
		notifyDataSetChanged();
		// Posted so it applies after the view has laid out the new data. It needs the AdapterView
		// seen in getView, so before the first getView no selection is made.
		if (pendingPosition >= 0 && adapterView != null) {
			adapterView.post(new SetSelectionRunnable(this, adapterView, pendingPosition));
		}
		// Reset so that a later setData without a new initDataByPath does not jump again.
		pendingPosition = -1;
	}

	/**
	 * For listings that are not a directory of their own, such as search results.
	 */
	public void setData(String path, FileList<FileBase> list) {
		// Unlike the FileBase overload, this leaves currentFile and any running load untouched.
		if (list != null) {
			list.sortBy(mContext, null);
			if (path != null) {
				cache(path, list);
			}
		}
		this.data = list == null ? new FileList<FileBase>() : list;
		notifyDataSetChanged();
	}

	private void cache(String path, FileList<FileBase> list) {
		boolean showHidden = PersistenceUtil.isShowHidden(mContext);
		synchronized (cachedData) {
			// Example: listings cached while hidden files were shown are all dropped the first
			// time something is cached after the setting turns off, so the cache never mixes both
			// settings. The very first call only records the setting.
			if (cachedShowHidden == null || cachedShowHidden.booleanValue() != showHidden) {
				cachedData.clear();
				cachedShowHidden = showHidden;
			}
			cachedData.put(path, list);
		}
	}

	/**
	 * Called by the load task as it starts listing; a task that was cancelled for another folder
	 * changes nothing.
	 */
	public void setCurrentFile(FileBase file) {
		// Compared by identity, so only the FileBase object passed to the latest initDataByPath
		// matches, not another object with an equal path.
		if (file == loadingFile) {
			this.currentFile = file;
		}
	}

	public FileBase getCurrentBase() {
		return currentFile;
	}

	public String getCurrentPath() {
		// Read once into a local so a concurrent change between the null check and getPath cannot
		// cause a NullPointerException.
		FileBase file = currentFile;
		return file == null ? null : file.getPath();
	}

	public FileList<FileBase> getData() {
		return data;
	}

	public void setHidenFileExtension(boolean hide) {
		// Rows are rebound only on a real change.
		if (this.hideFileExtension != hide) {
			this.hideFileExtension = hide;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Null outside the listing.
	 */
	@Override
	public FileBase getItem(int position) {
		if (position < 0 || position >= data.size()) {
			return null;
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay stable across data changes.
		return position;
	}

	/**
	 * A view is created only when none is given to reuse. The row's name, icon, check mark and
	 * paste state are bound here, then the subclass binds its own fields. The file keeps its row
	 * view as tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (parent instanceof AdapterView) {
			adapterView = (AdapterView<?>) parent;
		}
		View view = convertView;
		if (view == null) {
			// createView only builds the view; binding always follows, so new and reused views are
			// treated alike.
			view = createView(position, convertView, parent);
		}
		FileBase f = getItem(position);
		// getItem is null outside the listing, so position must be below getCount here or setTag
		// throws.
		f.setTag(view);
		if (view instanceof FileItemView) {
			bindItem(f, (FileItemView) view);
		}
		bindView(position, view);
		return view;
	}

	private void bindItem(FileBase f, FileItemView item) {
		if (item.getNameView() != null) {
			// Folders always show their full name, even when extensions are hidden.
			boolean hideExt = hideFileExtension && !f.isDirectory();
			item.setFileName(hideExt ? f.getNameWithOutExt() : f.getName());
		}
		ImageView icon = item.getFileImageView();
		if (icon != null) {
			icon.setImageResource(f.getIcon());
		}
		View check = item.getCheckView();
		if (check != null) {
			boolean checked = sCheckedItems.containsKey(f.getPath());
			// Check marks appear on every row as soon as anything is checked in any adapter, and
			// disappear once sCheckedItems is empty.
			check.setVisibility(sCheckedItems.isEmpty() ? View.GONE : View.VISIBLE);
			if (check instanceof ImageView) {
				((ImageView) check).setImageResource(checked ? R.drawable.btn_check_on : R.drawable.btn_check_off);
			}
			check.setSelected(checked);
		}
		// Rows in the paste bin get a copy or cut badge. Any other state hides the badge, which
		// also clears one left on a reused view.
		int state = PasteBin.getInstance().getState(f.getPath());
		if (state == PasteBin.COPY) {
			item.setPasteTypeVisibility(View.VISIBLE);
			item.setPasteTypeResource(R.drawable.img_copy_btn_selected);
		} else if (state == PasteBin.CUT) {
			item.setPasteTypeVisibility(View.VISIBLE);
			item.setPasteTypeResource(R.drawable.img_cut_btn_selected);
		} else {
			item.setPasteTypeVisibility(View.GONE);
		}
	}
}
