/*
 * Rewinds the beep player to its start whenever playback completes, so QrCaptureActivity can call
 * start on it again for the next scan.
 */
package com.lidroid.share.qrcode;

import android.media.MediaPlayer;

class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final QrCaptureActivity activity;

    RewindOnCompletionListener(QrCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
