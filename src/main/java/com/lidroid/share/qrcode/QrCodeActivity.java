/*
 * Shows a QR code image from a path given in the starting intent, together with a file name and a
 * labelled info line. The extras file_name, qrcode_path and qrcode_info are read once in onCreate.
 */
package com.lidroid.share.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.share.IdRes;
import com.lidroid.share.LayoutRes;
import com.lidroid.share.ShareStrings;

public class QrCodeActivity extends Activity {

    private String fileName;
    private String qrCodePath;
    private String qrCodeInfo;

    private ImageView qrCodeImage;

    private TextView fileNameView;
    private TextView infoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.share_qr_code);

        fileNameView = (TextView) findViewById(IdRes.share_file_name);
        qrCodeImage = (ImageView) findViewById(IdRes.qr_code_img);
        infoView = (TextView) findViewById(IdRes.qr_code_info);

        Intent intent = getIntent();
        fileName = intent.getStringExtra("file_name");
        qrCodePath = intent.getStringExtra("qrcode_path");
        qrCodeInfo = intent.getStringExtra("qrcode_info");

        fileNameView.setText(fileName);
        // Uri.parse throws on null, so the qrcode_path extra must be present.
        qrCodeImage.setImageURI(Uri.parse(qrCodePath));
        // For example, the info abc is shown as the qr_code_link string, then ": abc".
        infoView.setText(getString(ShareStrings.qr_code_link) + ": " + qrCodeInfo);

    }
}
