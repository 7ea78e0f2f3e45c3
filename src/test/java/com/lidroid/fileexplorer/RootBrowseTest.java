/*
 * Robolectric tests of root browsing, which runs shell commands through su. Before each test a
 * folder named "run's dir" is filled with a.txt and sub, the app is started, root mode is opened
 * from the drawer, and every segment of the folder's path is tapped down from "/". After each test
 * the SuCommand singleton is exited, so the next test starts a new su session. Every test checks
 * the real disk, not only the list.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.util.SuCommand;
import com.lidroid.fileexplorer.view.PermissionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;

/**
 * Root browsing from the drawer, through su (stubs/bin/su on the PATH): the file system from "/"
 * down to a folder made for the run, and a copy, rename, delete and permission change there. The
 * folder's name holds a quote and a space, which the shell commands must pass on whole.
 */
@RunWith(RobolectricTestRunner.class)
public class RootBrowseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File run;
	private FileScreen screen;

	@Before
	public void openRunFolderAsRoot() throws Exception {
		// The quote and the space in this name make any unquoted or badly quoted shell command
		// fail.
		run = tmp.newFolder("run's dir");
		new File(run, "sub").mkdir();
		Files.write(new File(run, "a.txt").toPath(), "root".getBytes("UTF-8"));
		MainActivity activity = AppStarter.start(tmp.newFolder("phone"));
		screen = new FileScreen(activity);
		AppStarter.openDrawerItem(activity, R.id.menu_root);
		assertTrue(screen.fragment() instanceof SelectionMenuFragment);
		// The canonical path resolves links, so the tapped names match the real folders;
		// substring(1) drops the leading "/" so split yields no empty first segment.
		for (String name : run.getCanonicalPath().substring(1).split("/")) {
			screen.tap(name);
		}
	}

	@After
	public void endSu() {
		SuCommand.getInstance().exit();
	}

	@Test
	public void listsTheRunFolder() throws Exception {
		assertEquals(Arrays.asList("a.txt", "sub"), screen.listed());
	}

	@Test
	public void copiesIntoAFolder() throws Exception {
		screen.longPress("a.txt");
		// The original must remain afterwards, so this action followed by paste in sub has to
		// copy, not move.
		screen.actionItem(R.id.one_more);
		screen.tap("sub");
		screen.paste();
		File copy = new File(run, "sub/a.txt");
		// The copy is written in the background; this waits at most 100 settles for it.
		for (int i = 0; i < 100 && !copy.exists(); i++) {
			AppStarter.settle();
		}
		assertArrayEquals("root".getBytes("UTF-8"), Files.readAllBytes(copy.toPath()));
		assertTrue(new File(run, "a.txt").exists());
	}

	@Test
	public void renames() throws Exception {
		screen.longPress("a.txt");
		screen.actionItem(R.id.rename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText("b.txt");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
		// File.list has no set order, so the names are sorted before comparing.
		String[] names = run.list();
		Arrays.sort(names);
		assertEquals(Arrays.asList("b.txt", "sub"), Arrays.asList(names));
	}

	@Test
	public void deletesAFolder() throws Exception {
		// The folder is not empty, so deleting it must also remove its contents.
		Files.write(new File(run, "sub/inner.txt").toPath(), new byte[3]);
		screen.longPress("sub");
		screen.actionItem(R.id.multi_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 100 && new File(run, "sub").exists(); i++) {
			AppStarter.settle();
		}
		assertFalse(new File(run, "sub").exists());
		assertEquals(Arrays.asList("a.txt"), screen.listed());
	}

	@Test
	public void changesPermissions() throws Exception {
		screen.longPress("a.txt");
		screen.actionItem(R.id.file_permissions);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((PermissionView) shadowOf(dialog).getView()).setPermission(0640);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
		assertEquals("rw-r-----", PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(run, "a.txt").toPath())));
	}
}
