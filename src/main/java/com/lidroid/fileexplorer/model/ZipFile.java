/*
 * Treats a zip archive on disk as a folder. Listing asks ZipUtil for the entries and wraps each
 * one as a ZipChildFile whose path is the archive path, then '#', then the entry name. Each child
 * points back to this archive as its parent.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.ZipUtil;

import java.util.List;

import org.apache.tools.zip.ZipEntry;

public class ZipFile extends FileNormal {

	public ZipFile(Context context, String adapter) throws FileOpenException {
		super(context, adapter);
	}

	@Override
	public FileList<FileBase> listFiles(boolean showHidden) throws FileOpenException {
		FileList<FileBase> list = new FileList<FileBase>();
		ZipUtil zipUtil = new ZipUtil(getPath());
		List<ZipEntry> resultContent = zipUtil.getZipFileItemInfo(getPath(), "root");
		for (int i = 0; i < resultContent.size(); i++) {
			// For example, /sdcard/a.zip#docs/x.txt; every child is given the same ZipUtil
			// instance built for this archive.
			FileBase file = new ZipChildFile(context, (getPath() + "#" + resultContent.get(i).getName()), zipUtil);
			// This links each entry back to the archive, so its parent is this ZipFile rather than
			// a folder on disk.
			file.parentFile = this;
			list.add(file);
		}

		return list;
	}

	@Override
	public int getIcon() {
		return R.mipmap.filetype_zip;
	}

	@Override
	public boolean canListFiles() {
		// Reports the archive as listable, which matches the listFiles override above.
		return true;
	}
}
