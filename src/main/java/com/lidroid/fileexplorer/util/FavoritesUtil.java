/*
 * Keeps favorite paths through DAO on the shared writable database from DAOpenHelper. addFavorite
 * checks for an existing row before inserting, removeFavorite deletes by path, and getFaorites
 * reads every row into an ordered set.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.db.DAO;
import com.lidroid.fileexplorer.model.Favorite;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The favorite paths, kept as rows of the app database's "Favorite" table. Each path is stored
 * once.
 */
public class FavoritesUtil {

	private final SQLiteDatabase db;

	private FavoritesUtil(Context context) {
		db = DAOpenHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * A light view over the table; nothing is cached between calls.
	 */
	public static FavoritesUtil getInstance(Context context) {
		return new FavoritesUtil(context);
	}

	public void addFavorite(String path) {
		// An existing row means there is nothing to add. The cursor is closed in finally, even on
		// the early return.
		Cursor cursor = DAO.select(db, Favorite.class, "path=?", new String[] { path });
		try {
			if (cursor.moveToFirst()) {
				return;
			}
		} finally {
			cursor.close();
		}
		Favorite favorite = new Favorite();
		favorite.setPath(path);
		DAO.insert(db, favorite);
	}

	public void removeFavorite(String path) {
		// Deletes every row with this path; a path that is not stored changes nothing.
		DAO.delete(db, Favorite.class, "path=?", new String[] { path });
	}

	/**
	 * In the order they were added; changing the set changes nothing stored.
	 */
	public Set<String> getFaorites() {
		// LinkedHashSet keeps the order in which rows are read and drops any repeated path.
		Set<String> paths = new LinkedHashSet<String>();
		Cursor cursor = DAO.select(db, Favorite.class, null, null);
		try {
			while (cursor.moveToNext()) {
				paths.add(DAO.fromCursor(cursor, Favorite.class).getPath());
			}
		} finally {
			cursor.close();
		}
		return paths;
	}
}
