package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central). The SDK's share board posts to social
 * networks; here openShare hands the text (and the image, when one was set) to the system's send
 * chooser, where the phone's own apps take it.
 */
public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMImage shareImage;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareImage(UMImage image) {
        shareImage = image;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareContent);
        if (shareImage != null && shareImage.getFile() != null) {
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImage.getFile()));
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
