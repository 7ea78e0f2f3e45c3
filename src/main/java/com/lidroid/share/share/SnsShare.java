/*
 * Shares a single item through a social share panel. It builds the same "title(share_addr):
 * content" text as MmsShare, with the remark appended below a separator. When the content is
 * non-empty, it also encodes it as a 400x400 QR code bitmap, saves that as a JPEG in the cache
 * directory, and sets the bitmap as the share image. It then sets the text on the static social
 * service and opens its panel. Batch sharing is not offered and only shows a toast.
 */
package com.lidroid.share.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.share.ShareStrings;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SnsShare extends ShareChannel {

    /**
     * One service instance is created when the class loads and is shared by every SnsShare.
     */
    public static final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

    public SnsShare(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return "sns";
    }

    @Override
    public void shareOne(ShareMeta shareMeta) {
        String content = shareMeta.getTitle() + "(" + context.getString(ShareStrings.share_addr) + "): " + shareMeta.getContent();
        if (!TextUtils.isEmpty(shareMeta.getRemark())) {
            content += "\n\n------------------\n" + shareMeta.getRemark();
        }

        // Empty content skips the QR image, and the text is shared on its own.
        if (!TextUtils.isEmpty(shareMeta.getContent())) {
            com.google.zxing.common.BitMatrix QRCode = null;
            try {
                // An encoding failure leaves QRCode null, so the text is shared without an image.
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
                            // Row-major layout: with width 400, module (x=3, y=2) sits at index
                            // 803.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                // Falls back to the internal cache when external storage gives null.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir == null) {
                    cacheDir = context.getCacheDir();
                }
                // A fixed name, so each share overwrites the previous file.
                String filePath = cacheDir.getAbsolutePath() + "/qr_code_temp";
                FileOutputStream fis = null;
                try {
                    fis = new FileOutputStream(filePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fis);
                } catch (FileNotFoundException e) {
                    // This return comes before the text is set and the panel is opened, so a file
                    // that cannot be opened means nothing is shared.
                    return;
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }

                // The image is built from the in-memory bitmap rather than from the saved file.
                socialService.setShareImage(new UMImage(context, bitmap));
            }
        }

        socialService.setShareContent(content);
        // The cast requires this channel to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        socialService.openShare((Activity) context, false);
    }

    @Override
    public void shareBatch(List<ShareMeta> shareMetas) {
        // Shows the not_support_share_batch message for any list, including an empty one, and
        // shares nothing.
        Toast.makeText(context, ShareStrings.not_support_share_batch, 1000).show();
    }

    @Override
    public Drawable getIcon() {
        // No icon is supplied, so callers must handle null.
        return null;
    }

    @Override
    public String getLabel() {
        return context.getString(ShareStrings.way_sns);
    }
}
