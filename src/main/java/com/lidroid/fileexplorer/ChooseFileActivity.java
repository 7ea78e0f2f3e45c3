/*
 * Keeps its browsing state in three places: the adapter holds the folder shown, selectedItems the
 * ticked paths, and positions the scroll row of each folder. onCreate starts at the external
 * storage directory. Folder taps go through loadDirectory; onBackPressed also uses loadDirectory,
 * unless the parent's listing is already in FileAdapter's cache, in which case it goes straight to
 * adapter.setData. Only one listing task is alive at a time, because each new one cancels the
 * last. OK turns selectedItems into the result intent, while Cancel and back at the root leave
 * with RESULT_CANCELED.
 */
package com.lidroid.fileexplorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.view.ChooseFileItemView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The file picker that ACTION_GET_CONTENT reaches: browses the storage from its root, ticks files
 * or folders (one only, unless the caller allows several with EXTRA_ALLOW_MULTIPLE), can create a
 * folder where it stands, and returns the chosen paths as file URIs, the first as the result's
 * data and, when several are allowed, all of them as its ClipData.
 */
public class ChooseFileActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	ChooseFileAdapter adapter;
	/**
	 * The ticked paths, in the order they were ticked.
	 */
	final Set<String> selectedItems = new LinkedHashSet<String>();
	/**
	 * True unless the caller set EXTRA_ALLOW_MULTIPLE; it is read once in onCreate.
	 */
	boolean singleChoose;
	TextView titleView;
	private ListView listView;
	private FileListTask listTask;
	/**
	 * The first visible row of each folder left for one of its children, kept for the way back.
	 */
	private final Map<String, Integer> positions = new HashMap<String, Integer>();

	/**
	 * Runs off the UI thread: the folder's entries as the file list shows them, hidden ones only
	 * when the setting shows them. Null when the folder cannot be listed.
	 */
	FileList<FileBase> filterFiles(FileBase file) {
		try {
			// The hidden-files setting is read on every listing, so a change applies to the next
			// folder opened. A FileOpenException becomes null, so nothing is thrown on the
			// background thread.
			return file.listFiles(PersistenceUtil.isShowHidden(this));
		} catch (FileOpenException e) {
			return null;
		}
	}

	/**
	 * Lists file in the background; a listing still running is dropped.
	 */
	void loadDirectory(FileBase file) {
		// Cancelling the earlier task keeps a slow listing of a folder the user already left from
		// being the one that finishes.
		if (listTask != null) {
			listTask.cancel(true);
		}
		listTask = new FileListTask(this, file);
		listTask.execute();
	}

	void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	private void createFolderDialog() {
		// The rename dialog layout is reused as the name field; its root must be an EditText or
		// the cast throws.
		EditText editText = (EditText) LayoutInflater.from(this).inflate(R.layout.rename_dialog, null);
		AlertDialog dialog = new AlertDialogBuilder(this).create();
		dialog.setTitle(R.string.new_folder);
		dialog.setView(editText);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
				new CreateFolderClickListener(this, dialog, editText, this));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new CancelClickListener2(this, dialog));
		dialog.show();
	}

	private void returnSelection() {
		Intent result = new Intent();
		ClipData clip = null;
		for (String path : selectedItems) {
			Uri uri = Uri.fromFile(new File(path));
			// The first path both becomes the data and starts the clip; every later path is only
			// added to the clip.
			if (clip == null) {
				result.setData(uri);
				clip = ClipData.newRawUri(null, uri);
			} else {
				clip.addItem(new ClipData.Item(uri));
			}
		}
		// ClipData came with EXTRA_ALLOW_MULTIPLE; a single choice is the data alone.
		if (!singleChoose) {
			result.setClipData(clip);
		}
		// setResult must come before finish, or the caller receives the default RESULT_CANCELED.
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_file);
		setTitle(R.string.choose_file_title);
		// When the extra is absent it reads as false, so the picker is single-choice.
		singleChoose = !getIntent().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
		titleView = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ChooseFileAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.create_folder).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);
		try {
			// Browsing is rooted at the external storage directory, and onBackPressed compares
			// against this same path to know when to stop going up.
			loadDirectory(FileFactory.getFileInstance(this, Environment.getExternalStorageDirectory().getPath()));
		} catch (FileOpenException e) {
			showToast(this, getString(R.string.target_dir_not_available));
			// No result was set, so leaving here reports RESULT_CANCELED.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.create_folder:
				createFolderDialog();
				break;
			case R.id.cancel:
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.ok:
				// OK with nothing ticked keeps the picker open and only shows a hint.
				if (selectedItems.isEmpty()) {
					showToast(this, getString(R.string.click_item_to_choose));
				} else {
					returnSelection();
				}
				break;
		}
	}

	/**
	 * A folder opens; a file is ticked or unticked as its check box would be.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FileBase file = adapter.getItem(position);
		if (file.isDirectory()) {
			// The scroll row of the folder being left is saved under its path before the child
			// loads, so onBackPressed can restore it on the way back.
			positions.put(adapter.getCurrentPath(), listView.getFirstVisiblePosition());
			loadDirectory(file);
		} else {
			((ChooseFileItemView) view).getSelectedView().performClick();
		}
	}

	/**
	 * Back goes up to the folder left, at the row it showed, until the storage root, where it
	 * cancels the choice.
	 */
	@Override
	public void onBackPressed() {
		FileBase current = adapter.getCurrentBase();
		// With no current folder, or when standing at the storage root, there is no parent.
		// Example: with root R, back from R/Music shows R, and back again at R leaves.
		FileBase parent = current == null
				|| current.getPath().equals(Environment.getExternalStorageDirectory().getPath())
				? null : current.getParentFile();
		if (parent == null) {
			super.onBackPressed();
			return;
		}
		// A cached listing of the parent is shown at once without rereading storage. Without one
		// the parent is listed again, and its saved scroll row is not restored on that path.
		FileList<FileBase> cached = FileAdapter.getCachedData(parent.getPath());
		if (cached == null) {
			loadDirectory(parent);
			return;
		}
		// Cancels a listing still running for a child folder so it cannot replace the parent about
		// to be shown.
		if (listTask != null) {
			listTask.cancel(true);
		}
		adapter.setData(parent, cached);
		titleView.setText(parent.getName());
		Integer position = positions.get(parent.getPath());
		// Posted so the selection applies after the list has laid out the new data; it is 0, the
		// top, when the folder was never left for a child.
		listView.post(new SetSelectionRunnable(this, listView, position == null ? 0 : position));
	}
}
