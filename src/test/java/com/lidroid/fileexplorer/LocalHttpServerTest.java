/*
 * Builds a zip with a random 90000-byte entry and a 10485760-byte zero-filled entry, opens it in
 * the file list, and checks the two ways the app hands an entry to a viewer. The small entry's
 * intent carries an http URL on the local server, which is read here with a Range request. The
 * large one is opened as a file in the external cache, and a hand-built URL for it on the same
 * port is refused.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The local HTTP server started by the splash: an archive entry opened from the file list is
 * served from where a player asks (Range); one at the size limit is not served, but copied to
 * the cache and opened from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalHttpServerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void servesSmallArchiveEntriesOnly() throws Exception {
		File storage = tmp.newFolder("phone");
		byte[] song = new byte[90000];
		new Random(5).nextBytes(song);
		File zip = new File(storage, "media.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("song.mp3"));
		out.write(song);
		out.putNextEntry(new ZipEntry("film.mp4"));
		out.write(new byte[10485760]);
		out.close();
		MainActivity activity = AppStarter.start(storage);
		FileScreen screen = new FileScreen(activity);
		// Tapping the archive lists its entries, so the next taps name entries inside it.
		screen.tap("media.zip");

		screen.tap("song.mp3");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(IntentsActivity.class.getName(), view.getComponent().getClassName());
		HttpURLConnection connection = (HttpURLConnection) new URL(view.getData().toString()).openConnection();
		// An open-ended range from byte 1000: the server must answer 206 Partial Content with the
		// last 89000 bytes.
		connection.setRequestProperty("Range", "bytes=1000-");
		assertEquals(206, connection.getResponseCode());
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = connection.getInputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		assertArrayEquals(Arrays.copyOfRange(song, 1000, song.length), body.toByteArray());

		screen.tap("film.mp4");
		assertEquals(Uri.fromFile(new File(activity.getExternalCacheDir(), "film.mp4")),
				shadowOf(activity).getNextStartedActivity().getData());
		// The path is the archive path and the entry name joined by '#', URL-encoded, on the port
		// the song URL used.
		URL film = new URL("http://127.0.0.1:" + view.getData().getPort() + "/" + URLEncoder.encode(zip.getPath() + "#film.mp4"));
		assertEquals(403, ((HttpURLConnection) film.openConnection()).getResponseCode());
	}
}
