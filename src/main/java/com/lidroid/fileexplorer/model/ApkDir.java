package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Environment;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.ApkImageFetcher;
import com.lidroid.fileexplorer.util.ApkImageFetcher.ApkInfo;
import com.lidroid.fileexplorer.util.PersistenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ApkDir extends CategoryDir {

	public ApkDir(Context context) {
		super(context, PATH);
	}

	public static final String PATH = "apk://";
	private static final String[] EXTENSIONS={"apk"};
	/**
	 * Filled once from EXTENSIONS in the static block, for the extension filter used on older
	 * SDKs.
	 */
	private static HashSet<String> EXTENSION_SET = new HashSet<String>();
	static{
		for(int i = 0; i < EXTENSIONS.length; i++){
			EXTENSION_SET.add(EXTENSIONS[i]);
		}
	}
	
	/**
	 * Files whose ApkInfo cannot be read are left out of the map, so the duplicate pass never
	 * removes them.
	 */
	private void groupByPackage(FileList<FileBase> files, Map<String, List<ApkInfo>> packages) {
		for(FileBase file : files) {
			ApkInfo apkInfo = ApkImageFetcher.getApkInfo(context, file.getPath());
			if(apkInfo != null) {
				apkInfo.setApkBase(file);
				if(!packages.containsKey(apkInfo.getPackageName())) {
					List<ApkInfo> subList = new ArrayList<ApkInfo>();
					subList.add(apkInfo);
					packages.put(apkInfo.getPackageName(), subList);
				} else {
					packages.get(apkInfo.getPackageName()).add(apkInfo);
				}
			}
		}
	}
	
	/**
	 * Packages with one file are skipped. For a package with three files, the two that are not
	 * equal to the Collections.max result are added, and that result stays in the listing.
	 */
	private void collectDuplicates(FileList<FileBase> target, Map<String, List<ApkInfo>> source) {
		for(String key : source.keySet()) {
			List<ApkInfo> infos = source.get(key);
			if(infos.size() > 1) {
				ApkInfo maxInfo = (ApkInfo)Collections.max(infos);
				for(ApkInfo apkInfo : infos) {
					if(!apkInfo.equals(maxInfo)) {
						target.add(apkInfo.getApkBase());
					}
				}
			}
		}
	}

	@Override
	public FileList<FileBase> listFiles(boolean showHidden) {
		FileList<FileBase> files = new FileList<FileBase>();
		
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			files = queryByExtensions(EXTENSIONS, showHidden);
		} else {
			File dir = Environment.getExternalStorageDirectory();
			ExtensionFileFilter filter = new ExtensionFileFilter(EXTENSION_SET);
			files = scanDir(dir, filter, showHidden);
		}
		
		boolean hideLowerApk = PersistenceUtil.isHideLowApk(context);
		// Skipped when the query returned null or nothing, so the grouping work only runs on a
		// non-empty list.
		if(hideLowerApk && files != null && files.size() > 0) {
			FileList<FileBase> delList = new FileList<FileBase>();
			Map<String, List<ApkInfo>> packages = new HashMap<String, List<ApkInfo>>();
			groupByPackage(files, packages);
			collectDuplicates(delList, packages);
			files.removeAll(delList);
		}
		return files;
	}
	
	@Override
	public String getName() {
		return context.getString(R.string.file_type_apk);
	}
	
	@Override
	public FileBase getParentFile() {
		return null;
	}
	
	@Override
	public String getPath() {
		return PATH;
	}
}
