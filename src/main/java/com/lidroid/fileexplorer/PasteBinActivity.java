/*
 * Lists the entries of the PasteBin singleton in a grid and lets the user toggle their selection,
 * paste them into a target directory, or cancel. onCreate reads the target path and can_paste flag
 * from the intent, fills the grid and starts an asynchronous bind to FileService, which onDestroy
 * undoes. Pasting hands every copied and cut entry to the bound service, removes it from the paste
 * bin and finishes with RESULT_OK. Cancelling clears the paste bin and finishes with
 * RESULT_CANCELED.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.lidroid.fileexplorer.adapter.PasteBinAdapter;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.fileexplorer.service.FileServiceBinder;

import java.util.List;

public class PasteBinActivity extends Activity implements ServiceConnection, View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Intent extras: the target directory path, and whether pasting is still allowed, which
     * defaults to true when absent.
     */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_CAN_PASTE = "can_paste";

    private GridView gridView;
    private PasteBinAdapter adapter;
    private PasteBin pasteBin;
    /**
     * Null until onServiceConnected runs; pasteFiles checks it before enqueuing anything.
     */
    private FileServiceBinder serviceBinder;
    private String path;
    private boolean canPaste = true;

    private void bindFileService() {
        bindService(new Intent(this, FileService.class), this, Context.BIND_AUTO_CREATE);
    }

    private void pasteFiles() {
        // A paste attempted before the bind completes, or without a target path, only shows a
        // toast and keeps the activity open.
        if (null == serviceBinder) {
            Toast.makeText(this, R.string.service_id_usable_hint, Toast.LENGTH_SHORT).show();
        } else {
            if (path == null) {
                Toast.makeText(this, R.string.target_dir_not_available, Toast.LENGTH_SHORT).show();
                return;
            }
            List<FileBase> copied = pasteBin.getCopiedFiles();
            List<FileBase> cut = pasteBin.getCutFiles();

            // Copied entries are enqueued with false and cut entries with true as the third
            // argument; each is removed from the paste bin by path right after, and the grid is
            // refreshed per file.
            for (FileBase f : copied) {
                serviceBinder.enqueueFile(f, path, false);
                pasteBin.removeFile(f.getPath());
                adapter.notifyDataSetChanged();
            }

            for (FileBase f : cut) {
                serviceBinder.enqueueFile(f, path, true);
                pasteBin.removeFile(f.getPath());
                adapter.notifyDataSetChanged();
            }

            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void cancelPaste() {
        PasteBin.getInstance().clear();
        adapter.notifyDataSetChanged();
        // The distinct result code lets the caller tell a cancel apart from a completed paste.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paste_action:
                // When pasting is no longer allowed, a toast says the operation already ended and
                // the activity finishes without calling setResult, so the caller sees the default
                // cancelled result; an empty grid also just finishes.
                if (canPaste) {
                    if (adapter.getCount() > 0) {
                        pasteFiles();
                    } else
                        finish();
                } else {
                    Toast.makeText(this
                            , R.string.file_operation_end_already, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.cancel_action:
                cancelPaste();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paste_bin_layout);
        path = getIntent().getStringExtra(EXTRA_PATH);
        canPaste = getIntent().getBooleanExtra(EXTRA_CAN_PASTE, true);
        pasteBin = PasteBin.getInstance();
        gridView = (GridView) findViewById(R.id.paste_grid_view);
        adapter = new PasteBinAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setEmptyView(findViewById(R.id.paste_empty));

        Button cancelButton = (Button) findViewById(R.id.cancel_action);
        Button pasteButton = (Button) findViewById(R.id.paste_action);
        cancelButton.setOnClickListener(this);
        pasteButton.setOnClickListener(this);
        bindFileService();
        // With nothing to paste at creation, the paste button is relabelled as cancel and given
        // its own listener, so onClick's paste branch runs only when entries existed at that
        // point.
        if (adapter.getCount() == 0) {
            pasteButton.setText(android.R.string.cancel);
            pasteButton.setOnClickListener(new PasteBinCloseListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the bind made in onCreate.
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int position, long id) {
        // Toggles the selection of the tapped entry, keyed by its path.
        String namePath = adapter.getItem(position).getPath();
        pasteBin.setSelected(namePath, !pasteBin.isSelected(namePath));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        serviceBinder = (FileServiceBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceBinder = null;
    }
}
