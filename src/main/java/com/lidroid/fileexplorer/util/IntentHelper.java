/*
 * Starts getting a plugin once startLoad has stored its details in fields that the other methods
 * read. Conditions 0 and 1 go through the free flag: free plugins are downloaded by
 * PluginDownloadService, or sent to the store page when the vending package is installed, and paid
 * ones go straight to the store page. Condition 2 views the APK whose path the download record in
 * the database holds, falling back to the store page when that file is gone. Any other condition
 * does nothing.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ResultReceiver;

import com.lidroid.db.DAO;
import com.lidroid.fileexplorer.model.PluginDetailResponse;
import com.lidroid.fileexplorer.model.PluginDownloadRecord;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.service.PluginDownloadService;

import java.io.File;
import java.util.List;

public class IntentHelper {

    private Context context;
    private String packName;
    private String versionName;
    private String url;
    private String apkPath;
    private boolean free = true;
    private ResultReceiver receiver;
    private int appCondition;

    private String extension = ".apk";

    /**
     * Reads the first download record whose packName matches and takes its path. With no match,
     * apkPath keeps whatever an earlier call left there.
     */
    private void resolveInstalledPath() {
        SQLiteDatabase database = DAOpenHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = DAO.select(database, PluginDownloadRecord.class, "packName=?",
                new String[] { packName });
        if (cursor.moveToNext()) {
            PluginDownloadRecord record = DAO.fromCursor(cursor, PluginDownloadRecord.class);
            apkPath = record.getPath();
        }
        cursor.close();
    }

    private void openInstalledApk() {
        if (packName != null) {
            resolveInstalledPath();
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Viewed with the package-archive MIME type only when the file still exists on disk;
        // otherwise startHttp is used.
        if (apkPath != null && new File(apkPath).exists()) {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            startHttp();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the vending package is absent, which is the
     * only way this returns false.
     */
    public static boolean hasVending(Context context) {
        boolean hasVending = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.android.vending", 0);
            hasVending = true;
        } catch (PackageManager.NameNotFoundException e) {
            hasVending = false;
        }
        return hasVending;
    }

    /**
     * The service receives url, receiver, the ".apk" extension, version, package name and
     * condition as extras.
     */
    public void startDownload() {
        if (hasVending(context)) {
            startHttp();
        } else {
            Intent service = new Intent(context, PluginDownloadService.class);
            service.putExtra("receiver", receiver);
            service.putExtra("url", url);
            service.putExtra("ext", extension);
            service.putExtra("versions", versionName);
            service.putExtra("packName", packName);
            service.putExtra("appCondition", appCondition);
            context.startService(service);
        }
    }

    /**
     * With the vending package installed, a market URI is aimed at the first resolved activity
     * belonging to that package; if none resolves, nothing starts. Without it, the web store page
     * for packName is opened.
     */
    public void startHttp() {
        if (hasVending(context)) {
            Uri uri = Uri.parse("market://details?id=" + packName);
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_DEFAULT);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setData(uri);

            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(it, 0);
            for (ResolveInfo info : apps) {
                if (info.activityInfo.packageName.equals("com.android.vending")) {
                    String activityName = info.activityInfo.name;
                    it.setClassName(info.activityInfo.packageName, activityName);
                    context.startActivity(it);
                    break;
                }
            }
        } else {
            new Intent();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    private void startByFreeFlag() {
        if (free) {
            startDownload();
        } else {
            startHttp();
        }
    }

    /**
     * Both overloads copy the same fields from differently shaped responses and then branch on the
     * condition.
     */
    public void startLoad(PluginDetailResponse.PluginDetailData data, ResultReceiver receiver, Context context) {
        this.context = context;
        url = data.plugin.url;
        versionName = data.plugin.version_name;
        packName = data.plugin.pkg_name;
        this.receiver = receiver;
        free = data.plugin.free;
        appCondition = data.plugin.dataAppCondition;

        switch (data.plugin.dataAppCondition) {
        case 0:
            startByFreeFlag();
            break;
        case 1:
            startByFreeFlag();
            break;
        case 2:
            openInstalledApk();
            break;
        default:
            break;
        }
    }

    public void startLoad(PluginsResponse.Data data, ResultReceiver receiver, Context context) {
        this.context = context;
        this.context = context;
        url = data.url;
        versionName = data.version_name;
        packName = data.pkg_name;
        this.receiver = receiver;
        free = data.free;
        appCondition = data.appCondition;

        switch (data.appCondition) {
        case 0:
            startByFreeFlag();
            break;
        case 1:
            startByFreeFlag();
            break;
        case 2:
            openInstalledApk();
            break;
        default:
            break;
        }
    }
}
