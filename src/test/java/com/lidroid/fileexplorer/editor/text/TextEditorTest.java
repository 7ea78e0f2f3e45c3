/*
 * Opens text files in LZEditTextActivity the way a file tap does, through a VIEW intent for
 * text/plain whose resolution is checked first, then edits, undoes, saves and closes. Files are
 * written to a temporary folder in a chosen charset, so the tests can compare the bytes on disk
 * after a save with the expected text encoded in the file's own charset.
 */
package com.lidroid.fileexplorer.editor.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lidroid.fileexplorer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
	/**
	 * Chinese text reused by several tests. Reading its GBK bytes in another charset changes the
	 * text, so equality shows that the charset was picked up.
	 */
	private static final String GBK_TEXT = "第一行：你好，世界。这是测试编码的文件。\n第二行：文本编辑器。\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Encodes text in charset and writes it to a new file. newFile throws if the name was already
	 * used in the same test.
	 */
	private File write(String name, String text, String charset) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes(charset));
		return f;
	}

	// The VIEW intent a text file tap sends on through the chooser; the manifest must route it here.
	private LZEditTextActivity open(File f) {
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), "text/plain");
		// The first match for the intent must be the editor, so a manifest change that drops it or
		// outranks it fails here.
		assertEquals(LZEditTextActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0).activityInfo.name);
		return Robolectric.buildActivity(LZEditTextActivity.class, intent).setup().get();
	}

	private static String title(LZEditTextActivity activity) {
		return activity.titleView.getText().toString();
	}

	@Test
	public void utf8AndGbkFilesOpenWithTheirText() throws Exception {
		String utf8 = "Grüße aus 北京\nzweite Zeile\n";
		// Mixed Latin and Chinese text in UTF-8 and pure Chinese in GBK must both come back
		// unchanged, so the charset is chosen per file.
		assertEquals(utf8, open(write("a.txt", utf8, "UTF-8")).editText.getText().toString());
		LZEditTextActivity gbk = open(write("b.txt", GBK_TEXT, "GBK"));
		assertEquals(GBK_TEXT, gbk.editText.getText().toString());
		assertEquals("b.txt", title(gbk));
	}

	@Test
	public void anEmptyFileIsSavedAsUtf8() throws Exception {
		// An empty file gives no bytes to go on. After an edit, the save must write exactly the
		// UTF-8 bytes of the text and nothing else.
		File f = write("empty.txt", "", "UTF-8");
		LZEditTextActivity activity = open(f);
		activity.editText.getText().append("Grüße\n");
		activity.findViewById(R.id.save).performClick();
		assertArrayEquals("Grüße\n".getBytes("UTF-8"), Files.readAllBytes(f.toPath()));
	}

	@Test
	public void undoOfAReplacedSelectionThenSaveWritesTheFileInItsOwnCharset() throws Exception {
		File f = write("b.txt", GBK_TEXT, "GBK");
		LZEditTextActivity activity = open(f);
		// Replacing three characters with two marks the title with a trailing * as unsaved.
		activity.editText.getText().replace(0, 3, "首行");
		assertEquals("b.txt*", title(activity));
		// Undo restores the replaced text and selects the restored range 0 to 3.
		activity.findViewById(R.id.undo).performClick();
		assertEquals(GBK_TEXT, activity.editText.getText().toString());
		assertEquals(0, activity.editText.getSelectionStart());
		assertEquals(3, activity.editText.getSelectionEnd());

		activity.editText.getText().append("第三行\n");
		// The save must write GBK again, the charset the file came in, and drop the * from the
		// title.
		activity.findViewById(R.id.save).performClick();
		assertArrayEquals((GBK_TEXT + "第三行\n").getBytes("GBK"), Files.readAllBytes(f.toPath()));
		assertEquals("b.txt", title(activity));
		// saved once more unchanged, the file keeps its bytes (no newline added per save)
		open(f).findViewById(R.id.save).performClick();
		assertArrayEquals((GBK_TEXT + "第三行\n").getBytes("GBK"), Files.readAllBytes(f.toPath()));
	}

	@Test
	public void leavingWithUnsavedChangesAsksWhetherToSave() throws Exception {
		File f = write("c.txt", "abc\n", "UTF-8");
		LZEditTextActivity unchanged = open(f);
		// With no edits, close finishes at once without a dialog.
		unchanged.findViewById(R.id.close).performClick();
		assertTrue(unchanged.isFinishing());

		// "no" (positive slot) leaves the file as it was, "yes" saves it; both leave
		int[] buttons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE };
		String[] saved = { "abc\n", "xabc\n" };
		// Each pass reopens the file as the previous pass left it. The first pass keeps abc\n, so
		// the second also starts from abc\n, and its save gives xabc\n.
		for (int i = 0; i < 2; i++) {
			LZEditTextActivity activity = open(f);
			activity.editText.getText().insert(0, "x");
			activity.findViewById(R.id.close).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertFalse(activity.isFinishing());
			dialog.getButton(buttons[i]).performClick();
			// Idling runs the work the dialog button posted, so the finish and any write happen
			// before the asserts.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
			assertEquals(saved[i], new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
	}
}
