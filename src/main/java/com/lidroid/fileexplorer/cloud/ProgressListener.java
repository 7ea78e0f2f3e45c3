/*
 * Callback interface through which a transfer reports its progress and learns whether it should go
 * on.
 */
package com.lidroid.fileexplorer.cloud;

/**
 * Told the bytes done so far during a transfer; returning false asks the transfer to stop.
 */
public interface ProgressListener {
    boolean notifyProgress(long current);
}
