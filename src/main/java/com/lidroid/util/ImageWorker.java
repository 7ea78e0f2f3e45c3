/*
 * Loads bitmaps into ImageView objects off the UI thread, with an optional memory/disk ImageCache
 * in front of the subclass's processBitmap. loadImage checks the memory cache first. On a miss, it
 * binds a BitmapWorkerTask to the view through an AsyncDrawable placeholder. The task waits while
 * work is paused, then tries the disk cache, then processBitmap, and caches the result.
 * onPostExecute sets the bitmap only if the view is still bound to that task. Cache maintenance
 * (init, clear, flush, close) runs on CacheAsyncTask, keyed by the MESSAGE_ codes.
 */
package com.lidroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public abstract class ImageWorker {
    private static final String TAG = "ImageWorker";
    /**
     * Static, so setFadeInTime changes the fade length for every ImageWorker, not just the one it
     * is called on.
     */
    private static int FADE_IN_TIME = 200;

    private static final int MESSAGE_CLEAR = 0;
    private static final int MESSAGE_INIT_DISK_CACHE = 1;
    private static final int MESSAGE_FLUSH = 2;
    private static final int MESSAGE_CLOSE = 3;
    private static final boolean DEBUG = false;

    private ImageCache.ImageCacheParams mImageCacheParams;
    private Bitmap mLoadingBitmap;
    private boolean mFadeInBitmap = true;
    /**
     * Checked before the disk lookup, before processBitmap and again in onPostExecute, so setting
     * it makes pending tasks skip work and drop their results.
     */
    boolean mExitTasksEarly = false;
    protected boolean mPauseWork = false;
    protected Resources mResources;

    /**
     * Guards mPauseWork; worker tasks wait on it while paused, and setPauseWork and onCancelled
     * notify it.
     */
    final Object mPauseWorkLock = new Object();

    ImageCache mImageCache;

    private Executor executor;

    private Context context;

    private Handler handler = new Handler();

    protected ImageWorker(Context context) {
        mResources = context.getResources();
        this.context = context;
    }

    /**
     * Returns true when the caller should start a new load: either no task is bound to the view,
     * or the bound task was for different data and has just been cancelled. Returns false when the
     * bound task is already loading equal data. For example, a view showing "a.jpg" that is asked
     * for "a.jpg" again gives false, and the existing task is kept.
     */
    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final Object bitmapData = bitmapWorkerTask.data;
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    public static void cancelWork(ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel(true);
        }
    }

    /**
     * The task is found through the view's current drawable. A view whose drawable is not an
     * AsyncDrawable, a null view, or a task that has been garbage collected all give null.
     */
    static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }

        return null;
    }

    // Cross-fades from the loading image to the loaded bitmap, then clears the background
    final void setImageBitmap(final ImageView imageView, Bitmap bitmap) {
        if (mFadeInBitmap) {
            final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(Color.TRANSPARENT),
                    new BitmapDrawable(mResources, bitmap)
            });
            // The loading bitmap sits in the background under a transition that starts
            // transparent, so the fade appears to go from the placeholder to the image.
            imageView.setBackgroundDrawable(new BitmapDrawable(mResources, mLoadingBitmap));
            imageView.setImageDrawable(td);
            td.startTransition(FADE_IN_TIME);
            // After the fade, the background is replaced so the placeholder no longer shows
            // through transparent pixels of the loaded bitmap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }, FADE_IN_TIME);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    protected void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {

        mImageCacheParams = cacheParams;

        setImageCache(ImageCache.findOrCreateCache(fragmentManager, mImageCacheParams));

        // Disk cache setup is sent to a background task, so the disk cache may not be ready when
        // this method returns.
        new CacheAsyncTask(this).execute(MESSAGE_INIT_DISK_CACHE);
    }

    public void clearCache() {
        new CacheAsyncTask(this).execute(MESSAGE_CLEAR);
    }

    protected void clearCacheInternal() {
        if (mImageCache != null) {
            mImageCache.clearCache();
        }
    }

    public void clearMemoryCache() {
        if (mImageCache != null) {
            mImageCache.clearMemoryCache();
        }
    }

    public void closeCache() {
        new CacheAsyncTask(this).execute(MESSAGE_CLOSE);
    }

    protected void closeCacheInternal() {
        if (mImageCache != null) {
            mImageCache.close();
            // Cleared so that later clear, flush and init calls become no-ops and loads run
            // without a cache.
            mImageCache = null;
        }
    }

    public void flushCache() {
        new CacheAsyncTask(this).execute(MESSAGE_FLUSH);
    }

    protected void flushCacheInternal() {
        if (mImageCache != null) {
            mImageCache.flush();
        }
    }

    public ImageCache getImageCache() {
        return mImageCache;
    }

    protected void initDiskCacheInternal() {
        if (mImageCache != null) {
            mImageCache.initDiskCache();
        }
    }

    /**
     * Null data is ignored without touching the view. The memory and disk caches are keyed by
     * String.valueOf(data), so data objects with equal string forms share a cache entry.
     */
    protected void loadImage(Object data, ImageView imageView, int w, int h) {
        if (data == null) {
            return;
        }

        Bitmap bitmap = null;

        if (mImageCache != null) {
            bitmap = mImageCache.getBitmapFromMemCache(String.valueOf(data));
        }

        if (bitmap != null) {
            // A memory hit is set directly, with no fade and no task.
            imageView.setImageBitmap(bitmap);
        } else if (cancelPotentialWork(data, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(this, imageView, w, h);
            // Placing the placeholder drawable binds the task to the view, and
            // getAttachedImageView and cancelPotentialWork depend on that binding.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(mResources, mLoadingBitmap, task);
            imageView.setImageDrawable(asyncDrawable);

            // The executor set via setExecutor is used if present; otherwise
            // AsyncTask.DUAL_THREAD_EXECUTOR is used.
            task.executeOnExecutor(executor != null ? executor : AsyncTask.DUAL_THREAD_EXECUTOR, data);
        }
    }

    protected abstract Bitmap processBitmap(Object data, int width, int height);

    protected void setExecutor(Executor executor) {
        this.executor = executor;
    }

    protected void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
    }

    protected void setFadeInTime(int fadeInTime) {
        FADE_IN_TIME = fadeInTime;
    }

    protected void setImageCache(ImageCache imageCache) {
        mImageCache = imageCache;
    }

    protected void setImageFadeIn(boolean fadeIn) {
        mFadeInBitmap = fadeIn;
    }

    protected void setLoadingImage(Bitmap bitmap) {
        mLoadingBitmap = bitmap;
    }

    protected void setLoadingImage(int resId) {
        mLoadingBitmap = BitmapFactory.decodeResource(mResources, resId);
    }

    /**
     * Un-pausing wakes every task waiting in doInBackground; pausing only affects tasks that have
     * not yet passed their wait loop.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }

    static class AsyncDrawable extends BitmapDrawable {
        /**
         * Held weakly so the placeholder does not keep a finished or abandoned task alive.
         */
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference =
                    new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    static class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap> {
        Object data;
        /**
         * Held weakly so a running task does not keep a discarded view alive.
         */
        private final WeakReference<ImageView> imageViewReference;
        final ImageWorker imageWorker;

        private int width;
        private int height;

        public BitmapWorkerTask(ImageWorker imageWorker, ImageView imageView, int w, int h) {
            this.imageWorker = imageWorker;
            imageViewReference = new WeakReference<ImageView>(imageView);
            this.width = w;
            this.height = h;
        }

        // Returns the view only while it is still bound to this task
        private ImageView getAttachedImageView() {
            // A cleared reference gives a null view, and getBitmapWorkerTask(null) returns null,
            // so this also returns null. A view reused for another load holds a different task,
            // which gives null as well.
            final ImageView imageView = imageViewReference.get();
            final BitmapWorkerTask bitmapWorkerTask = ImageWorker.getBitmapWorkerTask(imageView);

            if (this == bitmapWorkerTask) {
                return imageView;
            }

            return null;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Stored here so cancelPotentialWork can compare this task's data with a new request
            // for the same view.
            data = params[0];
            final String dataString = String.valueOf(data);
            Bitmap bitmap = null;

            synchronized (imageWorker.mPauseWorkLock) {
                // The loop re-checks its condition after every wake-up, so a task woken by
                // notifyAll waits again if work is still paused and it has not been cancelled.
                while (imageWorker.mPauseWork && !isCancelled()) {
                    try {
                        imageWorker.mPauseWorkLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

            final ImageCache imageCache = imageWorker.mImageCache;

            // The disk lookup and processBitmap are both skipped once the task is cancelled, the
            // view has moved on, or tasks are exiting early.
            if (imageCache != null && !isCancelled() && getAttachedImageView() != null
                    && !imageWorker.mExitTasksEarly) {
                bitmap = imageCache.getBitmapFromDiskCache(dataString);
            }

            if (bitmap == null && !isCancelled() && getAttachedImageView() != null
                    && !imageWorker.mExitTasksEarly) {
                bitmap = imageWorker.processBitmap(params[0], width, height);
            }

            // A result is cached even if the view has since detached, so a later request for the
            // same data can hit the cache.
            if (bitmap != null && imageCache != null) {
                imageCache.addBitmapToCache(dataString, bitmap);
            }

            return bitmap;
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            // Wakes any tasks waiting on the pause lock so that cancelled ones can see isCancelled
            // and leave the wait loop.
            synchronized (imageWorker.mPauseWorkLock) {
                imageWorker.mPauseWorkLock.notifyAll();
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled() || imageWorker.mExitTasksEarly) {
                bitmap = null;
            }

            final ImageView imageView = getAttachedImageView();
            if (bitmap != null && imageView != null) {
                imageWorker.setImageBitmap(imageView, bitmap);
            }
        }
    }

    public static class CacheAsyncTask  extends AsyncTask<Object, Void, Void> {

        final ImageWorker imageWorker;

        protected CacheAsyncTask(ImageWorker imageWorker) {
            this.imageWorker = imageWorker;
        }

        @Override
        protected Void doInBackground(Object... params) {
            // params[0] must be an Integer message code; a code outside the four listed does
            // nothing.
            switch ((Integer)params[0]) {
                case MESSAGE_CLEAR:
                    imageWorker.clearCacheInternal();
                    break;
                case MESSAGE_INIT_DISK_CACHE:
                    imageWorker.initDiskCacheInternal();
                    break;
                case MESSAGE_FLUSH:
                    imageWorker.flushCacheInternal();
                    break;
                case MESSAGE_CLOSE:
                    imageWorker.closeCacheInternal();
                    break;
                default:
                    break;
            }
            return null;
        }

    }
}
