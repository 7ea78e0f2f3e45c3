/*
 * Holds an OAuth token and its secret and converts them to and from two forms: a URL-encoded
 * key=value line, and an Android Parcel. The Parcel form writes the token first and then the
 * secret. CREATOR reads them back in that same order through the two-argument constructor, not the
 * String one.
 */
package com.lidroid.oauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An OAuth token and its secret (the secret is empty for OAuth 2). toString gives one line that
 * the String constructor reads back, which is how OAuthProvider saves and loads it.
 */
public class Token implements Parcelable {

    private final String token;

    private final String secret;

    public Token(String token, String secret) {
        this.token = token;
        // A null secret becomes an empty string, so toString never writes the text "null" into the
        // saved line.
        this.secret = secret == null ? "" : secret;
    }

    /**
     * Reads the line written by toString, e.g. "oauth_token=abc&oauth_token_secret=".
     */
    public Token(String content) {
        String value = "";
        String secretValue = "";
        // Pairs without '=' and unknown keys are skipped. A key that never appears leaves its
        // field empty, so an empty or unrelated line gives a Token with an empty token and an
        // empty secret.
        for (String pair : content.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq == -1) {
                continue;
            }
            String key = pair.substring(0, eq);
            if (key.equals("oauth_token")) {
                value = OAuthEncoder.decode(pair.substring(eq + 1));
            } else if (key.equals("oauth_token_secret")) {
                secretValue = OAuthEncoder.decode(pair.substring(eq + 1));
            }
        }
        this.token = value;
        this.secret = secretValue;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "oauth_token=" + OAuthEncoder.encode(token) + "&oauth_token_secret=" + OAuthEncoder.encode(secret);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(secret);
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            // The two reads must stay in the order writeToParcel wrote them: token, then secret.
            return new Token(source.readString(), source.readString());
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
