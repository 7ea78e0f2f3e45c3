/*
 * Value object for one shared item, holding title, content and remark. The getters map null to ""
 * so the share channels can concatenate without null checks. equals, hashCode and parceling use
 * the raw fields instead. writeToParcel writes the three strings in a fixed order, and
 * ShareMetaCreator reads them back in that same order.
 */
package com.lidroid.share.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareMeta implements Parcelable {

    private String title;

    private String content;

    private String remark;

    public ShareMeta(String title, String content, String remark) {
        this.title = title;
        this.content = content;
        this.remark = remark;
    }

    public String getTitle() {
        // Because of this mapping, an item with a null title and one with "" give the same
        // getTitle() but are not equal().
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareMeta)) return false;

        ShareMeta shareMeta = (ShareMeta) o;

        // Raw fields are compared, so null and "" count as different values here.
        if (content != null ? !content.equals(shareMeta.content) : shareMeta.content != null) return false;
        if (remark != null ? !remark.equals(shareMeta.remark) : shareMeta.remark != null) return false;
        if (title != null ? !title.equals(shareMeta.title) : shareMeta.title != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three raw fields as equals with the usual factor of 31, so equal
        // objects hash alike; a null field contributes 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, content, remark must match the reads in
        // ShareMetaCreator.parseShareMeta.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(remark);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ShareMeta> CREATOR = new ShareMetaCreator();
}
