/*
 * Checks the QR scan end to end: it draws a known QR code into a PNG, names that file in a system
 * property, starts QrCaptureActivity, fires the preview surface's creation by hand and polls the
 * main looper until the result view shows the decoded text. The property is set before the
 * activity starts and cleared after it is destroyed.
 */
package com.lidroid.share.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lidroid.share.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics make setPixel and compress act on real pixel data, so the PNG written below
 * holds the drawn code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void aPictureOfAQrCodeIsScannedToItsText() throws Exception {
		// The picture the camera films: a QR code on a wider white card.
		BitMatrix code = new MultiFormatWriter().encode("http://127.0.0.1/s/scan-42", BarcodeFormat.QR_CODE, 300, 300);
		// The 300 by 300 code is centred on a 480 by 360 card. The offsets are 90 = (480 - 300) /
		// 2 and 30 = (360 - 300) / 2, which leaves a white border all round.
		Bitmap picture = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xffffffff);
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (code.get(x, y)) picture.setPixel(x + 90, y + 30, 0xff000000);
		File file = temp.newFile("card.png");
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.setProperty("lidroid.camera.picture", file.getPath());
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);

		ActivityController<QrCaptureActivity> controller = Robolectric.buildActivity(QrCaptureActivity.class).setup();
		QrCaptureActivity activity = controller.get();
		// The system makes the preview surface.
		SurfaceView preview = (SurfaceView) activity.findViewById(IdRes.preview_view);
		// Robolectric creates no real surface, so each callback registered on the fake holder is
		// told here that the surface exists.
		ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) preview.getHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);

		TextView result = (TextView) activity.findViewById(IdRes.txt_result);
		// Polls at most 500 times with 10 ms sleeps, about five seconds, and stops once the result
		// text is non-empty. Idling the main looper on each round lets anything posted to the main
		// thread run.
		for (int i = 0; i < 500 && result.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals("QR_CODE:http://127.0.0.1/s/scan-42", result.getText().toString());
		controller.pause().stop().destroy();
		System.clearProperty("lidroid.camera.picture");
	}
}
