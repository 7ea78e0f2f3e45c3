/*
 * Gives an image loader a memory level and a disk level, the disk level guarded by mDiskCacheLock.
 * findOrCreateCache returns the instance stored in a retained fragment. initDiskCache must then
 * run once, since getBitmapFromDiskCache blocks until it has. addBitmapToCache writes both levels,
 * but adds a disk entry only when none exists for the key. Disk keys are MD5 hex strings of the
 * data string. clearCache, flush and close manage the disk level's lifetime.
 */
package com.lidroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Two-level bitmap cache for an ImageWorker: an in-memory LruCache and a DiskLruCache of
 * compressed bitmaps. Either level can be switched off through ImageCacheParams.
 */
public class ImageCache {
    private static final String TAG = "ImageCache";

    /**
     * 10 MiB, 10,485,760 bytes, beyond which DiskLruCache evicts the least recently used entries.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * Each entry holds a single value, as opened with valueCount 1, so its stream is index 0.
     */
    private static final int DISK_CACHE_INDEX = 0;

    private final ImageCacheParams mCacheParams;
    private LruCache<String, Bitmap> mMemoryCache;
    private DiskLruCache mDiskLruCache;
    /**
     * The lock guards mDiskLruCache and mDiskCacheStarting. Starting stays true until
     * initDiskCache has run, and disk reads wait on it until then.
     */
    private final Object mDiskCacheLock = new Object();
    private boolean mDiskCacheStarting = true;

    private ImageCache(ImageCacheParams cacheParams) {
        mCacheParams = cacheParams;
        if (cacheParams.memoryCacheEnabled) {
            // memCacheSize is in bytes, because sizeOf returns bytes. A 100x100 ARGB_8888 bitmap
            // has 400 row bytes times 100 rows, 40,000 bytes, so the default 5 MiB holds about 131
            // of them.
            mMemoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }
    }

