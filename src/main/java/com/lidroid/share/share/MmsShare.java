/*
 * Builds a plain-text message from share items and opens the device's messaging app with that text
 * pre-filled, using the Context held by ShareChannel. shareOne formats a single item, and
 * shareBatch numbers each item and joins them with blank lines. Both put the text in the
 * "sms_body" extra of a SENDTO intent and start it directly.
 */
package com.lidroid.share.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.share.ShareStrings;

import java.util.List;

public class MmsShare extends ShareChannel {

    public MmsShare(Context context) {
        super(context);
    }

    @Override
    public String getType() {
        return "mms";
    }

    @Override
    public void shareOne(ShareMeta shareMeta) {
        // With title "A", content "B" and an empty remark, this yields "A(" + the share_addr
        // string + "): B"; a non-empty remark is appended below a dashed separator.
        String content = shareMeta.getTitle() + "(" + context.getString(ShareStrings.share_addr) + "): " + shareMeta.getContent();
        if (!TextUtils.isEmpty(shareMeta.getRemark())) {
            content += "\n\n------------------\n" + shareMeta.getRemark();
        }

        // The "smsto:" URI carries no recipient, so the messaging app opens with only the body
        // filled in.
        Uri smsTo = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsTo);
        sendIntent.putExtra("sms_body", content);
        // Starting an activity from a non-Activity context such as a Service needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(sendIntent);
    }

    @Override
    public void shareBatch(List<ShareMeta> shareMetas) {
        // Numbering starts at 1; two items give "1. A(...): B\n\n2. C(...): D\n\n", and trim()
        // below drops the trailing blank lines. An empty list sends an empty body.
        int index = 1;
        String content = "";
        for (ShareMeta shareMeta : shareMetas) {
            content += "" + (index++) + ". " + shareMeta.getTitle() + "(" + context.getString(ShareStrings.share_addr) + "): " + shareMeta.getContent();
            if (!TextUtils.isEmpty(shareMeta.getRemark())) {
                content += "\n\n------------------\n" + shareMeta.getRemark();
            }
            content += "\n\n";
        }

        Uri smsTo = Uri.parse("smsto:");
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsTo);
        smsIntent.putExtra("sms_body", content.trim());
        if (!(context instanceof Activity)) {
            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(smsIntent);
    }

    @Override
    public Drawable getIcon() {
        // No icon is supplied, so callers must handle null.
        return null;
    }

    @Override
    public String getLabel() {
        return context.getResources().getString(ShareStrings.way_mms);
    }
}
