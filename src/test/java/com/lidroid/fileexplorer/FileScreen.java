/*
 * Drives the file list of a running MainActivity by calling the fragment's click handlers directly
 * with an item's adapter position, which it finds by name. After each step it lets the main looper
 * settle, so the next lookup sees the new state. Every call re-reads the current fragment, so
 * after a tap opens a folder or archive, later calls act on the new list. For pasting, it follows
 * the intent the paste board records and builds the bin screen itself. Two static helpers search a
 * view tree and replay a drag as touch events.
 */
package com.lidroid.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.ActionMode;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test support: works the file list on the main screen as a finger does (tap, long press, the
 * action mode's items, the paste bin), by item name; and finds and drags views.
 */
final class FileScreen {

	private final MainActivity activity;

	FileScreen(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Read anew on each call and never cached, since navigation replaces the current fragment.
	 */
	FileFragment fragment() {
		return (FileFragment) activity.currentFragment;
	}

	/** The names listed, sorted. */
	List<String> listed() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < fragment().fileAdapter.getCount(); i++) {
			names.add(fragment().fileAdapter.getItem(i).getName());
		}
		// Sorting lets tests compare against a fixed list whatever order the adapter uses.
		Collections.sort(names);
		return names;
	}

	/**
	 * Returns the first adapter index whose name matches; a missing name fails with the whole
	 * listing in the message.
	 */
	private int position(String name) {
		for (int i = 0; i < fragment().fileAdapter.getCount(); i++) {
			if (fragment().fileAdapter.getItem(i).getName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed in " + listed());
	}

	void tap(String name) throws Exception {
		int p = position(name);
		// The row view is passed as null and the id equals the position, so the handler has only
		// the position to work from.
		fragment().onItemClick((AdapterView<?>) fragment().showView, null, p, p);
		AppStarter.settle();
	}

	void longPress(String name) throws Exception {
		int p = position(name);
		fragment().onItemLongClick((AdapterView<?>) fragment().showView, null, p, p);
		AppStarter.settle();
	}

	/** Taps an item of the action mode that a long press started, failing if it isn't shown. */
	void actionItem(int id) throws Exception {
		// The action mode sits in a private field and is read by reflection; a long press must
		// have started it.
		Field field = FileFragment.class.getDeclaredField("mActionMode");
		field.setAccessible(true);
		// ActionBarSherlock wraps the native menu; unwrapping gives the android.view.Menu whose
		// items carry the visibility and the actions.
		android.view.Menu menu = ((MenuWrapper) ((ActionMode) field.get(fragment())).getMenu()).unwrap();
		if (!menu.findItem(id).isVisible()) {
			throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is hidden");
		}
		menu.performIdentifierAction(id, 0);
		AppStarter.settle();
	}

	void back() throws Exception {
		activity.onBackPressed();
		AppStarter.settle();
	}

	/** Opens the paste bin from the current folder and pastes what it holds there. */
	void paste() throws Exception {
		fragment().getPasteBoard().performClick();
		// Robolectric records the started activity without launching it, so the bin is built from
		// that intent and its paste button is clicked.
		Intent bin = shadowOf(activity).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(PasteBinActivity.class, bin).setup().get().findViewById(R.id.paste_action).performClick();
		AppStarter.settle();
	}

	/** The first view of the type in view's tree, view itself included; null when there is none. */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// Depth-first with children in order, so the outermost and earliest match wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A horizontal drag from x0 to x1 at height y, as a finger does it. */
	static void drag(View view, float x0, float x1, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		// Ten moves, 10 ms apart; from x0=0 to x1=100 they land at 10, 20, … 100, and the up
		// follows 10 ms after the last one.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y, 0));
	}
}
