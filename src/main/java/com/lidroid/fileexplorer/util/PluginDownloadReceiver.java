/*
 * ResultReceiver that turns PluginDownloadService result codes into listener calls, delivered on
 * the Handler given at construction. On success it first writes the download record through DAO,
 * then notifies the listener. Progress, cancel and any other code go straight to the listener,
 * which may be null. The activity only serves as the context for the database.
 */
package com.lidroid.fileexplorer.util;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.lidroid.db.DAO;
import com.lidroid.fileexplorer.model.PluginDownloadRecord;
import com.lidroid.fileexplorer.service.PluginDownloadService;

/**
 * Takes PluginDownloadService's reports for one plugin download and hands them to the screen that
 * started it. A finished download is recorded (package, url, file, version), replacing the
 * package's earlier record, so the list knows it as downloaded and install finds its file.
 */
public class PluginDownloadReceiver extends ResultReceiver {

    /**
     * What a screen hears of a download; url names the download.
     */
    public interface OnDowloadStateChangedListener {
        void onDownloadCanceled(String url);

        void onDownloadFaild(String url);

        void onDownloadSuccess(String url);

        void onDownloading(String url, int total, int progress);
    }

    /**
     * Used only as the database context, but referenced for as long as this receiver lives.
     */
    private final Activity activity;
    private final OnDowloadStateChangedListener listener;

    public PluginDownloadReceiver(Activity activity, Handler handler, OnDowloadStateChangedListener listener) {
        super(handler);
        this.activity = activity;
        this.listener = listener;
    }

    private void saveRecord(Bundle resultData) {
        PluginDownloadRecord record = new PluginDownloadRecord();
        record.setPackName(resultData.getString("packName"));
        record.setUrl(resultData.getString("url"));
        record.setPath(resultData.getString("path"));
        record.setVersions(resultData.getString("versions"));
        SQLiteDatabase db = DAOpenHelper.getInstance(activity).getWritableDatabase();
        // Deleting before inserting keeps at most one record per package, so a second download of
        // the same package replaces the first one's row. This runs on the handler's thread.
        DAO.delete(db, PluginDownloadRecord.class, "packName=?", new String[] { record.getPackName() });
        DAO.insert(db, record);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Every branch passes this url to the listener; a Bundle without the key gives null.
        String url = resultData.getString("url");
        switch (resultCode) {
        case PluginDownloadService.RESULT_SUCCESS:
            saveRecord(resultData);
            if (listener != null) listener.onDownloadSuccess(url);
            break;
        case PluginDownloadService.RESULT_PROGRESS:
            if (listener != null) listener.onDownloading(url, resultData.getInt("total"), resultData.getInt("progress"));
            break;
        case PluginDownloadService.RESULT_CANCELLED:
            if (listener != null) listener.onDownloadCanceled(url);
            break;
        // Any code other than the three above, including unknown ones, is reported as a failure.
        default:
            if (listener != null) listener.onDownloadFaild(url);
            break;
        }
    }
}
