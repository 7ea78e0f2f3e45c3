/*
 * Holds four strings and moves them between components as a Parcelable. writeToParcel and CREATOR
 * write and read them in the same fixed order, and only the key and the callback have getters.
 */
package com.lidroid.oauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service's OAuth settings, passed from its ServiceInfo to OAuthActivity and to the service.
 * The callback is the address the login page sends the verifier to.
 */
public class OAuthConfig implements Parcelable {

    private final String apiKey;

    private final String apiSecret;

    private final String callback;

    private final String scope;

    public OAuthConfig(String apiKey, String apiSecret, String callback, String scope) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.callback = callback;
        this.scope = scope;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCallback() {
        return callback;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor arguments in createFromParcel; if either side
        // changes alone, the values get mixed up without any error.
        dest.writeString(apiKey);
        dest.writeString(apiSecret);
        dest.writeString(callback);
        dest.writeString(scope);
    }

    public static final Parcelable.Creator<OAuthConfig> CREATOR = new Parcelable.Creator<OAuthConfig>() {
        @Override
        public OAuthConfig createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the four reads come back in the order
            // they were written: key, secret, callback, scope.
            return new OAuthConfig(source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public OAuthConfig[] newArray(int size) {
            return new OAuthConfig[size];
        }
    };
}
