/*
 * Drives the settings screen in Robolectric. Each test builds sample storage in a temporary
 * folder, starts MainActivity on it, opens the drawer's settings entry and taps preference rows by
 * key. tap clicks the matching row and settles before it returns the Preference, so the caller's
 * asserts see what the click caused. openSettings sets the activity and storage fields, which the
 * restart test reuses. texts gathers the visible strings of a view tree so the file list can be
 * checked by what it shows.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.view.MenuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen from the drawer: a setting changed there shows in the file list, the
 * document types dialog, and the preference base class's reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * A fresh folder for each test, removed afterwards, so every test's sample storage starts from
	 * the same files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by openSettings, so a test must call it before it reads these fields.
	 */
	private MainActivity activity;
	private File storage;

	private SettingsFragment openSettings() throws Exception {
		// The temporary folder named phone becomes the storage the app lists.
		storage = AppStarter.sampleStorage(tmp.newFolder("phone"));
		activity = AppStarter.start(storage);
		AppStarter.openDrawerItem(activity, R.id.menu_settings);
		// The cast fails the test if the drawer click did not switch the screen to settings.
		return (SettingsFragment) activity.currentFragment;
	}

	/** Taps the settings row with the given key. */
	static Preference tap(SettingsFragment settings, String key) throws Exception {
		// Rows are found through the ListView's items, which are the Preference objects
		// themselves, and are matched by key.
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			Preference preference = (Preference) list.getItemAtPosition(i);
			if (key.equals(preference.getKey())) {
				// performItemClick needs a row view, a position and an id, so the view comes from
				// the adapter. Settling afterwards lets the dialog, browse intent or restart that
				// the click causes happen before the caller asserts.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
				AppStarter.settle();
				return preference;
			}
		}
		// An unknown key fails at once rather than tapping nothing.
		throw new IllegalArgumentException(key);
	}

	/**
	 * Depth-first, in child order: a visible TextView adds its text and is not descended into, and
	 * any other ViewGroup recurses. Hidden TextViews are skipped, so only labels on screen land in
	 * out.
	 */
	private static void texts(View view, List<String> out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/**
	 * One tap must leave the box checked and the stored flag true, so the new value has reached
	 * PersistenceUtil.
	 */
	@Test
	public void hiddenExtensionsShowInTheFileList() throws Exception {
		SettingsFragment settings = openSettings();
		CheckBoxPreference hide = (CheckBoxPreference) tap(settings, "hide_file_extension");
		assertTrue(hide.isChecked());
		assertTrue(PersistenceUtil.isHideFileExtension(activity));

		// Leaving settings for the first storage entry builds a new file list, which must now
		// reflect the stored setting.
		AppStarter.openDrawerItem(activity, MenuView.STORAGE_ID_BASE);
		List<String> shown = new ArrayList<String>();
		texts(activity.findViewById(R.id.container), shown);
		// Names appear without their extensions. Documents has none either way, and the full name
		// notes.txt must be absent.
		assertTrue(shown.toString(), shown.contains("notes") && shown.contains("photo") && shown.contains("Documents"));
		assertFalse(shown.toString(), shown.contains("notes.txt"));
	}

	@Test
	public void documentTypesDialogShowsTheStoredSelection() throws Exception {
		SettingsFragment settings = openSettings();
		Preference types = tap(settings, "text_show");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = dialog.getListView();
		// Every type starts checked; keep only .txt and .pdf.
		for (int i = 0; i < choices.getCount(); i++) {
			String value = choices.getItemAtPosition(i).toString();
			if (!value.equals(".txt") && !value.equals(".pdf")) {
				// A click toggles a multi-choice item, so every type other than .txt and .pdf goes
				// from checked to unchecked.
				choices.performItemClick(null, i, i);
			}
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
		// The stored value and the summary join the kept types without their dots, using '#', in
		// list order.
		assertEquals("txt#pdf", PersistenceUtil.getTextShowCategory(activity));
		assertEquals("txt#pdf", types.getSummary());

		// A click in a cancelled dialog is not kept.
		tap(settings, "text_show");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Position 2 lies between the kept .txt at 0 and .pdf at 4, so its state after reopening
		// shows whether the cancelled click leaked.
		dialog.getListView().performItemClick(null, 2, 2);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppStarter.settle();
		// The dialog is reopened so that its checks are rebuilt from the stored value rather than
		// carried over from the cancelled dialog.
		tap(settings, "text_show");
		ListView reopened = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertTrue(reopened.isItemChecked(0) && reopened.isItemChecked(4));
		assertFalse(reopened.isItemChecked(2));
		assertEquals("txt#pdf", PersistenceUtil.getTextShowCategory(activity));

		// With nothing checked every type shows, as the summary says.
		reopened.performItemClick(null, 0, 0);
		reopened.performItemClick(null, 4, 4);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStarter.settle();
		assertEquals("all", types.getSummary());
		assertEquals("all", PersistenceUtil.getTextShowCategory(activity));
	}

	@Test
	public void baseClassForwardsResultsAndClosesDialogsWithTheScreen() throws Exception {
		SettingsFragment settings = openSettings();
		// The website row opens the address it shows.
		tap(settings, "website");
		// The website row starts a browse intent instead of opening a dialog. Robolectric records
		// that intent for getNextStartedActivity.
		Intent browse = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://website.example/", browse.getDataString());

		// A preference waiting for an activity result gets it.
		final List<Integer> results = new ArrayList<Integer>();
		PreferenceManager.OnActivityResultListener listener = new PreferenceManager.OnActivityResultListener() {
			public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
				results.add(requestCode);
				return true;
			}
		};
		// registerOnActivityResultListener is not public on PreferenceManager, so it is looked up
		// by reflection and made accessible before invoke.
		Method register = PreferenceManager.class.getDeclaredMethod("registerOnActivityResultListener",
				PreferenceManager.OnActivityResultListener.class);
		register.setAccessible(true);
		register.invoke(settings.getPreferenceManager(), listener);
		// The fragment must pass the result on to its PreferenceManager's listeners, so the
		// request code 42 arrives unchanged.
		settings.onActivityResult(42, Activity.RESULT_OK, null);
		assertEquals(1, results.size());
		assertEquals(42, (int) results.get(0));

		// Leaving the screen closes an open list dialog.
		tap(settings, "animation_category");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Switching to a storage entry replaces the settings fragment, and its open list dialog
		// must be dismissed with it.
		AppStarter.openDrawerItem(activity, MenuView.STORAGE_ID_BASE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void animationChoiceRestartsIntoSettingsAndSlidesTheDrawer() throws Exception {
		SettingsFragment settings = openSettings();
		tap(settings, "animation_category");
		// Position 1 is the choice stored as animation_move. Picking it saves at once, with no
		// positive button, and sets off a restart.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		AppStarter.settle();
		assertEquals("animation_move", PersistenceUtil.getAnimationCategory(activity));
		// The activity finishes and starts SplashActivity. Its intent is then replayed to bring
		// the app back.
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

		// Starting from the restart intent lands straight on settings, whose summary shows the
		// saved choice.
		MainActivity again = AppStarter.start(storage, restart);
		SettingsFragment reopened = (SettingsFragment) again.currentFragment;
		assertEquals(again.getString(R.string.setting_animation_summary_move),
				reopened.findPreference2("animation_category").getSummary());
		again.menuDrawer.j();
		AppStarter.settle();
		View content = again.findViewById(R.id.container);
		// The slide may move the container or one of its ancestors, so the loop walks up to the
		// first view with a non-zero translation or to the root. A positive X means the content
		// moved right.
		while (content.getTranslationX() == 0 && content.getParent() instanceof View) {
			content = (View) content.getParent();
		}
		assertTrue(content.getTranslationX() > 0);
	}
}
