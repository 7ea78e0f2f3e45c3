package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.util.DisplayMetrics;

import com.lidroid.fileexplorer.exception.FileOpenException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A regular file for an APK that also reads the app label and version name from the package. It
 * does this through reflection on PackageParser and a Resources object built over the APK's own
 * assets. getDisplayName shows "label - version" only when both values were found; otherwise it
 * falls back to the plain file name. Every failure inside parsing is swallowed, which leaves the
 * fields null.
 */
public class ApkFile extends FileNormal {

    private String label;
    private String versionName;

	public ApkFile(Context context, String path) throws FileOpenException {
		super(context, path);
		parseApkInfo(context, path);
	}

	/**
	 * Runs during construction. This parsePackage signature is looked up by reflection, and if it
	 * is absent the exception is caught and both fields stay null.
	 */
	private void parseApkInfo(Context context, String path){
		String PATH_PackageParser = "android.content.pm.PackageParser";
		try {
			Class<?> pkgParserCls = Class.forName(PATH_PackageParser);
			// 反射得到pkgParser
			Constructor<?> constructor = pkgParserCls.getConstructor(String.class);
			Object pkgParser = constructor.newInstance(path);
			// 这个是与显示有关的, 里面涉及一些像素显示等等, 我们使用默认的情况
			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();
			// 调用 public Package parsePackage(File sourceFile, String destFile, DisplayMetrics metrics,
			// int flags) 方法
			Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", new Class<?>[] {
			        File.class, String.class, DisplayMetrics.class, int.class });

			Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, new Object[] { new File(path), path,
			        metrics, 0 });
			// A null package means the APK could not be parsed, so label and versionName stay
			// null.
			if (pkgParserPkg == null) {
				return;
			}

			// 应用程序信息包, 这个公开的, 不过有些函数, 变量没公开
			Field appInfoFld = pkgParserPkg.getClass().getDeclaredField("applicationInfo");
			ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkgParserPkg);
			if(info != null){
				AssetManager assetMag = null;
				try {
					// 当然，首先要创建：
					Constructor<?> assetMagCot = AssetManager.class.getDeclaredConstructor((Class[]) null);
					assetMag = (AssetManager) assetMagCot.newInstance((Object[]) null);
					// 然后再通过addAssetPath()方法把一个地址加入到AssetManager的到AssetManager中：
					Method assetMag_addAssetPathMtd = AssetManager.class.getDeclaredMethod("addAssetPath", new Class<?>[] { String.class });
					assetMag_addAssetPathMtd.invoke(assetMag, path);
				} catch (Exception e) {
				}

				// Null when the reflective AssetManager setup failed. In that case neither the
				// label nor the version is read.
				if(assetMag != null){
					Resources res = context.getResources();
					// 创建一个resource, 用来获取字符串
					Resources resources = new Resources(assetMag, res.getDisplayMetrics(), res.getConfiguration());

					// Only a label resource id is used. When labelRes is 0 the label stays null,
					// and the display name falls back to the file name.
					if ((info.labelRes) != 0) {
						try{
							label=resources.getText((info.labelRes)).toString();
						}catch(NotFoundException e){
						}
					}

					// Read even if the label lookup failed, but getDisplayName needs both values
					// to change the name.
					Field versionNameFld = pkgParserPkg.getClass().getDeclaredField("mVersionName"); 
					versionName = (String)versionNameFld.get(pkgParserPkg);
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * For label "Foo" and version "1.2" this returns "Foo - 1.2".
	 */
	public String getDisplayName() {
		String name = super.getName();
		if(label != null && versionName != null) {
			name = label + " - " + versionName;
		}
		return name;
	}
}
