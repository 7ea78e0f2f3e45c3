/*
 * Bounded producer-consumer queue of byte chunks between one reading thread and one writing
 * thread; every DataQueue method synchronizes on the queue. The reader blocks in obtainBuffer
 * while eight chunks wait. takeData wakes on putData's notifyAll and also polls every 100 ms. Full
 * 16 KiB buffers are reused through a pool of up to eight, and shorter chunks are copied to their
 * exact length. The reader thread, recorded in obtainBuffer, lets takeData stop once reading has
 * ended, and clear releases both sides.
 */
package com.lidroid.fileexplorer.http;

import java.util.LinkedList;

/**
 * Hands a stream of a known total size from a reading thread to a writing thread in chunks.
 * The reader fills buffers from {@link DataQueue#obtainBuffer} and passes them on with
 * {@link DataQueue#putData}; the writer takes them in order with {@link DataQueue#takeData} and
 * gives them back with {@link DataQueue#recycle}.
 */
public class TransferBufferBase {

    private static final int BUFFER_SIZE = 16 * 1024;
    private static final int MAX_BUFFERS = 8;

    protected final DataQueue mQueue;

    public TransferBufferBase(long totalSize) {
        mQueue = new DataQueue(totalSize);
    }

    public static class DataQueue {

        private final long totalSize;
        /**
         * Bytes handed out by takeData so far; once this reaches totalSize, the stream is over.
         */
        private long taken;
        private boolean cleared;
        /**
         * The last thread that called obtainBuffer; takeData checks whether it is still alive.
         */
        private Thread reader;
        private final LinkedList<byte[]> data = new LinkedList<byte[]>();
        /**
         * Returned BUFFER_SIZE arrays waiting to be reused, at most MAX_BUFFERS of them.
         */
        private final LinkedList<byte[]> pool = new LinkedList<byte[]>();

        DataQueue(long totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * Called by the reading thread. Waits while MAX_BUFFERS chunks are queued.
         */
        public synchronized byte[] obtainBuffer() {
            reader = Thread.currentThread();
            // An interrupt ends the wait and a buffer is handed out anyway, so the queue can then
            // grow past MAX_BUFFERS.
            while (!cleared && data.size() >= MAX_BUFFERS) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
            // After clear the pool is empty, so a fresh array is allocated. The reader can keep
            // reading, but putData drops what it passes.
            return pool.isEmpty() ? new byte[BUFFER_SIZE] : pool.removeFirst();
        }

        /**
         * Queues the first len bytes of buf; a chunk of no bytes, or one after clear, is dropped.
         */
        public synchronized void putData(byte[] buf, int len) {
            if (cleared || len <= 0) {
                return;
            }
            // A full buffer is queued as it is. A partial one is copied to its exact length so the
            // chunk's length equals the bytes read: 3000 bytes read into a 16384-byte buffer
            // become a 3000-byte chunk, and the buffer goes back to the pool.
            if (len == buf.length) {
                data.addLast(buf);
            } else {
                byte[] chunk = new byte[len];
                System.arraycopy(buf, 0, chunk, 0, len);
                data.addLast(chunk);
                recycle(buf);
            }
            notifyAll();
        }

        /**
         * Returns the next chunk, exactly as long as the bytes read into it, waiting for the reader
         * if none is queued. Returns null once totalSize bytes were taken, or when the reader has
         * ended (end of stream, error, cancel) and nothing is left.
         */
        public synchronized byte[] takeData() {
            while (taken < totalSize && !cleared) {
                if (!data.isEmpty()) {
                    byte[] chunk = data.removeFirst();
                    taken += chunk.length;
                    // Wakes a reader blocked in obtainBuffer, since a queue slot is now free.
                    notifyAll();
                    return chunk;
                }
                // While reader is null (before the first obtainBuffer), this keeps waiting. A dead
                // reader with nothing queued means the stream ended short of totalSize.
                if (reader != null && !reader.isAlive()) {
                    return null;
                }
                try {
                    // The wait is timed because a thread that ends sends no notify; the loop
                    // rechecks every 100 ms.
                    wait(100);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return null;
        }

        public synchronized void recycle(byte[] buf) {
            // Only full-size arrays are pooled, so obtainBuffer always hands out BUFFER_SIZE
            // arrays; exact-length chunks are left to the garbage collector.
            if (!cleared && buf.length == BUFFER_SIZE && pool.size() < MAX_BUFFERS) {
                pool.addLast(buf);
            }
        }

        /**
         * Drops what is queued and lets a waiting reader go on to the end of its stream.
         */
        public synchronized void clear() {
            cleared = true;
            data.clear();
            pool.clear();
            notifyAll();
        }
    }
}
