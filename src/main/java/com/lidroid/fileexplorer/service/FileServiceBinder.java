/*
 * Binder handed to bound clients, forwarding enqueue calls to FileService and reading or changing
 * its package-private task collections directly. Clients install a Listener, read the live task
 * list, and cancel by list position, by task or by source path, all of which end in cancelPath.
 */
package com.lidroid.fileexplorer.service;

import android.os.Binder;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;
import java.util.concurrent.Future;

public class FileServiceBinder extends Binder{
	
	final FileService service;

    public FileServiceBinder(FileService service) {
		this.service = service;
	}

	public String enqueueFile(FileBase fileOrFolder, String targetFolder,
            boolean moveTo) {
        return service.enqueue(fileOrFolder, targetFolder, moveTo);
    }

    public String enqueuePath(String path, String targetFolder, boolean moveTo) {
        return service.enqueueTask(path, targetFolder, moveTo);
    }

    public List<FileTransferTask> getTasks() {
        // Returns the service's own list, not a copy, so it changes as tasks are added and
        // removed.
        return service.taskList;
    }

    public void setListener(FileService.Listener listener) {
    	// The new listener is notified at once so it can show the current tasks; passing null
    	// stops all notifications.
    	service.listener = listener;
        if (service.listener != null) {
        	service.listener.onProgressUpdate();
        }
    }

    public boolean cancelAt(int pos) {
        // pos indexes taskList in submission order; a position outside the list throws
        // IndexOutOfBoundsException.
        return cancelPath(FileService.taskPath(service.taskList.get(pos)));
    }

    public boolean cancelTask(FileTransferTask task) {
        return cancelPath(FileService.taskPath(task));
    }

    /**
     * Interrupts the task if it is still running, then removes its entry even when it had already
     * finished; returns false for an unknown path or if an exception occurs.
     */
    public boolean cancelPath(String path) {
        if (service.futures.containsKey(path)) {
            Future<?> future = service.futures.get(path);
            try {
                if (!(future.isCancelled() || future.isDone())) {
                    future.cancel(true);
                }
                service.removeTask(path);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public void clearAll() {
    	service.taskList.clear();
    	service.tasksByPath.clear();
    	service.futures.clear();
    	// After shutdownNow the pool takes no new tasks; only onCreate creates a new one.
    	service.executor.shutdownNow();
    }

}
