/*
 * Provides the document category. On API 11 and later it asks the media store for files whose
 * names end in a document extension; on older systems it scans external storage with an extension
 * filter. It then removes files whose extension the user's text-category setting does not include.
 */
package com.lidroid.fileexplorer.model;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.util.PersistenceUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class DocumentDir extends CategoryDir {
    public static final String PATH = "document://";
    private static final String[] documentExtensions = {"txt", "text", "xml", "java", "pdf", "log", "doc", "ini", "html",
            "lrc"};
    /**
     * Set form of documentExtensions, filled in the static block, for the filter used by the scan
     * route.
     */
    private static HashSet<String> documentExtensionSet = new HashSet<String>(); // 方便查询

    static {
        for (int i = 0; i < documentExtensions.length; i++) {
            documentExtensionSet.add(documentExtensions[i]);
        }
    }

    public DocumentDir(Context context) {
        super(context, null);
    }

    @Override
    public String getName() {
        return context.getString(R.string.document_category);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public FileList<FileBase> listFiles(boolean canListHiddenFiles) {
        FileList<FileBase> list;
        if (Build.VERSION.SDK_INT >= 11) {
            list = queryByExtensions(documentExtensions, canListHiddenFiles);
        } else {
            list = scanDir(Environment.getExternalStorageDirectory(), new ExtensionFileFilter(documentExtensionSet),
                    canListHiddenFiles);
        }

        // The setting is either a "#"-separated list of extensions or "all" in any letter case,
        // which keeps everything.
        String bs = PersistenceUtil.getTextShowCategory(context);
        String[] sysShowTypes = bs.split("#");
        FileList<FileBase> filebase1 = new FileList<FileBase>();
        if (!bs.toLowerCase().equals("all")) {

            List<String> lists = Arrays.asList(sysShowTypes);

            // For the setting "txt#pdf", a.txt stays and b.log is removed. The extension is cut
            // from the original name, so "A.TXT" yields "TXT" and is removed, and a name without a
            // dot is compared whole.
            for (FileBase item : list) {
                int n = item.getName().toLowerCase().lastIndexOf(".");
                String extendName = "";

                if (n != -1) {
                    extendName = item.getName().substring(n + 1);
                } else {
                    extendName = item.getName();
                }
                if (!lists.contains(extendName)) {
                    filebase1.add(item);
                }
            }
        }
        if (list != null) {
            list.removeAll(filebase1);
        }
        return list;
    }
}
