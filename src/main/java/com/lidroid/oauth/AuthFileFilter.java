/*
 * Selects files only by the ".auth" ending, without regard to the folder or the rest of the name;
 * the match is case sensitive.
 */
package com.lidroid.oauth;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the token files OAuthProvider writes ("<id>$<name>.auth").
 */
public class AuthFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".auth");
    }
}
