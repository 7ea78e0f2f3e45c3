package com.lidroid.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Android's media provider (authority {@code media}), which Robolectric lacks. One
 * SQLite "files" table ({@code _id, _data, _size, mime_type, media_type, date_modified}) answers
 * {@code external/file}; {@code external/images/media}, {@code external/audio/media} and
 * {@code external/video/media} are the rows of that media type. Queries, inserts, updates and
 * deletes run their selections on that table as given. {@link #register(File)} fills it from the
 * files under a storage folder as the phone's media scanner does: every file gets a row, and
 * pictures, music and videos get their media type unless they lie in a hidden folder or below a
 * folder holding {@code .nomedia}.
 */
public class MediaStoreProvider extends ContentProvider {

	static final int NONE = 0;
	static final int IMAGE = 1;
	static final int AUDIO = 2;
	static final int VIDEO = 3;

	private SQLiteDatabase db;

	/** Registers the provider for authority "media" and scans storage into it. */
	public static MediaStoreProvider register(File storage) {
		MediaStoreProvider provider = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
		provider.scan(storage, false);
		return provider;
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _size INTEGER,"
				+ " mime_type TEXT, media_type INTEGER NOT NULL DEFAULT 0, date_modified INTEGER)");
		return true;
	}

	private void scan(File dir, boolean noMedia) {
		File[] children = dir.listFiles();
		if (children == null)
			return;
		noMedia = noMedia || new File(dir, ".nomedia").exists();
		for (File child : children) {
			if (child.isDirectory()) {
				scan(child, noMedia || child.getName().startsWith("."));
			} else {
				ContentValues values = new ContentValues();
				values.put("_data", child.getAbsolutePath());
				values.put("_size", child.length());
				values.put("date_modified", child.lastModified() / 1000);
				String mime = mimeType(child.getName());
				values.put("mime_type", mime);
				values.put("media_type", noMedia || child.getName().startsWith(".") ? NONE : mediaType(mime));
				db.insert("files", null, values);
			}
		}
	}

	private static String mimeType(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? null
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
	}

	private static int mediaType(String mime) {
		if (mime == null)
			return NONE;
		if (mime.startsWith("image/"))
			return IMAGE;
		if (mime.startsWith("audio/"))
			return AUDIO;
		if (mime.startsWith("video/"))
			return VIDEO;
		return NONE;
	}

	/** The media type a uri stands for; -1 for the whole files table. */
	private static int typeOf(Uri uri) {
		List<String> segments = uri.getPathSegments();
		if (segments.size() >= 2 && segments.get(1).equals("file"))
			return -1;
		if (segments.size() >= 3 && segments.get(2).equals("media")) {
			if (segments.get(1).equals("images"))
				return IMAGE;
			if (segments.get(1).equals("audio"))
				return AUDIO;
			if (segments.get(1).equals("video"))
				return VIDEO;
		}
		throw new IllegalArgumentException("Unknown media uri " + uri);
	}

	/** The selection limited to the uri's media type. */
	private static String where(Uri uri, String selection) {
		int type = typeOf(uri);
		String own = type < 0 ? null : "media_type=" + type;
		if (selection == null || selection.length() == 0)
			return own;
		return own == null ? selection : own + " AND (" + selection + ")";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("files");
		return builder.query(db, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		int type = typeOf(uri);
		String path = row.getAsString("_data");
		if (path != null) {
			File file = new File(path);
			if (!row.containsKey("_size"))
				row.put("_size", file.length());
			if (!row.containsKey("mime_type"))
				row.put("mime_type", mimeType(file.getName()));
		}
		if (!row.containsKey("media_type"))
			row.put("media_type", type >= 0 ? type : mediaType(row.getAsString("mime_type")));
		long id = db.insertWithOnConflict("files", null, row, SQLiteDatabase.CONFLICT_REPLACE);
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("files", where(uri, selection), selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("files", values, where(uri, selection), selectionArgs);
	}
}
