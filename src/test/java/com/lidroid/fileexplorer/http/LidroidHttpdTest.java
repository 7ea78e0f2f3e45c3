package com.lidroid.fileexplorer.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import com.lidroid.fileexplorer.util.CompressedFileFactory;
import com.lidroid.fileexplorer.util.FileFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LidroidHttpdTest {

	private static HttpURLConnection get(String path) throws Exception {
		URL url = new URL("http://127.0.0.1:" + LidroidHttpd.port + "/" + URLEncoder.encode(path));
		return (HttpURLConnection) url.openConnection();
	}

	@Test
	public void servesZipEntryAndRefusesLargeOne() throws Exception {
		FileFactory.registerFactory(new CompressedFileFactory());
		byte[] entry = new byte[100000];
		new Random(7).nextBytes(entry);
		File zip = new File(Environment.getExternalStorageDirectory(), "run/a b.zip");
		zip.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("dir/song.mp3"));
		out.write(entry);
		out.putNextEntry(new ZipEntry("big.mp4"));
		out.write(new byte[10485760]);
		out.close();

		ServiceController<LidroidHttpd> httpd = Robolectric.buildService(LidroidHttpd.class).create();
		try {
			HttpURLConnection connection = get(zip.getPath() + "#dir/song.mp3");
			assertEquals(200, connection.getResponseCode());
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; ) {
				body.write(buf, 0, n);
			}
			assertArrayEquals(entry, body.toByteArray());
			assertEquals(403, get(zip.getPath() + "#big.mp4").getResponseCode());
		} finally {
			httpd.destroy();
		}
	}
}
