/*
 * Builds loading dialogs, asks the launcher to pin a folder shortcut and checks image extensions.
 * Both createLoadingDialog overloads inflate the same loading layout and differ only in taking a
 * string resource or literal text for its message view.
 */
package com.lidroid.fileexplorer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.model.FileBase;

import java.util.HashSet;

public class FileUtils {
    private static HashSet<String> imageExtensions = new HashSet<String>();

    static {
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("bmp");
        imageExtensions.add("gif");
        imageExtensions.add("png");
    }

    /**
     * Returns the dialog unshown; callers such as downloadAndOpen call show() and later use
     * isShowing to detect cancellation.
     */
    public static AlertDialog createLoadingDialog(Context context, int msgResId) {
        AlertDialog loadingDialog = new AlertDialogBuilder(context).create();
        View loadingDialogRootView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_loading, null);
        ((TextView) loadingDialogRootView.findViewById(R.id.message)).setText(msgResId);
        loadingDialog.setView(loadingDialogRootView);
        return loadingDialog;
    }

    public static AlertDialog createLoadingDialog(Context context, String msg) {
        AlertDialog loadingDialog = new AlertDialogBuilder(context).create();
        View loadingDialogRootView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_loading, null);
        ((TextView) loadingDialogRootView.findViewById(R.id.message)).setText(msg);
        loadingDialog.setView(loadingDialogRootView);
        return loadingDialog;
    }
    
    /**
     * Broadcasts a launcher install request named after the file, with the folder icon and
     * duplicates refused. The shortcut's intent reopens ownActivity with the path under
     * "startPath", and PROCESSOR_KEY also set to "startPath" so the processor registered under
     * that key in IntentProcessorUtil can handle it.
     */
    public static void createShortCut(Context context, Class<?> ownActivity, FileBase file) {
        Intent installShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, file.getName());
        installShortcutIntent.putExtra("duplicate", false);
        installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_folder));
        final Intent activity = new Intent(context, ownActivity);
        Bundle bundle = new Bundle();
        bundle.putString("startPath", file.getPath());
        activity.putExtras(bundle);
        activity.putExtra(IntentProcessorUtil.PROCESSOR_KEY, "startPath");
        installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, activity);
        context.sendBroadcast(installShortcutIntent);
    }

    /**
     * Matching ignores case but expects no dot, so "JPG" gives true, ".jpg" false and null false.
     */
    public static boolean isImage(String extension) {
        return extension == null ? false : imageExtensions.contains(extension.toLowerCase());
    }
}
