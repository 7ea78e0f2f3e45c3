/*
 * Sorts files into categories by extension and keeps each category's count, byte total and path
 * set in a static map shared by all instances. The static block registers resource ids and builds
 * one extension filter per category; the DOCUMENT filter takes every extension that no other list
 * claims. loadCategory fills path sets in one of two ways. From API 11 it queries the media store
 * Files table with LIKE clauses. Below that, it reads the per-type media tables for Music, Picture
 * and Video, and scans external storage recursively through a filter for the rest. resetCategories
 * creates entries, and invalidateCategory then marks non-media totals -1 and reads media totals
 * with an aggregate query.
 */
package com.lidroid.fileexplorer.filecategory.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class FileCategoryHelper {
	public static final int MODE_FIRST = 0;
	public static final int MODE_SECOND = 1;
	public static final int MODE_THIRD = 2;
	public static final int MODE_FOURTH = 3;

	/**
	 * Root of the recursive filesystem scan, used for non-media categories below API 11.
	 */
	private static File externalDir = Environment.getExternalStorageDirectory();

	/**
	 * The extension arrays are declared above the static block because static initializers run in
	 * textual order, and the setters in the block read them.
	 */
	private static String[] APK_EXTENSIONS = new String[] { "apk" };

	private static String[] THEME_EXTENSIONS = new String[] { "mtz", "atp" };

	private static String[] ARCHIVE_EXTENSIONS = new String[] { "zip", "rar" };

	private static String[] MUSIC_EXTENSIONS = new String[] { "mp3", "mp2",
			"m4a", "wma", "m4a", "ra", "wav", "amr" };

	private static String[] PICTURE_EXTENSIONS = new String[] { "ico", "jpeg",
			"jpg", "png", "gif" };

	private static String[] VIDEO_EXTENSIONS = new String[] { "mpeg", "mp4",
			"vob", "mov", "wmv", "avi", "rmvb", "flv", "3gp" };

	private static String[] DOCUMENT_EXTENSIONS = new String[] { "txt", "text",
			"xml", "java", "pdf", "log", "doc", "ini", "html", "lrc" };

	/**
	 * One filter per category, replaced whole by the setters and by initDocumentFilter. All,
	 * Favorite and SMBServer never get a filter.
	 */
	public static HashMap<FileCategory, ExtensionFilter> categoryFilters = new HashMap<FileCategory, ExtensionFilter>();

	public static HashMap<FileCategory, Integer> nameResIds = new HashMap<FileCategory, Integer>();
	public static Map<FileCategory, Integer> extraResIds = new HashMap<FileCategory, Integer>();
	public static Map<FileCategory, Integer> iconResIds = new HashMap<FileCategory, Integer>();
	static {
		iconResIds.put(FileCategory.Apk, 2130837704);
		iconResIds.put(FileCategory.Doc, 2130837704);
		iconResIds.put(FileCategory.Music, 2130837706);
		iconResIds.put(FileCategory.Picture, 2130837707);
		iconResIds.put(FileCategory.Theme, 2130837704);
		iconResIds.put(FileCategory.Video, 2130837708);
		iconResIds.put(FileCategory.Zip, 2130837709);

		nameResIds.put(FileCategory.All, 2131230863);
		nameResIds.put(FileCategory.Music, 2131230867);
		nameResIds.put(FileCategory.Video, 2131230871);
		nameResIds.put(FileCategory.Picture, 2131230869);
		nameResIds.put(FileCategory.Theme, 2131230870);
		nameResIds.put(FileCategory.Doc, 2131230865);
		nameResIds.put(FileCategory.Zip, 2131230872);
		nameResIds.put(FileCategory.Apk, 2131230864);
		nameResIds.put(FileCategory.DOCUMENT, 2131230868);
		nameResIds.put(FileCategory.Favorite, 2131230866);
		nameResIds.put(FileCategory.SMBServer, 2131230866);

		extraResIds.put(FileCategory.Picture, 10818738);
		extraResIds.put(FileCategory.Apk, 138111186);
		extraResIds.put(FileCategory.Music, 20374127);
		extraResIds.put(FileCategory.Doc, 22420865);
		extraResIds.put(FileCategory.Video, 70147206);
		extraResIds.put(FileCategory.Theme, 225137182);
		extraResIds.put(FileCategory.DOCUMENT, 134146187);
		extraResIds.put(FileCategory.Zip, 71218228);
		extraResIds.put(FileCategory.Favorite, 217713);
		// Custom starts with an empty filter, which passes only readable directories.
		// initDocumentFilter runs last because it reads all seven arrays.
		setCustomExtensions(null);
		setMusicExtensions(MUSIC_EXTENSIONS);
		setApkExtensions(APK_EXTENSIONS);
		setDocExtensions(DOCUMENT_EXTENSIONS);
		setPictureExtensions(PICTURE_EXTENSIONS);
		setThemeExtensions(THEME_EXTENSIONS);
		setVideoExtensions(VIDEO_EXTENSIONS);
		setZipExtensions(ARCHIVE_EXTENSIONS);
		initDocumentFilter();
	}

	/**
	 * Unboxes the map value, so any category without an icon entry (All, Custom, DOCUMENT,
	 * Favorite, SMBServer) throws NullPointerException.
	 */
	public static int getIconResId(FileCategory type) {
		return iconResIds.get(type);
	}

	/**
	 * Takes the text after the last dot of the lowercased path and checks the lists in this order:
	 * Apk, Music, Picture, Zip, Video, Doc, Theme. For example, "/sdcard/Song.MP3" gives Music,
	 * while "a.docx" or a path with no dot gives DOCUMENT.
	 */
	public static FileCategory categoryOf(String filepath) {
		FileCategory type;
		filepath = filepath.toLowerCase();
		// The dot is searched in the whole path. So for "/sdcard/v1.2/readme" the suffix is
		// "2/readme", which matches no list, and the result is DOCUMENT.
		int i = filepath.lastIndexOf('.');
		if (i < 0) {
			type = FileCategory.DOCUMENT;
		} else {
			String suffix = filepath.substring(i + 1);
			if (Arrays.asList(APK_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Apk;
			} else if (Arrays.asList(MUSIC_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Music;
			} else if (Arrays.asList(PICTURE_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Picture;
			} else if (Arrays.asList(ARCHIVE_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Zip;
			} else if (Arrays.asList(VIDEO_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Video;
			} else if (Arrays.asList(DOCUMENT_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Doc;
			} else if (Arrays.asList(THEME_EXTENSIONS).contains(suffix)) {
				type = FileCategory.Theme;
			} else {
				type = FileCategory.DOCUMENT;
			}
		}

		return type;
	}

	// DOCUMENT takes every file whose extension belongs to no other category.
	public static void initDocumentFilter() {
		if (categoryFilters.containsKey(FileCategory.DOCUMENT)) {
			categoryFilters.remove(FileCategory.DOCUMENT);
		}
		// Built from the static arrays rather than from the current filters. Replacing a filter
		// later through setMusicExtensions or another setter leaves DOCUMENT's exclusions
		// unchanged.
		InvertedExtensionFilter mFilter = new InvertedExtensionFilter();
		mFilter.addExtensions(ARCHIVE_EXTENSIONS);
		mFilter.addExtensions(APK_EXTENSIONS);
		mFilter.addExtensions(DOCUMENT_EXTENSIONS);
		mFilter.addExtensions(PICTURE_EXTENSIONS);
		mFilter.addExtensions(MUSIC_EXTENSIONS);
		mFilter.addExtensions(THEME_EXTENSIONS);
		mFilter.addExtensions(VIDEO_EXTENSIONS);
		categoryFilters.put(FileCategory.DOCUMENT, mFilter);
	}

	/**
	 * 用给定分类的过滤器扫描目录（收藏除外）
	 * 
	 * @param dir
	 * @param filecategory
	 */
	private void scanCategory(File dir, FileCategory filecategory) {
		// Favorite is never scanned. A category without a filter, such as All or SMBServer, passes
		// null to listFiles, which then lists every child.
		if (!filecategory.equals(FileCategory.Favorite)) {
			ExtensionFilter filter = categoryFilters.get(filecategory);
			scanFiles(dir, filter);
		}
	}

	/**
	 * 递归统计过滤器接受的非隐藏文件
	 * 
	 * @param dir
	 * @param filter
	 */
	private void scanFiles(File dir, FilenameFilter filter) {
		// Recursion ends at files. Each non-hidden file adds to the count, size and path set of
		// the category that categoryOf derives from its own path, which can differ from the
		// category being scanned.
		if (dir.isFile()) {
			String name = dir.getName();
			if (name.startsWith(".")) {
				return;
			} else {
				FileCategoryInfo info = getCategoryInfo(categoryOf(dir
						.getAbsolutePath()));
				info.count++;
				info.size += dir.length();
				if (info.paths == null) {
					info.paths = new HashSet<String>();
				}
				info.paths.add(dir.getAbsolutePath());
			}
		} else {
			// The filter decides which children are visited, so a directory is entered only if the
			// filter accepts it. listFiles returns null for an unreadable directory or an I/O
			// error, which ends that branch.
			File[] children = dir.listFiles(filter);
			if (children != null && children.length > 0) {
				for (File child : children) {
					scanFiles(child, filter);
				}
			}
		}
	}

	// 以下为对过滤文件所属模式的修改和设定，
	public static void setCustomExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Custom)) {
			categoryFilters.remove(FileCategory.Custom);
		}
		// Each setter swaps in a new ExtensionFilter. A null array gives an empty set, so only
		// readable directories pass.
		categoryFilters.put(FileCategory.Custom, new ExtensionFilter(exts));
	}

	public static int getNameResId(FileCategory type) {
		// Unboxes the value; Custom has no name id, so it throws NullPointerException.
		return nameResIds.get(type);
	}

	public static void setMusicExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Music)) {
			categoryFilters.remove(FileCategory.Music);
		}
		categoryFilters.put(FileCategory.Music, new ExtensionFilter(exts));
	}

	public static int getExtraResId(FileCategory type) {
		// Unboxes the value; All, Custom and SMBServer have no entry here and throw
		// NullPointerException.
		return extraResIds.get(type);
	}

	public static void setVideoExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Video)) {
			categoryFilters.remove(FileCategory.Video);
		}
		categoryFilters.put(FileCategory.Video, new ExtensionFilter(exts));
	}

	public static void setApkExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Apk)) {
			categoryFilters.remove(FileCategory.Apk);
		}
		categoryFilters.put(FileCategory.Apk, new ExtensionFilter(exts));
	}

	public static void setDocExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Doc)) {
			categoryFilters.remove(FileCategory.Doc);
		}
		categoryFilters.put(FileCategory.Doc, new ExtensionFilter(exts));
	}

	public static void setPictureExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Picture)) {
			categoryFilters.remove(FileCategory.Picture);
		}
		categoryFilters.put(FileCategory.Picture, new ExtensionFilter(exts));
	}

	public static void setThemeExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Theme)) {
			categoryFilters.remove(FileCategory.Theme);
		}
		categoryFilters.put(FileCategory.Theme, new ExtensionFilter(exts));
	}

	/**
	 * The nine categories that resetCategories walks; All, Custom and SMBServer are left out.
	 */
	public static FileCategory[] categoryOrder = new FileCategory[] {
			FileCategory.Music, FileCategory.Video, FileCategory.Picture,
			FileCategory.Theme, FileCategory.Doc, FileCategory.Zip,
			FileCategory.Apk, FileCategory.DOCUMENT, FileCategory.Favorite
	};
	private Context context;

	public FileCategoryHelper(Context context) {
		this.context = context;
	}

	/**
	 * Reads the file count and byte total for Music, Picture or Video from that type's media
	 * table. For any other category the URI stays null. The only caller is invalidateCategory, for
	 * those three categories.
	 */
	private void loadMediaSummary(FileCategory filecategory) {
		Uri file = null;
		file = filecategory.equals(FileCategory.Music) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
				: file;
		file = filecategory.equals(FileCategory.Picture) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
				: file;
		file = filecategory.equals(FileCategory.Video) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
				: file;
		// The single projection string holds both aggregates, so the row read back has the count
		// in column 0 and the summed _size in column 1. A null, which sum gives over no rows, is
		// read as 0.
		String[] projection = { "count(*),sum(_size)" };
		Cursor cur = context.getContentResolver().query(file, projection, null,
				null, null);
		FileCategoryInfo info = getCategoryInfo(filecategory);
		while (null != cur && cur.moveToNext()) {
			String count = cur.getString(0);
			String size = cur.getString(1);
			count = count == null ? "0" : count;
			size = size == null ? "0" : size;
			info.count = Long.valueOf(count);
			info.size = Long.valueOf(size);
		}
		if (null != cur)
			cur.close();
	}

	public static void setZipExtensions(String[] exts) {
		if (categoryFilters.containsKey(FileCategory.Zip)) {
			categoryFilters.remove(FileCategory.Zip);
		}
		categoryFilters.put(FileCategory.Zip, new ExtensionFilter(exts));
	}

	/**
	 * Joins one LIKE test per extension with OR. For example, {"zip","rar"} gives "_data LIKE
	 * '%.zip' OR _data LIKE '%.rar'".
	 */
	private String buildLikeClause(String[] extensions) {
		String likeClause = "";
		int length = extensions.length;

		for (int i = 0; i < length; i++) {
			likeClause += "_data LIKE '%." + extensions[i] + "'";
			if (i < length - 1) {
				likeClause += " OR ";
			}
		}
		return likeClause;
	}

	/**
	 * Replaces the category's path set with the _data column of every row in its media table;
	 * count and size are left unchanged.
	 */
	private void loadMediaPaths(FileCategory filecategory) {
		Uri file = null;
		file = filecategory.equals(FileCategory.Music) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
				: file;
		file = filecategory.equals(FileCategory.Picture) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
				: file;
		file = filecategory.equals(FileCategory.Video) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
				: file;
		String[] projection = { "_data" };
		Cursor cur = context.getContentResolver().query(file, projection, null,
				null, null);
		FileCategoryInfo info = getCategoryInfo(filecategory);
		info.paths = new HashSet<String>();
		while (null != cur && cur.moveToNext()) {
			String p = cur.getString(0);
			info.paths.add(p);
		}
		if (null != cur)
			cur.close();

	}

	@SuppressLint("NewApi")
	private void loadFromFilesTable(FileCategory filecategory) {
		Uri file = MediaStore.Files.getContentUri("external");
		ContentResolver contentResolver = context.getContentResolver();
		// The selection comes from getSelectionFor. A null selection, which All, Custom and
		// SMBServer get, places no condition on the rows.
		String selection = getSelectionFor(filecategory);

		String[] columns = { "_data" };

		Cursor cursor = contentResolver.query(file, columns, selection, null,
				null);

		FileCategoryInfo info = getCategoryInfo(filecategory);

		info.paths = new HashSet<String>();
		while (null != cursor && cursor.moveToNext()) {
			String path = cursor.getString(0);
			File f = new File(path);
			// Rows whose file no longer exists or is a directory are skipped. Paths are stored in
			// canonical form, so two routes to one file make one set entry, and a row whose
			// canonical path throws is dropped. Count and size are not set here.
			if (!f.exists() || f.isDirectory()) {
				continue;
			}

			try {
				path = f.getCanonicalPath();
				info.paths.add(path);
			} catch (IOException ioe) {
			}
		}
		if (null != cursor)
			cursor.close();
	}

	private String getSelectionFor(FileCategory filecategory) {
		// Maps a category to a WHERE clause over the _data column. For example, Theme gives "_data
		// LIKE '%.mtz' OR _data LIKE '%.atp'", while All, Custom and SMBServer fall to default and
		// get null.
		switch (filecategory) {
		case Music:
			String like = buildLikeClause(MUSIC_EXTENSIONS);
			return like;
		case Picture:
			like = buildLikeClause(PICTURE_EXTENSIONS);
			return like;
		case Video:
			like = buildLikeClause(VIDEO_EXTENSIONS);
			return like;
		case Theme:
			like = buildLikeClause(THEME_EXTENSIONS);
			return like;
		case Doc:
			like = buildLikeClause(DOCUMENT_EXTENSIONS);
			return like;
		case Zip:
			like = buildLikeClause(ARCHIVE_EXTENSIONS);
			return like;
		case Apk:
			like = buildLikeClause(APK_EXTENSIONS);
			return like;
		// DOCUMENT takes rows whose extension belongs to no other category.
		case DOCUMENT:
			like = "NOT (" + buildLikeClause(ARCHIVE_EXTENSIONS) + " OR "
					+ buildLikeClause(APK_EXTENSIONS) + " OR "
					+ buildLikeClause(DOCUMENT_EXTENSIONS) + " OR "
					+ buildLikeClause(PICTURE_EXTENSIONS) + " OR "
					+ buildLikeClause(MUSIC_EXTENSIONS) + " OR "
					+ buildLikeClause(THEME_EXTENSIONS) + " OR "
					+ buildLikeClause(VIDEO_EXTENSIONS) + ")";
			return like;
		// Favorite is never filled from storage, so its query matches no rows.
		case Favorite:
			return "1=0";
		default:
			return null;
		}
	}

	public void initCategory(final FileCategory filecategory, long count,
			long size) {
		// Creates the entry only if it is absent. An existing entry keeps its count and size, so
		// the given values apply only when the entry is first made.
		FileCategoryInfo info = categoryInfos.get(filecategory);
		if (info == null) {
			info = new FileCategoryInfo(this);
			categoryInfos.put(filecategory, info);
			info.count = count;
			info.size = size;
		}
	}

	/**
	 * Static, so every helper instance reads and writes the same entries. Each entry keeps a
	 * reference to the helper that first created it.
	 */
	public static HashMap<FileCategory, FileCategoryInfo> categoryInfos = new HashMap<FileCategory, FileCategoryInfo>();

	public HashMap<FileCategory, FileCategoryInfo> getCategoryInfos() {
		return categoryInfos;
	}

	public void resetCategories() {
		// The first pass makes sure all nine entries exist, starting at 0 and 0. The second pass
		// sets non-media totals to -1 and reloads the media totals.
		for (FileCategory cat : categoryOrder) {
			initCategory(cat, 0, 0);
		}
		for (FileCategory cat : categoryOrder) {
			invalidateCategory(cat);
		}
	}

	/**
	 * Returns null for categories that have no filter: All, Favorite and SMBServer.
	 */
	public FilenameFilter getFilter(FileCategory filecategory) {
		return categoryFilters.get(filecategory);
	}

	/**
	 * Creates a missing entry on demand, with count and size 0 and paths null, so this method
	 * never returns null.
	 */
	public FileCategoryInfo getCategoryInfo(FileCategory filecategory) {
		if (categoryInfos.containsKey(filecategory)) {
			return categoryInfos.get(filecategory);
		} else {
			FileCategoryInfo info = new FileCategoryInfo(this);
			categoryInfos.put(filecategory, info);
			return info;
		}

	}

	public void loadCategory(FileCategory filecategory) {
		// From API 11, each call refills paths from the Files table for any category; count and
		// size are not changed on this path.
		if (Build.VERSION.SDK_INT >= 11) {
			loadFromFilesTable(filecategory);
		} else {
			FileCategoryInfo info = getCategoryInfo(filecategory);
			if (filecategory.equals(FileCategory.Music)
					|| filecategory.equals(FileCategory.Video)
					|| filecategory.equals(FileCategory.Picture)) {
				// media categories are filled from the media store below
			} else {
				// Below API 11, a non-media category whose paths are already set is returned
				// unchanged. Otherwise an empty set is made first, so the scan has a set to add
				// to.
				if (info.paths != null) {
					return;
				} else {
					info.paths = new HashSet<String>();
				}

			}
			if (filecategory.equals(FileCategory.Music)
					|| filecategory.equals(FileCategory.Video)
					|| filecategory.equals(FileCategory.Picture)) {
				loadMediaPaths(filecategory);
			} else {
				// Totals are zeroed before the scan so it counts from nothing. Media categories
				// keep the totals that loadMediaSummary wrote.
				info.count = 0;
				info.size = 0;
				scanCategory(externalDir, filecategory);
			}
		}
	}

	/**
	 * Sets count and size to -1 for non-media categories, and refreshes Music, Picture and Video
	 * totals from the media store. Paths are not cleared in either case.
	 */
	public void invalidateCategory(FileCategory filecategory) {
		if (filecategory.equals(FileCategory.Music)
				|| filecategory.equals(FileCategory.Video)
				|| filecategory.equals(FileCategory.Picture)) {
			// media categories are summarised from the media store below
		} else {
			FileCategoryInfo info = getCategoryInfo(filecategory);
			info.count = -1;
			info.size = -1;
		}
		if (filecategory.equals(FileCategory.Music)
				|| filecategory.equals(FileCategory.Picture)
				|| filecategory.equals(FileCategory.Video)) {
			loadMediaSummary(filecategory);
		}
	}

	public interface LoadedCallback {
		void loaded(int diff);
	}
}
