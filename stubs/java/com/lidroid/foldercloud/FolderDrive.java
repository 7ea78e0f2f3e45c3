package com.lidroid.foldercloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for a cloud provider's server side (no real provider can be reached here): each
 * account's files live in a folder on this machine, {@code <root>/<user>/...}, and every token it
 * has issued in {@code <root>/.tokens/<token>}, holding the user's name. The root is the system
 * property {@code lidroid.cloud.folder}, by default "foldercloud" in the temp folder.
 */
class FolderDrive {

    private FolderDrive() {
    }

    static File root() {
        return new File(System.getProperty("lidroid.cloud.folder",
                new File(System.getProperty("java.io.tmpdir"), "foldercloud").getPath()));
    }

    static File userDir(String user) {
        return new File(root(), user);
    }

    /**
     * Logs the user in: a new token, or null for a name that cannot be an account folder.
     */
    static String issueToken(String user) {
        if (user == null || user.length() == 0 || user.startsWith(".") || user.contains("/")) {
            return null;
        }
        File tokens = new File(root(), ".tokens");
        String token = UUID.randomUUID().toString();
        try {
            tokens.mkdirs();
            userDir(user).mkdirs();
            write(new File(tokens, token), user.getBytes("UTF-8"));
            return token;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The user a token was issued to, or null when this drive never issued it (or revoked it).
     */
    static String userOf(String token) {
        if (token == null || token.length() == 0 || token.contains("/")) {
            return null;
        }
        File file = new File(new File(root(), ".tokens"), token);
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] bytes = new byte[(int) file.length()];
                int n = 0;
                while (n < bytes.length) {
                    int r = in.read(bytes, n, bytes.length - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                return new String(bytes, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the login page: the name typed in is sent to the callback as the code. Returns its
     * address.
     */
    static String loginPage(String callback, String clientId) {
        File page = new File(root(), "login.html");
        String html = "<html><body><p>Folder Cloud: " + clientId + "</p>"
                + "<form onsubmit=\"location.href='" + callback + "?code='+encodeURIComponent(this.user.value);return false;\">"
                + "<input name=\"user\"/><input type=\"submit\" value=\"Log in\"/></form></body></html>";
        try {
            page.getParentFile().mkdirs();
            write(page, html.getBytes("UTF-8"));
        } catch (IOException e) {
            return null;
        }
        return page.toURI().toString();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
