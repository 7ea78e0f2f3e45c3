/*
 * Starts the app, taps the drawer's root entry and checks that the same fragment instance is still
 * current.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Without su on the PATH, the drawer's root item does nothing. The build runs this test in a JVM
 * of its own whose PATH has no su (see the README); with -Dtest it would find the stand-in su.
 */
@RunWith(RobolectricTestRunner.class)
public class RootWithoutSuTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rootItemDoesNothing() throws Exception {
		MainActivity activity = AppStarter.start(tmp.newFolder("phone"));
		Fragment storage = activity.currentFragment;
		AppStarter.openDrawerItem(activity, R.id.menu_root);
		// assertSame compares identity, so even a new fragment of the same class would fail.
		assertSame(storage, activity.currentFragment);
	}
}
