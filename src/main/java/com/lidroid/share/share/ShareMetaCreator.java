/*
 * Rebuilds ShareMeta objects from a Parcel for the CREATOR field; the untyped Creator methods
 * delegate to the typed helpers defined here.
 */
package com.lidroid.share.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareMetaCreator implements Parcelable.Creator {
    public ShareMeta parseShareMeta(Parcel parcel) {
        // Java evaluates arguments left to right, so the three reads fill title, content and
        // remark in the order writeToParcel wrote them.
        return new ShareMeta(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public ShareMeta[] newShareMetaArray(int size) {
        return new ShareMeta[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseShareMeta(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newShareMetaArray(size);
    }
}
