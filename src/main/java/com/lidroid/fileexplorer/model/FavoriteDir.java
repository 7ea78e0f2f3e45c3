/*
 * Lists the saved favorites, turning each stored path into an entry through FileFactory with this
 * category as its parent and leaving out paths that fail to open. Under a Chinese locale, an
 * app-store folder is put first when the configuration enables it.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.util.Config;
import com.lidroid.fileexplorer.util.FavoritesUtil;
import com.lidroid.fileexplorer.util.FileFactory;

import java.util.Locale;
import java.util.Set;

public class FavoriteDir extends CategoryDir {
    public static final String PATH = "favorate://";

    public FavoriteDir(Context context) {
        super(context, null);
    }

    /**
     * Appends a new FileAppDir entry whose parent is this category.
     */
    public void createApps(FileList<FileBase> list) {


        FileBase fileBase = new FileAppDir(context);
        fileBase.parentFile = this;
        list.add(fileBase);

    }

    @Override
    public String getName() {
        return context.getString(R.string.favorate_category);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean canListHiddenFiles) {
        Set<String> files = FavoritesUtil.getInstance(context).getFaorites();
        FileList<FileBase> list = new FileList<FileBase>();

        // Only the language is compared, so every Chinese region qualifies.
        if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
            // 中文环境下，配置允许时才显示应用目录
            if (Config.getInstance(getContext()).showAppDir()) {
                createApps(list);
            }

        }

        for (String s : files) {
            FileBase fileBase;
            try {
                fileBase = FileFactory.getFileInstance(context, s);
            } catch (FileOpenException e) {
                continue;
            }
            fileBase.parentFile = this;
            list.add(fileBase);
        }

        return list;
    }
}
