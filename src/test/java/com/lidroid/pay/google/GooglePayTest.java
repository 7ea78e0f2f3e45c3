/*
 * Drives GooglePayActivity against the PlayBilling test billing service. Products and purchases
 * are added to the service, the activity is opened with one product id as its name extra, and open
 * waits until pay_info has text. One test follows the buy button to the buy screen and back with a
 * result. The other lists a purchase signed with a freshly made RSA key instead of the app's.
 */
package com.lidroid.pay.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;
import com.lidroid.pay.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {

	/** Opens the purchase screen for sku and waits for the inventory to arrive. */
	private static GooglePayActivity open(String sku) throws InterruptedException {
		// The product id travels in the name extra.
		Intent intent = new Intent().putExtra("name", sku);
		GooglePayActivity activity = Robolectric.buildActivity(GooglePayActivity.class, intent).setup().get();
		TextView info = (TextView) activity.findViewById(IdRes.pay_info);
		// Polls up to 500 times with 10 ms sleeps. A timeout is not an error here, so an inventory
		// that never arrives shows up in the caller's asserts on pay_info.
		for (int i = 0; i < 500 && info.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return activity;
	}

	@Test
	public void showsUnpaidAndOffersTheBuy() throws Exception {
		PlayBilling.addProduct("plugin.zip", "Zip plugin", "$1.99");
		GooglePayActivity activity = open("plugin.zip");
		// The info line reads "Buy <title>: <price>".
		assertEquals("Buy Zip plugin: $1.99", ((TextView) activity.findViewById(IdRes.pay_info)).getText().toString());
		Button buy = (Button) activity.findViewById(IdRes.buy);
		assertTrue(buy.isEnabled());
		assertEquals("Buy", buy.getText().toString());

		buy.performClick();
		// The buy screen is started for a result, so its answer returns through the activity's
		// result callback.
		Intent buyScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PlayBilling.ACTION_BUY, buyScreen.getAction());
		assertEquals("plugin.zip", buyScreen.getStringExtra(PlayBilling.EXTRA_SKU));
		// The progress view is shown while the buy screen is out.
		assertEquals(View.VISIBLE, activity.findViewById(IdRes.progress).getVisibility());

		// A buy screen that answers OK while the billing service lists no purchase is not a purchase.
		shadowOf(activity).receiveResult(buyScreen, Activity.RESULT_OK, new Intent());
		assertEquals("Payment failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** A listed purchase whose signature the app's public key doesn't verify stays unpaid. */
	@Test
	public void aPurchaseNotSignedForTheAppsKeyStaysUnpaid() throws Exception {
		PlayBilling.addProduct("plugin.rar", "Rar plugin", "$2.99");
		String purchase = "{\"orderId\":\"order.1\",\"productId\":\"plugin.rar\",\"purchaseToken\":\"token.1\"}";
		// A key pair made on the spot signs the purchase JSON with SHA1withRSA. The signature is
		// well formed but cannot verify against the app's own public key.
		Signature sig = Signature.getInstance("SHA1withRSA");
		sig.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
		sig.update(purchase.getBytes("UTF-8"));
		PlayBilling.addPurchase(purchase, Base64.encodeToString(sig.sign(), Base64.DEFAULT));
		Button buy = (Button) open("plugin.rar").findViewById(IdRes.buy);
		// The button stays enabled and labelled Buy, as it would for an unpaid product.
		assertTrue(buy.isEnabled());
		assertEquals("Buy", buy.getText().toString());
	}
}