    /**
     * One cache per FragmentManager and cache name; it is kept in a retained fragment, so it
     * outlives a configuration change of the activity.
     */
    public static ImageCache findOrCreateCache(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        // The uniqueName "thumbs" gives the tag "ImageCache:thumbs", so each cache name gets its
        // own fragment.
        String tag = TAG + ":" + cacheParams.uniqueName;
        RetainFragment retainFragment = (RetainFragment) fragmentManager.findFragmentByTag(tag);
        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            // commitAllowingStateLoss does not throw when the activity's state has already been
            // saved.
            fragmentManager.beginTransaction().add(retainFragment, tag).commitAllowingStateLoss();
        }
        // After a configuration change the retained fragment already holds a cache; the params
        // passed in then are ignored.
        if (retainFragment.imageCache == null) {
            retainFragment.imageCache = new ImageCache(cacheParams);
        }
        return retainFragment.imageCache;
    }

    /**
     * Opens the disk cache when enabled; runs off the UI thread. Disk reads wait until this is done.
     */
    public void initDiskCache() {
        synchronized (mDiskCacheLock) {
            // The cache is opened only when enabled and not already open. If the folder cannot be
            // made or the open fails, mDiskLruCache stays null: writes then skip the disk and
            // reads return null.
            if (mCacheParams.diskCacheEnabled && (mDiskLruCache == null || mDiskLruCache.isClosed())) {
                File dir = mCacheParams.diskCacheDir;
                if (dir.exists() || dir.mkdirs()) {
                    try {
                        // App version 1 and one value per entry, with the size limit above.
                        mDiskLruCache = DiskLruCache.open(dir, 1, 1, DISK_CACHE_SIZE);
                    } catch (IOException e) {
                        mDiskLruCache = null;
                    }
                }
            }
            // Cleared and waiters woken on every path, even when the disk level is disabled or
            // failed to open. Without this, getBitmapFromDiskCache would wait forever.
            mDiskCacheStarting = false;
            mDiskCacheLock.notifyAll();
        }
    }

    /**
     * Null data or a null bitmap is ignored. The memory put happens whatever the disk state. The
     * disk write does not wait for initDiskCache: if the disk level is not open yet, the bitmap
     * stays in memory only.
     */
    public void addBitmapToCache(String data, Bitmap bitmap) {
        if (data == null || bitmap == null) {
            return;
        }
        if (mMemoryCache != null) {
            mMemoryCache.put(data, bitmap);
        }
        synchronized (mDiskCacheLock) {
            if (mDiskLruCache == null) {
                return;
            }
            String key = hashKeyForDisk(data);
            OutputStream out = null;
            try {
                // An existing entry is kept, not replaced, and its snapshot is closed only to
                // release its streams.
                DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
                if (snapshot == null) {
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                    if (editor != null) {
                        out = editor.newOutputStream(DISK_CACHE_INDEX);
                        // PNG is lossless, so the quality value of 100 does not matter.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                        // Nulled after a successful close so the finally block does not close it
                        // again.
                        out = null;
                        // The entry becomes visible to get only after commit.
                        editor.commit();
                    }
                } else {
                    snapshot.close();
                }
            } catch (IOException e) {
            } finally {
                closeQuietly(out);
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String data) {
        // Memory only; it never touches the disk and never blocks.
        return mMemoryCache == null ? null : mMemoryCache.get(data);
    }

    public Bitmap getBitmapFromDiskCache(String data) {
        // Hashed before taking the lock, to keep the time spent holding it short.
        String key = hashKeyForDisk(data);
        synchronized (mDiskCacheLock) {
            // The loop covers wakeups that happen while starting is still true. An interrupt gives
            // up and returns null.
            while (mDiskCacheStarting) {
                try {
                    mDiskCacheLock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            if (mDiskLruCache == null) {
                return null;
            }
            InputStream in = null;
            try {
                DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
                if (snapshot != null) {
                    in = snapshot.getInputStream(DISK_CACHE_INDEX);
                    // decodeStream returns null for data it cannot decode, which the caller treats
                    // the same as a miss.
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
            } finally {
                closeQuietly(in);
            }
            return null;
        }
    }

    /**
     * Empties both levels; the disk cache is deleted and opened again empty.
     */
    public void clearCache() {
        clearMemoryCache();
        synchronized (mDiskCacheLock) {
            // Set true so that disk reads block until initDiskCache, below, has reopened the
            // cache. Writes made in between see null and skip the disk.
            mDiskCacheStarting = true;
            if (mDiskLruCache != null && !mDiskLruCache.isClosed()) {
                try {
                    mDiskLruCache.delete();
                } catch (IOException e) {
                }
                mDiskLruCache = null;
            }
        }
        // Reopens an empty cache in the same folder, on the calling thread, so clearCache does
        // disk work itself.
        initDiskCache();
    }

    public void clearMemoryCache() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

    public void flush() {
        synchronized (mDiskCacheLock) {
            if (mDiskLruCache != null) {
                try {
                    mDiskLruCache.flush();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * After close, mDiskLruCache is null and starting stays false, so reads return null instead of
     * waiting. initDiskCache can open the cache again.
     */
    public void close() {
        synchronized (mDiskCacheLock) {
            if (mDiskLruCache != null) {
                try {
                    if (!mDiskLruCache.isClosed()) {
                        mDiskLruCache.close();
                    }
                } catch (IOException e) {
                }
                mDiskLruCache = null;
            }
        }
    }

    // DiskLruCache keys allow only [a-z0-9_-], so the data string is replaced by its MD5
    static String hashKeyForDisk(String data) {
        // The 16-byte digest becomes 32 lowercase hex characters. The fallback, hashCode masked to
        // a non-negative value, contains only decimal digits, which are also valid keys.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask stops sign extension: byte -1 is written as "ff" instead of "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(data.hashCode() & 0x7fffffff);
        } catch (IOException e) {
            // Catches the UnsupportedEncodingException that getBytes declares.
            return String.valueOf(data.hashCode() & 0x7fffffff);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    public static class ImageCacheParams {
        /**
         * 5 MiB, 5,242,880 bytes, measured by sizeOf. It is read only in the ImageCache
         * constructor, so a change must be made before findOrCreateCache first creates the cache.
         */
        public int memCacheSize = 1024 * 1024 * 5;
        public boolean memoryCacheEnabled = true;
        public boolean diskCacheEnabled = true;
        /**
         * Also forms the retained fragment's tag, so two caches with the same name in one
         * FragmentManager share one instance.
         */
        final String uniqueName;
        final File diskCacheDir;

        /**
         * The disk cache lives in a folder named uniqueName under the app's cache folder.
         */
        public ImageCacheParams(Context context, String uniqueName) {
            this.uniqueName = uniqueName;
            this.diskCacheDir = new File(context.getCacheDir(), uniqueName);
        }
    }

    /**
     * Headless fragment kept across configuration changes, holding the cache.
     */
    public static class RetainFragment extends Fragment {
        /**
         * Set by findOrCreateCache, and kept only because the instance itself is retained.
         */
        ImageCache imageCache;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained instance survives the activity's recreation, and the cache field survives
            // with it.
            setRetainInstance(true);
        }
    }
}
