/*
 * Virtual directory whose children are app entries fetched over HTTP instead of read from storage.
 * It always reports itself as an existing directory with a fixed pseudo-path, its own icon and a
 * display name taken from resources. listFiles downloads a JSON array, turns it into FileApp
 * objects, links each back to this directory as parent and returns them; a null response or a
 * parse failure yields an empty list.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;

import com.lidroid.fileexplorer.R;
import com.lidroid.util.HttpHelper;
import com.lidroid.util.JsonHelper;

import org.json.JSONArray;

import java.util.List;

public class FileAppDir extends CategoryDir {

    public static final String PATH = "my_app://";

    public FileAppDir(Context context) {
        super(context, null);
    }

    @Override
    public boolean isDirectory() {
        return true;
    }

    @Override
    public boolean exists() {
        return true;
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public long getLastModified() {
        // Each call returns the current clock, so the value differs on every read.
        return System.currentTimeMillis();
    }

    @Override
    public String getName() {
        return context != null ? context.getString(R.string.my_apps) : "我的应用";
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_folder;
    }

    @Override
    public FileList<FileBase> listFiles(boolean hidden) {
        FileList<FileBase> result = new FileList<FileBase>();
        // The request URL carries the device SDK level, so the listing can differ per API level.
        // The server can be pointed elsewhere with the system property lidroid.apps.server.
        JSONArray array = HttpHelper.loadJSON(System.getProperty("lidroid.apps.server", "http://apk.apps.example") + "/apiv1.0/apps/" + Build.VERSION.SDK_INT + "/");
        if (array != null) {
            try {
                FileApp[] list = JsonHelper.parseArray(array, FileApp.class);
                for (FileApp f : list) {
                    // Links the entry back here so getParentFile and getParentName lead to this
                    // directory.
                    f.parentFile = this;
                    result.add(f);
                }
            } catch (JsonHelper.ParseException e) {
            }

        }
        return result;
    }

}
