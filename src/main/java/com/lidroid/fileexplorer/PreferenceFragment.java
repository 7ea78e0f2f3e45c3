/*
 * Provides a preference-list screen on top of BaseContentFragment by driving
 * android.preference.PreferenceManager, whose constructor and most methods are hidden, through
 * reflection. onCreate builds the manager; addPreferencesFromResource inflates XML into it, and
 * setPreferenceScreen marks the screen as present and, once the activity exists, queues one bind
 * message that attaches the screen to the ListView with id android.R.id.list. onStart and onStop
 * register and clear a proxied tree-click listener, while stop, destroy and activity results are
 * forwarded to the manager. Every reflective call swallows its exception, so failures fall back to
 * null or false instead of throwing.
 */
package com.lidroid.fileexplorer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressLint("HandlerLeak")
public abstract class PreferenceFragment extends BaseContentFragment {

	/**
	 * Message code checked before queueing, so at most one bind message is pending.
	 */
	private static final int MSG_BIND_PREFERENCES = 1;

	/**
	 * Bundle key under which the preference hierarchy state is saved and restored.
	 */
	private static final String PREFERENCE_KEY = "lidroid:preference";

	private PreferenceManager preferenceManager;

	/**
	 * Set once a non-null screen has been accepted; onActivityCreated then binds straight away.
	 */
	private boolean hasBoundScreen;

	/**
	 * Until this is set, setPreferenceScreen queues no bind, because onActivityCreated does the
	 * first binding itself.
	 */
	private boolean isActivityCreated;

	ListView listView;

	private Handler handler = new FragmentHandler(this);

	private final Runnable bindRunnable = new FocusRunnable(this);

	/**
	 * inflateFromResource is looked up with getMethod, which finds only public methods; it merges
	 * the resource into root and returns null on any reflective failure.
	 */
	private PreferenceScreen inflateScreen(Context context, int res, PreferenceScreen root) {
		try {
			Method method = PreferenceManager.class.getMethod("inflateFromResource", Context.class, int.class,
					PreferenceScreen.class);
			return (PreferenceScreen) method.invoke(preferenceManager, context, res, root);
		} catch (Exception e) {
		}
		return null;
	}

