/*
 * Bound service that runs file copy/move tasks on a four-thread pool. Each task is keyed by its
 * source path (keyFor returns the path unchanged) and tracked in three collections, futures,
 * tasksByPath and taskList, which submitTask and removeTask keep in step. One Listener is told of
 * changes through onProgressUpdate; scheduleUpdate throttles those calls to one per 500 ms using a
 * Handler and FileServiceUpdater, which also prunes finished tasks. broadcastState reports a
 * task's state as an ACTION_STATE broadcast, and clients reach everything through
 * FileServiceBinder.
 */
package com.lidroid.fileexplorer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FileService extends Service {
    public interface Listener {
        void onProgressUpdate();

    }

    /**
     * State codes kept in FileTransferTask.state; removeFinished treats STATE_DONE and
     * STATE_FAILED as finished.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_PENDING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELLED = 6;

    public static final String ACTION_STATE = "com.lidroid.fileexplorer.service.FileService.ACTION_STATE";
    public static final String EXTRA_SRC = "src";
    public static final String EXTRA_SRC_PARENT = "src_parent";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_IS_MOVE = "is_move";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_IS_RENAME = "is_rename";
    public static final String EXTRA_IS_DELETE = "is_delete";

    private final FileServiceBinder binder = new FileServiceBinder(this);
    ExecutorService executor;
    /**
     * At most one entry per path; enqueue refuses a path that is still in this map.
     */
    final HashMap<String, Future<?>> futures = new HashMap<String, Future<?>>();
    final HashMap<String, FileTransferTask> tasksByPath = new HashMap<String, FileTransferTask>();
    /**
     * Keeps submission order; the binder hands out this list itself and cancelAt indexes into it.
     */
    final List<FileTransferTask> taskList = new ArrayList<FileTransferTask>();
    FileService.Listener listener;
    /**
     * Starts at 0, so the first scheduleUpdate notifies the listener immediately.
     */
    private long lastUpdateTime = 0L;
    /**
     * Created while the service is constructed, so updateRunnable runs on the main thread's
     * looper.
     */
    private Handler handler = new Handler();
    private Runnable updateRunnable = new FileServiceUpdater(this);

    private String pathOf(FileBase fileOrFolder) {
        return fileOrFolder.getPath();
    }

    /**
     * Returns null for a path that is still tracked; a finished task blocks the same path until
     * removeFinished or a cancel removes its entry.
     */
    private String enqueuePath(String path, String targetFolder, boolean moveTo) {
        if (this.futures.containsKey(keyFor(path))) {
            return null;
        }
        String keyFor = keyFor(path);
        submitTask(keyFor, new FileTransferTask(this, path, targetFolder, moveTo));
        return keyFor;
    }

    public static String taskPath(FileTransferTask task) {
        return task.source.getPath();
    }

    public static String keyFor(String path) {
        return path;
    }

    /**
     * if exists Task, return null; else return path
     */
    String enqueueTask(String path, String targetFolder, boolean moveTo) {
        return enqueuePath(path, targetFolder, moveTo);
    }

    /**
     * remove finished tasks
     */
    final void removeFinished() {
        // Keys are collected first and removed afterwards, because removeTask changes futures
        // while its keySet is being iterated, which would throw ConcurrentModificationException.
        final List<String> keys = new ArrayList<String>();
        Iterator<String> it = futures.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            final Future<?> future = futures.get(key);
            final FileTransferTask task = tasksByPath.get(key);
            // A task counts as finished when its future was cancelled or completed, or when the
            // task itself reports done or failed.
            if (future.isCancelled() || future.isDone()
                    || task.state == STATE_DONE || task.state == STATE_FAILED) {
                keys.add(key);
            }
        }
        for (final String key : keys) {
            removeTask(key);
        }
    }

    private void submitTask(final String keyFor, final FileTransferTask task) {
        // The pool must exist, which onCreate guarantees; after submission the task is recorded
        // under the same key in all three collections.
        Future<?> submit = executor.submit(task);
        futures.put(keyFor, submit);
        tasksByPath.put(keyFor, task);
        taskList.add(task);
        if (listener != null) {
            listener.onProgressUpdate();
        }
    }

    final void scheduleUpdate() {
        // Within 500 ms of the last notification the updater is reposted after the elapsed time:
        // 200 ms since the last update reposts for 200 ms, that run sees 400 ms and reposts for
        // 400 ms, and the next run at 800 ms notifies.
        if (System.currentTimeMillis() - lastUpdateTime < 500L) {
            handler.postDelayed(
                    updateRunnable,
                    Math.min(System.currentTimeMillis() - lastUpdateTime,
                            500L));
        } else {
            // Drops any pending delayed updater, because this call notifies right away.
            handler.removeCallbacks(updateRunnable);
            if (listener != null) {
                listener.onProgressUpdate();
            }
            lastUpdateTime = System.currentTimeMillis();
            removeFinished();
        }
    }

    final void removeTask(final String key) {
        // The futures entry goes even when no task is recorded, but the listener is told only when
        // a task was actually removed.
        futures.remove(key);
        final FileTransferTask task = tasksByPath.get(key);
        if (task != null) {
            tasksByPath.remove(key);
            taskList.remove(task);

            if (listener != null) {
                listener.onProgressUpdate();
            }
        }
    }

    /**
     * Same duplicate rule as enqueuePath, keyed by the FileBase's path; returns the key, or null
     * when that path is already queued.
     */
    public String enqueue(FileBase source, String target, boolean moveTo) {
        if (futures.containsKey(pathOf(source))) {
            return null;
        }
        String keyFor = pathOf(source);
        submitTask(keyFor, new FileTransferTask(this, source, target, moveTo));
        return keyFor;
    }

    public void broadcastState(FileBase src, String target, boolean moveTo,
                               int state) {
        final Intent intent = new Intent(ACTION_STATE);
        intent.putExtra(EXTRA_SRC, src.getPath());
        // A source with no parent sends an empty string rather than null.
        intent.putExtra(EXTRA_SRC_PARENT,
                src.getParentFile() != null ? src.getParentFile().getPath()
                        : "");
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_IS_MOVE, moveTo);

        intent.putExtra(EXTRA_STATE, state);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The pool exists only from here on, so no enqueue may run before onCreate.
        executor = Executors.newFixedThreadPool(4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        taskList.clear();
        tasksByPath.clear();
        futures.clear();
        // shutdownNow interrupts running tasks after the bookkeeping is cleared, so they no longer
        // appear to clients.
        executor.shutdownNow();
    }

}
