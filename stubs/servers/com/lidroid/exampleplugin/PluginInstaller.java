package com.lidroid.exampleplugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lidroid.stubs.PluginServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Installs the example plugin (stubs/servers, com.lidroid.exampleplugin) into the host's package
 * manager, as a phone would after installing its APK: a package with the app's shared user id
 * whose source is where its classes are (the app loads them by name through a PathClassLoader over
 * that source with its own loader as parent, which finds them). Also builds its listing for the
 * plugin server stand-in: an icon, two screenshots and an APK file holding the plugin's classes.
 */
public final class PluginInstaller {

	public static final String PACKAGE = "com.lidroid.exampleplugin";

	private PluginInstaller() {
	}

	/** The class path entry (folder or jar) that holds the plugin's classes. */
	private static String sourceDir() {
		String name = Descriptor.class.getName().replace('.', '/') + ".class";
		String url = Descriptor.class.getClassLoader().getResource(name).toString();
		String path = url.substring(0, url.length() - name.length());
		if (path.startsWith("jar:")) {
			path = path.substring(4, path.length() - 2);
		}
		return path.replaceFirst("^file:", "");
	}

	/** Installs (or updates to) the given version. */
	public static void install(Context context, int versionCode) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		PackageInfo host = pm.getPackageInfo(context.getPackageName(), 0);
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = PACKAGE;
		plugin.sharedUserId = host.sharedUserId;
		plugin.versionCode = versionCode;
		plugin.versionName = versionCode + ".0";
		plugin.applicationInfo = new ApplicationInfo();
		plugin.applicationInfo.packageName = PACKAGE;
		plugin.applicationInfo.sourceDir = sourceDir();
		shadowOf(pm).installPackage(plugin);
	}

	/** The example plugin as the plugin server offers it. */
	public static PluginServer.Listing listing(int id, int versionCode) throws IOException {
		PluginServer.Listing l = new PluginServer.Listing();
		l.id = id;
		l.label = ExamplePlugin.NAME;
		l.packageName = PACKAGE;
		l.developer = "lidroid";
		l.versionCode = versionCode;
		l.versionName = versionCode + ".0";
		l.brief = "A page and a setting";
		l.description = new Descriptor(null).getDescription();
		l.icon = png(48, 48, Color.BLUE);
		l.images.add(png(96, 160, Color.GREEN));
		l.images.add(png(96, 160, Color.RED));
		l.apk = apk();
		return l;
	}

	private static byte[] png(int width, int height, Color color) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				image.setRGB(x, y, color.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** An archive of the plugin's classes (a phone's APK would hold them as dex). */
	private static byte[] apk() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (Class<?> c : new Class<?>[] { Descriptor.class, ExamplePlugin.class, ExamplePlugin.PageFragment.class }) {
			String name = c.getName().replace('.', '/') + ".class";
			zip.putNextEntry(new ZipEntry(name));
			InputStream in = c.getClassLoader().getResourceAsStream(name);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				zip.write(buffer, 0, n);
			in.close();
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}
}