	private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityResult", int.class, int.class,
					Intent.class);
			method.setAccessible(true);
			method.invoke(preferenceManager, requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the manager's own boolean result, or false when reflection fails, so a failed call
	 * never marks the screen as bound.
	 */
	private boolean setPreferenceScreenInternal(PreferenceScreen preferenceScreen) {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("setPreferences", PreferenceScreen.class);
			method.setAccessible(true);
			return (Boolean) method.invoke(preferenceManager, preferenceScreen);
		} catch (Exception e) {
		}
		return false;
	}

	// The listener interface is hidden, so a proxy implements it.
	private void registerTreeClickListener() {
		try {
			Class<?> cls = Class
					.forName("android.preference.PreferenceManager$OnPreferenceTreeClickListener");
			Object listener = Proxy.newProxyInstance(cls.getClassLoader(), new Class[] { cls },
					new PreferenceTreeProxy(this));
			Method method = PreferenceManager.class.getDeclaredMethod("setOnPreferenceTreeClickListener", cls);
			method.setAccessible(true);
			method.invoke(preferenceManager, listener);
		} catch (Exception e) {
		}
	}

	private void unregisterTreeClickListener() {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("setOnPreferenceTreeClickListener",
					Class.forName("android.preference.PreferenceManager$OnPreferenceTreeClickListener"));
			method.setAccessible(true);
			// The null is wrapped in an array because a bare null passed to invoke's varargs would
			// mean no arguments and fail to match the one-parameter method.
			method.invoke(preferenceManager, new Object[] { null });
		} catch (Exception e) {
		}
	}

	/**
	 * The manager is created in onCreate, so this throws when called earlier or when that
	 * reflective construction failed.
	 */
	private void ensureManager() {
		if (preferenceManager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}
	}

	/**
	 * Repeated setPreferenceScreen calls collapse into one bind while a message is still waiting.
	 */
	private void scheduleBindPreferences() {
		if (!handler.hasMessages(MSG_BIND_PREFERENCES)) {
			handler.obtainMessage(MSG_BIND_PREFERENCES).sendToTarget();
		}
	}

	final void bindPreferenceScreen() {
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		if (preferenceScreen != null) {
			preferenceScreen.bind(getListView());
		}
	}

	/**
	 * Looks the list up lazily and only once per view; it throws before the content view exists or
	 * when android.R.id.list is not a ListView, and posts bindRunnable on the first lookup.
	 */
	private void ensureListView() {
		if (listView == null) {
			View root = getView();
			if (root == null) {
				throw new IllegalStateException("Content view not yet created");
			}
			View rawListView = root.findViewById(android.R.id.list);
			if (!(rawListView instanceof ListView)) {
				throw new RuntimeException(
						"Content has view with id attribute 'android.R.id.list' that is not a ListView class");
			}
			listView = (ListView) rawListView;
			if (listView == null) {
				throw new RuntimeException("Your content must have a ListView whose id attribute is " + "'android.R.id.list'");
			}
			handler.post(bindRunnable);
		}
	}

	private void stopPreferenceManager() {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityStop");
			method.setAccessible(true);
			method.invoke(preferenceManager);
		} catch (Exception e) {
		}
	}

	private void destroyPreferenceManager() {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityDestroy");
			method.setAccessible(true);
			method.invoke(preferenceManager);
		} catch (Exception e) {
		}
	}

	private PreferenceScreen getPreferenceScreenInternal() {
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("getPreferenceScreen");
			method.setAccessible(true);
			return (PreferenceScreen) method.invoke(preferenceManager);
		} catch (Exception e) {
		}
		return null;
	}

	public Preference findPreference2(CharSequence key) {
		// Returns null instead of throwing when the manager was never created.
		return preferenceManager == null ? null : preferenceManager.findPreference(key);
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void addPreferencesFromResource(int preferencesResId) {
		ensureManager();
		// Inflating into the current screen as root makes repeated calls add to one hierarchy
		// instead of replacing it.
		setPreferenceScreen(inflateScreen(getActivity(), preferencesResId, getPreferenceScreen()));
	}

	public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
		if (setPreferenceScreenInternal(preferenceScreen) && preferenceScreen != null) {
			hasBoundScreen = true;
			if (isActivityCreated) {
				scheduleBindPreferences();
			}
		}
	}

	/**
	 * Default hook that handles no clicks; subclasses override it to react to a tapped preference.
	 */
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		return false;
	}

	public PreferenceScreen getPreferenceScreen() {
		return getPreferenceScreenInternal();
	}

	public ListView getListView() {
		ensureListView();
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A screen set before the activity existed is bound here, and state saved under
		// PREFERENCE_KEY is restored only after that screen exists.
		if (hasBoundScreen) {
			bindPreferenceScreen();
		}
		isActivityCreated = true;

		if (savedInstanceState != null) {
			Bundle container = savedInstanceState.getBundle(PREFERENCE_KEY);
			if (container != null) {
				PreferenceScreen preferenceScreen = getPreferenceScreen();
				if (preferenceScreen != null) {
					preferenceScreen.restoreHierarchyState(container);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		forwardActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The PreferenceManager constructor is not public, so it is created via reflection.
		try {
			Constructor<PreferenceManager> cst = PreferenceManager.class.getDeclaredConstructor(Context.class);
			cst.setAccessible(true);
			// On failure preferenceManager stays null, so ensureManager throws later and
			// findPreference2 returns null.
			preferenceManager = cst.newInstance(getActivity());
		} catch (Exception e) {
		}

	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout params are set by hand to fill the container
		// and centre the content.
		View view = inflater.inflate(R.layout.preference_list_fragment, null);
		LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		paramsLL.gravity = Gravity.CENTER;
		view.setLayoutParams(paramsLL);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyPreferenceManager();
	}

	@Override
	public void onDestroyView() {
		// Clears the cached list and any pending bind work so nothing binds to a destroyed view;
		// the next getListView looks the list up again.
		listView = null;
		handler.removeCallbacks(bindRunnable);
		handler.removeMessages(MSG_BIND_PREFERENCES);
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		if (preferenceScreen != null) {
			Bundle container = new Bundle();
			preferenceScreen.saveHierarchyState(container);
			outState.putBundle(PREFERENCE_KEY, container);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		registerTreeClickListener();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The listener is cleared on every stop and set again in onStart, so clicks are handled
		// only while the fragment is started.
		stopPreferenceManager();
		unregisterTreeClickListener();
	}

	public interface OnPreferenceStartFragmentCallback {
		boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref);
	}

}
