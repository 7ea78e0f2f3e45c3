package com.lidroid.fileexplorer;

import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.ApkImageFetcher;
import com.lidroid.fileexplorer.util.ApkImageFetcher.ApkInfo;
import com.lidroid.fileexplorer.util.FileUtil.OnCompletedListener;

import java.util.List;

class ApkInfoLoadedListener implements OnCompletedListener {

	final ApkManagerFragment outer;

	final List<FileBase> list;

	ApkInfoLoadedListener(ApkManagerFragment outer, List<FileBase> list) {
		this.outer = outer;
		this.list = list;
	}

	@Override
	public void onCompleted() {
		ApkInfo apkInfo;
		// Reads package info for each file and marks whether it is installed, matched by package
		// name and version code. Files that are no readable APK are skipped.
		for (FileBase file : list) {
			apkInfo = ApkImageFetcher.getApkInfo(outer.getActivity(), file.getPath());
			if (apkInfo == null)
				continue;
			apkInfo.setInstalled(ApkImageFetcher.getInstalledType(outer.getActivity().getPackageManager(), apkInfo.getPackageName(),
					apkInfo.getVersionCode()));
		}
		// If the adapter does not exist yet, the action mode and the list are left alone.
		if (outer.fileAdapter != null) {
			outer.toggleActionMode(false);
			outer.fileAdapter.notifyDataSetChanged();
		}
	}

}
