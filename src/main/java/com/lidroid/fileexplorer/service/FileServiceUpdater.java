/*
 * Runnable the service posts to its Handler: it prunes finished tasks and re-enters
 * scheduleUpdate, which either notifies the listener or reposts this runnable, all while holding
 * the FileService class lock.
 */
package com.lidroid.fileexplorer.service;

class FileServiceUpdater implements Runnable {

    final FileService service;

    FileServiceUpdater(FileService service) {
        this.service = service;
    }

    @Override
    public void run() {
        synchronized (FileService.class) {
            service.removeFinished();
            service.scheduleUpdate();
        }
    }

}
