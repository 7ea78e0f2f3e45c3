/*
 * Background loader for the image slide screen. It collects the image files to show and writes the
 * results straight into the activity's fields. onPreExecute shows the info bar. doInBackground
 * lists either the children of filePath or the siblings found under dirPath's parent, keeping
 * entries the activity accepts as images. When an entry matches the activity's current path, the
 * scan records its index and publishes it, and showFile then sets up the save button and a fetcher
 * on the UI thread. onPostExecute closes the activity when nothing was found. Otherwise it stores
 * the list, makes a fetcher if none exists yet, and starts the buttons and pager.
 */
package com.lidroid.fileexplorer.image;

import android.view.View;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.util.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImageLoadTask extends AsyncTask<Void, FileBase, List<FileBase>> {
	ImageLoadTask(ImageSlideActivity context, String directory, String file) {
		this.c = context;
		this.dirPath = directory;
		this.filePath = file;
	}
	
	/**
	 * Returns false only when open() gives a non-null value. A null return, or any exception,
	 * leaves the result true.
	 */
	private boolean canOpen(FileBase file) {
		boolean result = true;
		try {
			if(file.open() != null) {
				result = false;
			}
		} catch(Exception e) {
		}
		return result;
	}
	
	/**
	 * Gives null both for paths that do not exist and for paths FileFactory cannot open, so
	 * callers only need a null check.
	 */
	private FileBase toFileBase(String path) {
		FileBase result = null;
		try {
			FileBase file = FileFactory.getFileInstance(c, path);
			if(file.exists()) {
				result = file;
			}
		} catch (FileOpenException e) {
		}
		return result;
	}
	
	/**
	 * Lists the entries of dirPath's parent folder, not of dirPath itself.
	 */
	private List<FileBase> listSiblingFiles() {
		List<FileBase> list = new ArrayList<FileBase>();
		File dir = new File(dirPath);
		if(dir.exists()) {
			File[] directory = dir.getParentFile().listFiles();
			for(File file : directory) {
				FileBase fb = toFileBase(file.getAbsolutePath());
				if(fb != null && fb.exists() && c.isImage(fb)) {
					list.add(fb);
					
					if(fb.getPath().equals(c.currentPath)) {
						// The index is taken within the filtered image list. If the current file
						// is the third image kept, startPosition becomes 2.
						c.startPosition = list.size() - 1;
						publishProgress(fb);
					}
				}
			}
		}
		return list;
	}

	/**
	 * filePath is treated as a folder, and the user's show-hidden setting is honoured. A
	 * FileOpenException while listing returns whatever was gathered so far.
	 */
	private List<FileBase> listChildFiles() {
		List<FileBase> list = new ArrayList<FileBase>();
		FileBase dir = toFileBase(filePath);
		if(dir != null) {
			try {
				FileList<FileBase> children = dir.listFiles(PersistenceUtil.isShowHidden(c));
				for(FileBase child : children) {
					if(child != null && child.exists() && c.isImage(child)) {
						list.add(child);
						
						if(child.getPath().equals(c.currentPath)) {
							c.startPosition = list.size() - 1;
							publishProgress(child);
						}
					}
				}
			} catch (FileOpenException e) {
			}
		}
		return list;
	}
	
	/**
	 * filePath takes priority over dirPath. If both are null the result is null, which showFiles
	 * treats like an empty list.
	 */
	protected List<FileBase> loadFiles(Void... params) {
		List<FileBase> list = null;
		if(filePath != null) {
			list = listChildFiles();
		} else if(dirPath != null) {
			list = listSiblingFiles();
		}
		return list;
	}

	public void showFile(FileBase... values) {
		if(values.length == 0) {
			return ;
		}
		FileBase file = values[0];
		if(canOpen(file)) {
			c.saveButton.setVisibility(View.VISIBLE);
		} else {
			c.saveButton.setVisibility(View.GONE);
		}
		
		// The disk cache is enabled only when the current file is writable.
		c.imageLoader = new FileImageFetcher(c, 0, 0, c.isWritable(file));
	}
	
	protected void showFiles(List<FileBase> files) {
		c.infoBar.setVisibility(View.GONE);
		if(files == null || files.size() == 0) {
			c.showToast(c, R.string.image_slider_not_picture);
			c.finish();
		} else {
			c.files = files;
			
			// 仅在首次加载时创建
			if(c.imageLoader == null) {
				c.imageLoader = new FileImageFetcher(c, 0, 0, c.isWritable(c.files.get(0)));
			}
			
			c.initButtonListeners();
			
			c.initViewPager();
		}
	}
	
	@Override
	protected List<FileBase> doInBackground(Void... values) {
		return loadFiles(values);
	}
	@Override
	protected void onPostExecute(List<FileBase> files) {
		showFiles(files);
	}

	@Override
	protected void onPreExecute() {
		c.infoBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgressUpdate(FileBase... values) {
		showFile(values);
	}

	/**
	 * Activity whose views and fields this task reads and writes, on both the background and the
	 * UI thread.
	 */
	final ImageSlideActivity c;
	String dirPath, filePath;
}
