/*
 * Keeps a static registry of share channels keyed by each channel's type string, plus the context
 * used to start activities. Call init before any share call: it registers the MMS and QR code
 * channels and stores the context. Each entry point drops the whole request if any item has empty
 * content. After that, shareListVia hands the items straight to the one named channel, or opens
 * ChooseShareWayActivity with the items and the allowed types when several are named. shareList
 * always opens the chooser with the items alone.
 */
package com.lidroid.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lidroid.share.share.MmsShare;
import com.lidroid.share.share.QrCodeShare;
import com.lidroid.share.share.ShareChannel;
import com.lidroid.share.share.ShareMeta;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ShareManager {

    private static ConcurrentHashMap<String, ShareChannel> shareWays;

    private static Context context;

    public static ConcurrentHashMap<String, ShareChannel> getShareWays() {
        return shareWays;
    }

    public static void init(Context appContext) {
        // Registers again when the map is missing, holds fewer than the two built-in channels, or
        // the context differs from the stored one; registering puts fresh channel objects under
        // their type keys.
        if (shareWays == null || shareWays.size() < 2 || context != appContext) {
            ShareManager.registerShareWay(new MmsShare(appContext));
            ShareManager.registerShareWay(new QrCodeShare(appContext));
        }
        // Stored after registration; shareListVia and shareList start activities with this
        // context.
        context = appContext;
    }

    public static void shareVia(ShareMeta shareMeta, String... shareWays) {
        if (TextUtils.isEmpty(shareMeta.getContent())) {
            return;
        }

        ArrayList<ShareMeta> shareMetas = new ArrayList<ShareMeta>(1);
        shareMetas.add(shareMeta);

        shareListVia(shareMetas, shareWays);
    }

    public static void shareListVia(ArrayList<ShareMeta> shareMetas, String... shareWayArray) {
        // A single item with empty content cancels the request for every item, so nothing is
        // shared.
        for (int i=shareMetas.size()-1;i>=0;i--) {
            ShareMeta shareMeta = shareMetas.get(i);
            if (TextUtils.isEmpty(shareMeta.getContent())) {
                return;
            }
        }

        if (shareWayArray == null || shareWayArray.length <= 0) {
            shareList(shareMetas);
        } else if (shareWayArray.length == 1) {
            // A type that was never registered gives null, and the request is dropped without any
            // feedback.
            final ShareChannel shareWay = shareWays.get(shareWayArray[0]);
            if (shareWay != null) {
                // One item goes through shareOne and several go through shareBatch; the channel
                // decides how each is sent.
                if (shareMetas.size() == 1) {
                    shareWay.shareOne(shareMetas.get(0));
                } else {
                    shareWay.shareBatch(shareMetas);
                }
            }
        } else {
            Intent intent = new Intent(context, ChooseShareWayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("shareMetas", shareMetas);
            bundle.putStringArray("shareWays", shareWayArray);
            intent.putExtras(bundle);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void share(ShareMeta shareMeta) {
        if (TextUtils.isEmpty(shareMeta.getContent())) {
            return;
        }

        ArrayList<ShareMeta> shareMetas = new ArrayList<ShareMeta>(1);
        shareMetas.add(shareMeta);

        shareList(shareMetas);
    }

    public static void shareList(ArrayList<ShareMeta> shareMetas) {
        for (int i=shareMetas.size()-1;i>=0;i--) {
            ShareMeta shareMeta = shareMetas.get(i);
            if (TextUtils.isEmpty(shareMeta.getContent())) {
                return;
            }
        }

        Intent intent = new Intent(context, ChooseShareWayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("shareMetas", shareMetas);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The map is created on first use; registering a channel whose type already exists replaces
     * the earlier one.
     */
    public static void registerShareWay(ShareChannel shareWay) {
        if (shareWays == null) {
            shareWays = new ConcurrentHashMap<String, ShareChannel>();
        }

        shareWays.put(shareWay.getType(), shareWay);
    }
}
