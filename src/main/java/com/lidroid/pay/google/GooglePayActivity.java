/*
 * Runs an in-app purchase screen for one SKU. onCreate reads the SKU from the intent and calls
 * startSetup, which creates the billing helper. SetupFinishedListener then queries inventory, and
 * InventoryFinishedListener calls updatePayView with the result. The buy button calls
 * startPurchase, and PurchaseFinishedListener reports the outcome through showMessage. The
 * listeners read and write this activity's package-private fields directly, so those fields act as
 * shared state. Purchase results only reach the helper because onActivityResult forwards them.
 */
package com.lidroid.pay.google;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.pay.IdRes;
import com.lidroid.pay.LayoutResources;
import com.lidroid.fileexplorer.widget.RetryView;
import com.lidroid.pay.StringResources;
import com.lidroid.pay.google.util.IabHelper;
import com.lidroid.pay.google.util.IabHelper.QueryInventoryFinishedListener;

public class GooglePayActivity extends SherlockActivity {

    public static final String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    // intent 创建的应用内购买流程的唯一请求代码。
    private static final int REQUEST_CODE = (1 << 16) + (2 << 8) + 2;

    /**
     * This helper is replaced with a new one on each startSetup call, retries included, and is set
     * to null in onDestroy.
     */
    IabHelper mIabHelper;

    private TextView mInfoText;
    private Button mBuy;

    String mPid;
    String mPrice;
    String mTitle;
    View mProgressView;
    /**
     * The SKU that is queried and bought, taken from the intent's "name" extra, with a literal
     * fallback when that extra is absent.
     */
    String mExtra;

    RetryView mRetryView;

    /**
     * A single instance is shared by the setup callback and the inventory retry button.
     */
    QueryInventoryFinishedListener queryListener = new InventoryFinishedListener(this);
    /**
     * Holds the message dialog currently showing, so showMessage can dismiss it before opening the
     * next one.
     */
    AlertDialog dialog = null;

    /**
     * An owned item gets a disabled button with the bought label, and no click listener is
     * attached to it. Otherwise the button is enabled and starts a purchase when clicked.
     */
    protected void updatePayView(String pid, String price, String title, boolean owned) {
        if (owned) {
            mBuy.setEnabled(false);
            mBuy.setText(StringResources.buyed);
        } else {
            mBuy.setEnabled(true);
            mBuy.setText(StringResources.pay_buy);
            mBuy.setOnClickListener(new BuyClickListener(this));
        }
        mInfoText.setText(getString(StringResources.buy_format_none_china, pid, title));
    }

    /**
     * Requires a helper that has finished setup. The progress view shown here is hidden again by
     * PurchaseFinishedListener.
     */
    final void startPurchase() {
        mProgressView.setVisibility(View.VISIBLE);
        mIabHelper.launchPurchaseFlow(this, mExtra, REQUEST_CODE, new PurchaseFinishedListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns false for results it does not handle, such as other request codes.
        // Those results fall through to the default handling.
        if (!mIabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.pay_activity);

        mProgressView = findViewById(IdRes.progress);
        mRetryView = (RetryView) findViewById(IdRes.retry_wrapper);
        mInfoText = (TextView) findViewById(IdRes.pay_info);
        mBuy = (Button) findViewById(IdRes.buy);
        mExtra = getIntent().getStringExtra("name");
        if (mExtra == null) {
            mExtra = "packageName";
        }
        // Setup is started at once, so the progress view is visible from the first frame.
        startSetup();
    }

    /**
     * IabHelper构造函数支持Google Play到开发人员控制台分配给您的Base64-encoded RSA public key。您可以复制
     * and paste key from the "Services & APIs" page of the Google Play Publisher Console.
     */
    final void startSetup() {
        // Hides any earlier error so that a retry starts from the progress state.
        mRetryView.hide();
        mProgressView.setVisibility(View.VISIBLE);
        mIabHelper = new IabHelper(this, publicKey);
        mIabHelper.enableDebugLogging(true);
        mIabHelper.startSetup(new SetupFinishedListener(this));
    }


    final void showMessage(int resId) {
        // Dismisses the previous dialog so that only one message is on screen at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        // This local shadows the field and is stored into it after show().
        final AlertDialog dialog = new AlertDialogBuilder(this).create();
        dialog.setMessage(getString(resId));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok),
                new DismissClickListener(this));
        dialog.show();
        this.dialog = dialog;
    }

    /**
     * 销毁时释放 IabHelper。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIabHelper != null) mIabHelper.dispose();
        mIabHelper = null;
    }
}
