/*
 * Turns an item's content into a QR code image and shows it in QrCodeActivity. ZXing encodes the
 * content into a 400x400 bit matrix, which is copied into an ARGB bitmap and written as a JPEG to
 * the cache directory under a numbered name. The file path, title and encoded text are then passed
 * to the activity as extras. shareBatch resets the shared counter and runs shareOne for each item,
 * so each item gets its own file and its own activity launch.
 */
package com.lidroid.share.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lidroid.share.ShareStrings;
import com.lidroid.share.qrcode.QrCodeActivity;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class QrCodeShare extends ShareChannel {

    /**
     * Static, so one counter is shared by all instances; it only grows in shareOne and is reset to
     * 0 by shareBatch.
     */
    private static int fileIndex = 0;

    public QrCodeShare(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return "qrcode";
    }

    @Override
    public void shareOne(ShareMeta shareMeta) {
        // Empty content produces no image, no file and no activity.
        if (!TextUtils.isEmpty(shareMeta.getContent())) {
            com.google.zxing.common.BitMatrix QRCode = null;
            try {
                // If encoding throws, QRCode stays null and the whole block below is skipped.
                QRCode = new MultiFormatWriter().encode(shareMeta.getContent(),
                        com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            if (QRCode != null) {
                int width = QRCode.getWidth();
                int height = QRCode.getHeight();
                // Render the matrix as black modules on a white background
                int[] pixels = new int[width * height];
                for (int y = 0; y < width; y++) {
                    for (int x = 0; x < height; x++) {
                        if (QRCode.get(x, y)) {
                            // Pixels are stored row by row, so with width 400 the module at x=3,
                            // y=2 lands at index 2*400+3 = 803.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                // getExternalCacheDir returns null when shared storage is unavailable; the
                // internal cache directory is used then.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir == null) {
                    cacheDir = context.getCacheDir();
                }
                // Names run qr_code_temp0, qr_code_temp1, and so on; a name that comes up again
                // overwrites the earlier file.
                String filePath = cacheDir.getAbsolutePath() + "/qr_code_temp" + (fileIndex++);
                FileOutputStream fis = null;
                try {
                    fis = new FileOutputStream(filePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fis);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, nothing is launched; the finally block still
                    // runs but fis is null.
                    return;
                } finally {
                    if (fis != null) {
                        try {
                            // Close failures are ignored, and the activity is still started with
                            // this path.
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }

                Intent intent = new Intent(context, QrCodeActivity.class);
                intent.putExtra("file_name", shareMeta.getTitle());
                intent.putExtra("qrcode_path", filePath);
                intent.putExtra("qrcode_info", shareMeta.getContent());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void shareBatch(List<ShareMeta> shareMetas) {
        // Restarting at 0 makes each batch write qr_code_temp0 to qr_code_temp(n-1), replacing
        // files from any earlier batch.
        fileIndex = 0;
        for (ShareMeta shareMeta : shareMetas) {
            shareOne(shareMeta);
        }
    }

    @Override
    public Drawable getIcon() {
        // No icon is supplied, so callers must handle null.
        return null;
    }

    @Override
    public String getLabel() {
        return context.getResources().getString(ShareStrings.way_qr_code);
    }
}
