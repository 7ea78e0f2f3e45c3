/*
 * SQLite open helper for the app database, kept as a process-wide singleton tied to the
 * application context. getInstance creates the helper lazily. The first database access runs
 * onCreate, which builds both tables through DAO. The schema version is 1, and an upgrade changes
 * nothing.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.db.DAO;
import com.lidroid.fileexplorer.model.Favorite;
import com.lidroid.fileexplorer.model.PluginDownloadRecord;

/**
 * The app's database: the tables of the classes stored through DAO (the plugin download records
 * and the favorites).
 */
public class DAOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "lidroid.db";
    private static final int DATABASE_VERSION = 1;

    private static DAOpenHelper instance;
    private final Context context;

    private DAOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application context.
     */
    public static synchronized DAOpenHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the helper; the previous one is dropped without
        // being closed.
        if (instance == null || instance.context != appContext) {
            instance = new DAOpenHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DAO.createTable(db, PluginDownloadRecord.class);
        DAO.createTable(db, Favorite.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
