/*
 * Stores OAuth tokens as one file per account in the app's cache directory. Every method builds
 * the file name through buildFileName, so a given id and name always map to the same file.
 * saveToken writes the token's string form, loadToken reads it back, hasToken and deleteToken test
 * or remove the file, and listSavedEntries rebuilds CloudAccount entries by splitting the stored
 * file names.
 */
package com.lidroid.oauth;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {

    private OAuthProvider() {
    }

    /**
     * For example ("abc", "work") gives "abc$work.auth" and ("abc", null) gives "abc.auth"; a null
     * id throws.
     */
    private static String buildFileName(String id, String name) {
        if (id == null) {
            throw new IllegalArgumentException("id cant be null");
        }
        String fileName = name != null ? id + "$" + name + ".auth" : id + ".auth";
        return fileName;
    }

    public static List<CloudAccount> listSavedEntries(Context context) {
        File parent = context.getCacheDir();
        String[] files = parent.list(new AuthFileFilter());
        List<CloudAccount> list = new ArrayList<CloudAccount>();
        for (String fileName : files) {
            // The first '$' is found before the suffix is stripped, so "abc$work.auth" becomes
            // "abc$work" and splits into "abc" and "work", which go to CloudAccount in that order;
            // a name without '$' gets a null second argument.
            int id = fileName.indexOf('$');
            fileName = fileName.replace(".auth", "");

            if (id == -1) {
                list.add(new CloudAccount(fileName, null));
            } else {
                String rName = fileName.substring(0, id);
                String rId = fileName.substring(id + 1);
                list.add(new CloudAccount(rName, rId));
            }
        }
        return list;
    }

    public static boolean hasToken(Context context, String id, String name) {
        File parent = context.getCacheDir();
        File file = new File(parent, buildFileName(id, name));
        return file.exists();
    }

    public static boolean saveToken(Context context, String id, String name, Token token) {
        File parent = context.getCacheDir();
        File file = new File(parent, buildFileName(id, name));
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            // FileWriter truncates any existing file, so saving again replaces the previous token;
            // any failure returns false, and close errors are ignored.
            writer.write(token.toString());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {

                }
            }
        }
    }

    public static void deleteToken(Context context, String id, String name) {
        File parent = context.getCacheDir();
        File file = new File(parent, buildFileName(id, name));
        if (file.exists()) {
            // A missing file is left alone, and the result of delete is not reported.
            file.delete();
        }
    }

    public static Token loadToken(Context context, String id, String name) {
        if (hasToken(context, id, name)) {
            BufferedReader reader = null;
            try {
                File file = new File(context.getCacheDir(), buildFileName(id, name));
                FileReader fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);
                // Only the first line is read, so the saved form must fit on one line and be
                // accepted by Token's String constructor; any failure here yields null, as does a
                // missing file.
                String content = reader.readLine();
                Token token = new Token(content);
                return token;

            } catch (Exception e) {
                return null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return null;
    }
}
