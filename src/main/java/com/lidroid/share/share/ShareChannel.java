/*
 * Base type for share targets, holding the Context that subclasses use for strings and for
 * starting activities; each target supplies a type key, label, icon, and single and batch sharing.
 */
package com.lidroid.share.share;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class ShareChannel {

    protected Context context;

    public ShareChannel(Context context) {
        this.context = context;
    }

    abstract public String getType();

    abstract public void shareOne(ShareMeta shareMeta);

    abstract public void shareBatch(List<ShareMeta> shareMetas);

    abstract public Drawable getIcon();

    abstract public String getLabel();
}
