/*
 * Builds a thumbnail for an audio file by searching a remote music service for cover art.
 * ensureExt reads title, artist and album once from the ID3v2 tag, or else the ID3v1 tag, and
 * caches them. getThumbnail passes them to searchCoverUrl, which fills the URL template, fetches
 * the XML reply and pulls out the first image link; fetchBitmap then downloads and decodes that
 * link. Any network or parse failure yields a null thumbnail.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.Mp3File;
import com.lidroid.fileexplorer.exception.FileOpenException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AudioFile extends FileNormal {
	// The cover server can be pointed elsewhere with the system property lidroid.cover.server.
	private static final String SEARCH_URL_TEMPLATE = "%s/music/subjects?q=%s&tag=%s&max-results=1&apikey=YOUR_API_KEY";
	/**
	 * Requires href before rel="image" with this exact layout; group 1 is the image URL.
	 */
	private static final Pattern IMAGE_LINK_PATTERN = Pattern.compile("<link\\s+href=\"([^\"]+)\"\\s+rel=\"image\"/>");
	
	public AudioFile(Context context, String path) throws FileOpenException {
		super(context, path);
	}
	
	/**
	 * Returns false for null. It returns true when the GBK encoder cannot encode the text, and
	 * that triggers the title re-decoding in ensureExt.
	 */
	private static boolean lastSegment(String str) {
		boolean result = false;
		if(str != null) {
			Charset charset = Charset.forName("gbk");
			if(!charset.newEncoder().canEncode(str)) {
				// not is chinese character
				result =  true;
			}
		}
		return result;
	}
	
	/**
	 * Uses the platform default charset in 64K-char chunks. Reading stops at the first exception,
	 * and the text gathered so far is returned.
	 */
	private static String readStream(InputStream in) {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[1024 * 64];
		InputStreamReader reader = new InputStreamReader(in);
		try {
			int n;
			do {
				n = reader.read(buf, 0, buf.length);
				sb.append(buf, 0, n);
			} while (n >= 0);
		} catch (Exception e) {
		} finally {
			try {
				if(reader != null) {
					reader.close();
				}
			} catch (Exception e2) {
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns null for a null URL or on any connection or read failure.
	 */
	private static String fetchText(String urlString) {
		String text = null;
		if(urlString != null) {
			try {
				URL url = new URL(urlString);
				URLConnection connection = url.openConnection();
				InputStream in = connection.getInputStream();
				text = readStream(in);
			} catch (Exception e) {
			}
		}
		return text;
	}
	
	/**
	 * Returns null on any failure, or when the response cannot be decoded as an image.
	 */
	private static Bitmap fetchBitmap(String urlString) {
		Bitmap bitmap = null;
		if(urlString != null) {
			InputStream is = null;
			try {
				URL url = new URL(urlString);
				URLConnection connection = url.openConnection();
				is = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
			} finally {
				try {
					if(is != null) {
						is.close();
					}
				}catch (Exception e) {
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * The artist falls back to the album. If both are empty, no request is made and null is
	 * returned. For an empty artist, album "X" and title "Y", the query is q=X&tag=Y.
	 */
	private static String searchCoverUrl(String artist, String album, String title) {
		String imageLink = null;
		if(artist == null || artist.equals("")) {
			artist = album;
		}
		if(artist != null && !artist.equals("")) {	
			String urlString = String.format(SEARCH_URL_TEMPLATE, System.getProperty("lidroid.cover.server", "http://api.douban.com"), URLEncoder.encode(artist), URLEncoder.encode(title));
			String xml = fetchText(urlString);
			
			if(xml != null) {
				Matcher matcher = IMAGE_LINK_PATTERN.matcher(xml);
				if(matcher.find()) {
					imageLink = matcher.group(1);
				}
			}
		}
		return imageLink;
	}
	
	/**
	 * Tag data cached by ensureExt, so tags are parsed only once for each instance.
	 */
	private AudioInfo info;
	
	/**
	 * Width and height are ignored. The lookup and download run on the calling thread.
	 */
	@Override
	public Bitmap getThumbnail(int width, int height) {
		Bitmap bitmap = null;
		AudioInfo info = ensureExt();
		if(!info.isTitleEmpty()) {
			if(info.title != null && !info.title.equals("")) {
				String coverUrl = searchCoverUrl(info.artist, info.album, info.title);
				bitmap = fetchBitmap(coverUrl);
			}
		}
		return bitmap;
	}

	/**
	 * If Mp3File cannot open the file, the empty AudioInfo is still cached, so later calls do not
	 * try again.
	 */
	private AudioInfo ensureExt() {
		if(info != null) {
			return info;
		}
		
		info = new AudioInfo(this);
		Mp3File audio;
		try {
			audio = new Mp3File(getPath());
		} catch (Exception e) {
			return info;
		}
		
		if(audio.hasId3v2Tag()) {
			ID3v2 tag = audio.getId3v2Tag();
			info.title = tag.getTitle();
			info.artist = tag.getArtist();
			info.album = tag.getAlbum();
		} else if(audio.hasId3v1Tag()) {
			ID3v1 tag = audio.getId3v1Tag();
			info.title = tag.getTitle();
			info.artist = tag.getArtist();
			info.album = tag.getAlbum();
		} 
		
		// The title is treated as GBK bytes that were misread one byte per character. ISO-8859-1
		// recovers those bytes (characters above U+00FF turn into '?'), and they are decoded again
		// as GBK.
		if(lastSegment(info.title)) {
			try {
				info.title = new String(info.title.getBytes("iso-8859-1"), "GBK");
			} catch (UnsupportedEncodingException e) {
			}
		}
		
		return info;
	}
}
