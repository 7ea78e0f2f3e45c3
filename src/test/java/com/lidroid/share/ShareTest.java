/*
 * Drives ShareManager the way a file list shares checked files: init with a host activity, then
 * shareList or shareVia with ShareMeta entries, and the tests check the intent each way starts.
 * The chooser lists one button per way. MMS and social networks send the same text, built from the
 * file name, the link and the meta's last string, and the QR screen shows the name and the link.
 * The second test decodes the QR bitmap with ZXing, so graphics run in native mode to give real
 * pixels.
 */
package com.lidroid.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lidroid.share.qrcode.QrCodeActivity;
import com.lidroid.share.share.ShareMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
	private static final String LINK = "http://127.0.0.1/s/report-7f3a";
	/**
	 * The expected share text: the name, "(link): " and the link, a blank line, a dashed rule,
	 * then the third ShareMeta argument.
	 */
	private static final String TEXT = "report.pdf(link): " + LINK + "\n\n------------------\nLast share";

	private static ArrayList<ShareMeta> aFile() {
		ArrayList<ShareMeta> metas = new ArrayList<ShareMeta>();
		metas.add(new ShareMeta("report.pdf", LINK, "Last share"));
		return metas;
	}

	/** Taps the chooser's button with this label; returns the intent it started. */
	private static Intent tap(ChooseShareWayActivity chooser, String label) {
		// Only the ListView's laid-out children are searched, so every way has to be on screen. An
		// unknown label fails with AssertionError.
		ListView list = (ListView) chooser.findViewById(IdRes.share_way_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			Button button = (Button) list.getChildAt(i).findViewById(IdRes.share_way);
			if (label.equals(button.getText().toString())) {
				button.performClick();
				return shadowOf(chooser).getNextStartedActivity();
			}
		}
		throw new AssertionError("no share way " + label);
	}

	@Test
	public void aFileSharedByEachWayReachesItsIntentOrScreen() {
		// As FileFragment shares checked files: init with its activity, then shareList.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// init comes first because shareList starts the chooser from that activity.
		ShareManager.init(host);
		ShareManager.shareList(aFile());
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(ChooseShareWayActivity.class.getName(), started.getComponent().getClassName());
		ChooseShareWayActivity chooser = Robolectric.buildActivity(ChooseShareWayActivity.class, started).setup().get();
		// Three ways, matching the labels tapped below: MMS, Social networks and QR code.
		assertEquals(3, ((ListView) chooser.findViewById(IdRes.share_way_list)).getChildCount());

		Intent mms = tap(chooser, "MMS");
		assertEquals(Intent.ACTION_SENDTO, mms.getAction());
		// smsto: with no number leaves the recipient open. The text goes in the sms_body extra.
		assertEquals("smsto:", mms.getDataString());
		assertEquals(TEXT, mms.getStringExtra("sms_body"));

		Intent sns = tap(chooser, "Social networks");
		// Social networks wrap a plain SEND with the same text in a system chooser.
		assertEquals(Intent.ACTION_CHOOSER, sns.getAction());
		Intent send = sns.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

		Intent qr = tap(chooser, "QR code");
		QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();
		assertEquals("report.pdf", ((TextView) screen.findViewById(IdRes.share_file_name)).getText().toString());
		assertEquals("Link: " + LINK, ((TextView) screen.findViewById(IdRes.qr_code_info)).getText().toString());
	}

	@Test
	public void aQrCodeMadeFromAFilesLinkDecodesBackToIt() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShareManager.init(host);
		// shareVia with qrcode skips the chooser and opens the QR screen directly.
		ShareManager.shareVia(aFile().get(0), "qrcode");
		Intent qr = shadowOf(host).getNextStartedActivity();
		QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();

		Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(IdRes.qr_code_img)).getDrawable()).getBitmap();
		// The shown bitmap's ARGB pixels pass through a luminance source and a binarizer, and the
		// decoded text must be the link exactly.
		int[] pixels = new int[shown.getWidth() * shown.getHeight()];
		shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
		BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
		assertEquals(LINK, new MultiFormatReader().decode(picture).getText());
	}
}
