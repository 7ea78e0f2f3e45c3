/*
 * Activity that opens the text file named by the launching intent's data URI, shows it in an
 * LZEditText, and wires up the undo, save and close buttons. A TextFileEditor does the reading and
 * writing, and the listener classes reach back into the package-private fields. A trailing "*" in
 * the title marks unsaved edits: ModifiedListener sets it and a successful save clears it. Leaving
 * asks for confirmation only while the mark is there.
 */
package com.lidroid.fileexplorer.editor.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.editor.text.io.TextFileEditor;

import java.util.List;

public class LZEditTextActivity extends Activity {

	LZEditText editText;
	TextView titleView;
	TextFileEditor fileEditor;
	private ImageView undoButton;
	private ImageView saveButton;
	private ImageView closeButton;

	public AlertDialog createDialog(Context context, int title) {
		AlertDialog dialog = new AlertDialogBuilder(context).create();
		dialog.setTitle(context.getString(title));
		return dialog;
	}

	final void confirmExit() {
		AlertDialog dialog = createDialog(this, R.string.confirm_exit_message);
		// The negative button, labelled yes, saves and then quits. The positive button, labelled
		// no, quits without saving.
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
				getString(android.R.string.yes), new DiscardConfirmListener(
						this));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE,
				getString(android.R.string.no), new DiscardCancelListener(this));

		// a trailing "*" in the title marks unsaved changes
		if (titleView.getText().toString().trim().endsWith("*")) {
			dialog.show();
		} else {
			super.finish();
		}
	}

	/**
	 * Calls Activity.finish directly, which skips the overridden finish and its confirmation.
	 */
	final void finishWithoutConfirm() {
		super.finish();
	}

	@Override
	public void finish() {
		// restorePermission runs on every finish request, before any confirmation is shown.
		fileEditor.restorePermission();
		confirmExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_editor);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

		boolean fullscreen = pref.getBoolean("fullscreen", false);
		if (fullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		Intent intent = getIntent();
		String path = null;
		if (intent.getData() != null) {
			// The URI path is decoded, and a leading "/smb:/" loses its slash; for example,
			// /smb:/host/a.txt becomes smb:/host/a.txt.
			path = Uri.decode(intent.getData().getPath());
			if (path.startsWith("/smb:/")) {
				path = path.replace("/smb:/", "smb:/");
			}
		}

		fileEditor = new TextFileEditor(this, path);
		editText = (LZEditText) findViewById(R.id.editText);

		undoButton = (ImageView) findViewById(R.id.undo);
		saveButton = (ImageView) findViewById(R.id.save);
		titleView = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		closeButton.setOnClickListener(new CloseClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		undoButton.setOnClickListener(new UndoClickListener(this));

		List<String> lines = fileEditor.readLines();
		StringBuilder builder = new StringBuilder();
		// Each line is re-joined with "\n", so the text ends with a newline whenever there is at
		// least one line.
		for (String line : lines) {
			builder.append(line + "\n");
		}
		editText.setText(builder.toString());

		titleView.setText(fileEditor.getFileName());
		// The listener is set after the initial setText, so loading the file does not mark the
		// title as modified.
		editText.setTextModifyedListenter(new ModifiedListener(this));

	}
}
