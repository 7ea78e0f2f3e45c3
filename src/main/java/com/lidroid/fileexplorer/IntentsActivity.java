/*
 * Does all its work in onCreate. It works out the MIME type, asks the package manager which
 * activities can view the data, and then either starts the app kept for that type or shows the
 * list together with the "always" check box. Every start goes through buildViewIntent, so the
 * query, the kept app and the listed apps all get the same data, type and extras. A failed start
 * shows a toast, and the chooser finishes after every pick.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.fileexplorer.util.FileMimeType;
import com.lidroid.fileexplorer.util.PersistenceUtil;

import java.util.List;

/**
 * Chooser for opening a file: lists the apps that view the file's MIME type, the app's own
 * viewers first, and starts the chosen one with the same data and extras (such as "parent_path").
 * With "always" checked the choice is kept per MIME type and later files of that type open
 * directly, until "Open with" removes it again.
 */
public class IntentsActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * The app's own viewers, listed before any other app.
     */
    public static String[] internalActivities = {
            "com.lidroid.fileexplorer.editor.text.LZEditTextActivity",
            "com.lidroid.fileexplorer.image.ImageSlideActivity"};

    PackageManager packageManager;
    private IntentsAdapter adapter;
    private CheckBox alwaysBox;
    private String mimeType;

    /**
     * The type comes from the intent when set, otherwise from the file name in the data.
     */
    private String resolveMimeType(Intent intent) {
        if (intent.getType() != null) {
            return intent.getType();
        }
        Uri data = intent.getData();
        // A URI without a path, such as an opaque one, is used whole so the lookup still has a
        // name to work from.
        String path = data.getPath() != null ? data.getPath() : data.toString();
        return FileMimeType.getMIMEType(path);
    }

    /**
     * The intent the chosen app gets: the data, the type, the extras and, if given, the app.
     */
    private Intent buildViewIntent(ComponentName component) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        // setDataAndType is needed because setting data and type separately clears the other one.
        view.setDataAndType(getIntent().getData(), mimeType);
        if (getIntent().getExtras() != null) {
            view.putExtras(getIntent().getExtras());
        }
        if (component != null) {
            view.setComponent(component);
        }
        return view;
    }

    /**
     * A missing activity becomes false so callers can fall back or show a toast instead of
     * crashing.
     */
    private boolean start(ComponentName component) {
        try {
            startActivity(buildViewIntent(component));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageManager = getPackageManager();
        // Without data there is nothing to open, so the activity closes at once and shows no UI.
        if (getIntent().getData() == null) {
            finish();
            return;
        }
        mimeType = resolveMimeType(getIntent());

        // Querying with no component lists every activity that can view this data and type; flags
        // 0 also includes activities outside the default category.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(buildViewIntent(null), 0);
        String defaultOpen = PersistenceUtil.getDefaultOpen(this, mimeType);
        if (defaultOpen != null) {
            // The kept value is a flattened ComponentName. It opens directly only if exactly that
            // package and class is still among the results and actually starts.
            ComponentName component = ComponentName.unflattenFromString(defaultOpen);
            for (ResolveInfo info : infos) {
                if (component != null && info.activityInfo.packageName.equals(component.getPackageName())
                        && info.activityInfo.name.equals(component.getClassName()) && start(component)) {
                    finish();
                    return;
                }
            }
            // The kept app is gone: choose again.
            PersistenceUtil.removeDefaultOpen(this, mimeType);
        }
        // An empty result list ends here; the toast names the data's last path segment, for
        // example a.txt.
        if (infos.isEmpty()) {
            Toast.makeText(this, getString(R.string.cannot_open, getIntent().getData().getLastPathSegment()),
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setTitle(R.string.intents_title);
        adapter = new IntentsAdapter(this, this, infos);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 lets the list take whatever space the check box leaves, so the
        // box stays visible below it.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        alwaysBox = new CheckBox(this);
        alwaysBox.setText(R.string.intents_always);
        layout.addView(alwaysBox);
        setContentView(layout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResolveInfo info = adapter.getItemAt(position);
        ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        if (start(component)) {
            // The choice is saved only after a successful start, so an app that fails to start is
            // never kept.
            if (alwaysBox.isChecked()) {
                PersistenceUtil.setDefaultOpen(this, mimeType, component.flattenToString());
            }
        } else {
            Toast.makeText(this, R.string.file_open_failed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
