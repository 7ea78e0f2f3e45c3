/*
 * Camera screen that scans barcodes with the ZXing helpers and shows the decoded format and text.
 * The camera opens only once the preview surface exists. onResume opens it at once if the surface
 * is already there; otherwise it registers this activity as the surface callback, and
 * surfaceCreated opens it. A CaptureActivityHandler is created after the driver opens and calls
 * back into handleSuccessDecode, which beeps, vibrates and shows the result. onPause stops the
 * handler and closes the camera driver, so each resume starts a new camera session.
 */
package com.lidroid.share.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.lidroid.share.IdRes;
import com.lidroid.share.LayoutRes;
import com.lidroid.share.RawRes;
import com.lidroid.zxing.ZXingWindow;
import com.lidroid.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lidroid.zxing.decoding.CaptureActivityHandler;
import com.lidroid.zxing.decoding.InactivityTimer;
import com.lidroid.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class QrCaptureActivity extends Activity implements SurfaceHolder.Callback, ZXingWindow {

    /**
     * The beep volume is a fraction from 0 to 1 of the music stream volume and is applied to both
     * channels. Vibration lasts 200 milliseconds.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private CaptureActivityHandler captureHandler;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    private ViewfinderView viewfinderView;
    private boolean hasSurface;

    private TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.qr_capture);
        // Must run before CameraManager.get() is used in initCamera and onPause.
        CameraManager.init(QrCaptureActivity.this);
        viewfinderView = (ViewfinderView) findViewById(IdRes.viewfinder_view);
        resultView = (TextView) findViewById(IdRes.txt_result);
        // Stays false until surfaceCreated reports a usable preview surface.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler is stopped before the driver closes, and it is set to null so that
            // initCamera builds a new one on the next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(IdRes.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // PUSH_BUFFERS was required for camera preview surfaces on older Android versions;
            // later versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Reset on every resume, so the next handler is created with null formats and a null
        // character set.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; silent and vibrate modes mute it. Vibration
        // stays on in every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated call opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a new surface through the callback instead
        // of opening the camera on a dead one.
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void handleSuccessDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        // For example, a QR_CODE result with text abc is shown as QR_CODE:abc.
        resultView.setText(obj.getBarcodeFormat().toString()+":"+obj.getText());
    }

    private void initBeepSound() {
        // The player is built once and reused on later resumes. It is only built while beeping is
        // allowed.
        if (playBeep && mediaPlayer == null) {
            // play the beep on the music stream
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource is stored inside the APK, so the player is given its descriptor
            // along with its start offset and length instead of a whole file.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    RawRes.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // With no player, playBeepAndVibrate skips the sound but can still vibrate.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If the camera fails to open with an IOException or RuntimeException, the method
            // returns silently. No handler is created, so no scanning happens until a later resume
            // succeeds.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Only one handler exists per camera session; onPause clears it.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Rewinds the player after each beep, so the next successful scan can start it again from the
     * beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(this);
}
