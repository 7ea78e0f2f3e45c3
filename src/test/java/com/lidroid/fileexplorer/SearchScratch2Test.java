package com.lidroid.fileexplorer;

import android.graphics.Bitmap;

import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.util.ApkImageFetcher;
import com.lidroid.fileexplorer.util.ThumbnailUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchScratch2Test {
	@Test
	public void apk() throws Exception {
		android.content.Context c = RuntimeEnvironment.getApplication();
		ApkImageFetcher.ApkInfo info = ApkImageFetcher.getApkInfo(c, "/tmp/apktry/game.apk");
		System.out.println("info " + (info == null ? null : info.getPackageName() + " " + info.getVersionCode() + " " + info.getInstalled()));
		Bitmap b = ThumbnailUtil.createApkThumbnails(c, new FileNormal(c, "/tmp/apktry/game.apk"), 16, 16);
		System.out.println("bitmap " + b + " " + (b == null ? "" : Integer.toHexString(b.getPixel(8, 8))));
	}
}
