/*
 * Sets up a phone: storage, installed plugins, a media store filled from the folder, and local
 * servers whose addresses go into system properties. It then starts MainActivity through
 * AppStarter. The whole window is rendered into a bitmap with native graphics on the configured
 * 360x640 dp xhdpi screen and saved. Finally, the view tree is walked and every visible text is
 * printed.
 */
package com.lidroid.fileexplorer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start command (README "Start"): runs the app in its host from the launcher icon to the main
 * screen, then writes target/screen.png and prints the texts on screen. -Dstorage=folder makes
 * that folder the phone's storage; without it a new folder with a few files and a subfolder is
 * used. The phone has the example plugin and the Folder Cloud plugin installed. Not part of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

	@Test
	public void start() throws Exception {
		String storage = System.getProperty("storage");
		// An empty -Dstorage counts as none; a relative path is made absolute against the working
		// directory.
		File folder = storage != null && storage.length() > 0 ? new File(storage).getAbsoluteFile()
				: AppStarter.sampleStorage(Files.createTempDirectory("storage").toFile());
		System.out.println("Storage: " + folder);
		// The phone has the example plugin and the Folder Cloud plugin installed (stubs/).
		com.lidroid.exampleplugin.PluginInstaller.install(RuntimeEnvironment.getApplication(), 1);
		// The plugin server (stubs/) offers a newer version of it.
		com.lidroid.stubs.PluginServer.shared().publish(com.lidroid.exampleplugin.PluginInstaller.listing(1, 2));
		com.lidroid.foldercloud.PluginInstaller.install(RuntimeEnvironment.getApplication());
		// The phone's media store, filled from the folder, and the music cover API and the
		// recommended-apps server on loopback, empty (stand-ins, stubs/servers).
		com.lidroid.stubs.MediaStoreProvider.register(folder);
		// The addresses are set before the app starts; one apps server answers both the apps and
		// the app-store addresses.
		System.setProperty("lidroid.cover.server", new com.lidroid.stubs.CoverServer().start().baseUrl());
		String apps = new com.lidroid.stubs.AppServer().start().baseUrl();
		System.setProperty("lidroid.apps.server", apps);
		System.setProperty("lidroid.appstore.server", apps);
		MainActivity activity = AppStarter.start(folder);

		View decor = activity.getWindow().getDecorView();
		// Sized to the laid-out window; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// target/screen.png, or screen.png in the build folder -DbuildDir names
		File screen = new File(System.getProperty("buildDir", "target"), "screen.png").getAbsoluteFile();
		screen.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(screen);
		// PNG is lossless, so the quality argument 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen: " + screen);
		System.out.println("Texts on screen:");
		printTexts(decor);
	}

	private static void printTexts(View view) {
		// Views that are not shown or have no area on screen are skipped with their whole subtree,
		// so only what a user sees is printed.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
