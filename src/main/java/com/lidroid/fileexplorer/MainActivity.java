/*
 * Hosts the file explorer's main screen. onCreate builds a MenuDrawer that holds the navigation
 * MenuView and a secondary, swipe-dismissable list of file transfer tasks. It also installs a
 * custom action bar title, registers storage and file-state receivers, loads plugins and binds
 * FileService. Navigation clicks, intent processors and the initial storage lookup all end in
 * switchContent, which replaces the fragment in R.id.container or only stores it when isMenuOpen()
 * is true. The service binder arrives asynchronously and feeds the task adapter; progress
 * callbacks are posted back through the main-thread handler.
 */
package com.lidroid.fileexplorer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.Preference;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.adapter.TaskListAdapter;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.http.LidroidHttpd;
import com.lidroid.fileexplorer.model.ApkDir;
import com.lidroid.fileexplorer.model.DocumentDir;
import com.lidroid.fileexplorer.model.FavoriteDir;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.model.ImageDir;
import com.lidroid.fileexplorer.model.MusicDir;
import com.lidroid.fileexplorer.model.SystemFile;
import com.lidroid.fileexplorer.model.VideoDir;
import com.lidroid.fileexplorer.model.ZipDir;
import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.fileexplorer.service.FileServiceBinder;
import com.lidroid.fileexplorer.service.FileTransferTask;
import com.lidroid.fileexplorer.util.EventBus;
import com.lidroid.fileexplorer.util.IntentProcessorUtil;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.util.RootCommand;
import com.lidroid.fileexplorer.util.SdcardUtils;
import com.lidroid.fileexplorer.util.Stat;
import com.lidroid.fileexplorer.util.SuCommand;
import com.lidroid.fileexplorer.view.AnimatedAbsoluteLayout;
import com.lidroid.fileexplorer.view.MenuView;
import com.lidroid.fileexplorer.widget.ActionListView;
import com.lidroid.fileexplorer.widget.BreadcrumbView;
import com.lidroid.fileexplorer.widget.SwipDismissList;
import com.lidroid.fileexplorer.widget.SwipDismissList$DismissCallback;
import com.lidroid.navmenu.NavMenu;
import com.lidroid.navmenu.NavMenuItem;
import com.lidroid.plugin.Plugin;
import com.lidroid.plugin.PluginContainer;
import com.lidroid.plugin.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

public class MainActivity extends FullscreenActivity implements ServiceConnection, ActionBarTitle, FileService.Listener,
		SwipDismissList$DismissCallback, NavMenuItem.OnMenuItemClickListener, PluginContainer {
	static {
		// Runs once when the class is initialized, so the library's native code is bound before
		// any instance calls the native init method.
		System.loadLibrary("lidroid-ui");
	}

	/**
	 * Created and registered in registerStorageReceiver; onDestroy unregisters it.
	 */
	private MediaMountReceiver mediaMountReceiver;

	/**
	 * Last fragment given to switchContent, recorded even when the switch is only pending; onKeyUp
	 * offers it the menu key when it implements KeyListener.
	 */
	Fragment currentFragment;

	public MenuDrawer menuDrawer;

	MenuView menuView;

	/**
	 * Null until onServiceConnected runs after the asynchronous bind in onCreate, and reset to
	 * null on disconnect; handleBack and onDismiss call into it directly.
	 */
	FileServiceBinder serviceBinder;

	private LinearLayout titleBar;
	public TextView titleText;
	public ImageView titleIcon;
	public ActionListView actionList;
	public BreadcrumbView breadcrumbView;
	private SharedPreferences prefs;
	/**
	 * Set true only by switchContent when isMenuOpen() is true; nothing in this class clears it.
	 */
	boolean pendingContentSwitch = false;
	/**
	 * Built during field initialization, which happens on the main thread for an activity, so
	 * runnables posted to it run on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Counts consecutive empty storage lookups in openInitialContent; it is reset to 0 on success
	 * or after the second failure.
	 */
	private int mountAttempts = 0;

	/**
	 * Filled by loadPlugins with plugins whose init succeeded; pluginPreferences holds one entry
	 * for each such plugin that reports a preference, and is handed to SettingsFragment.
	 */
	List<Plugin> plugins = new ArrayList<Plugin>();
	List<Preference> pluginPreferences = new ArrayList<Preference>();
	/**
	 * Created without a service; onServiceConnected supplies the binder later.
	 */
	TaskListAdapter taskAdapter;

	public native void init(int m);

	public void closeMenu() {
		menuDrawer.j();
	}

	private void bindFileService(ServiceConnection conn) {
		bindService(new Intent(this, FileService.class), conn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Only files that exist are handed to a new MediaScanTask; missing ones are ignored.
	 */
	void scanFile(File file) {
		if (file.exists()) {
			new MediaScanTask(this).execute(file);
		}
	}

	// Peeks the given drawer once; the shown state is remembered in the preferences.
	private void peekDrawer(boolean left) {
		// The key is peekDrawerLeft or peekDrawerRight and defaults to true, so the first call
		// peeks and stores false, and every later call for that side does nothing.
		final String pref = "peekDrawer" + (left ? "Left" : "Right");
		if (prefs.getBoolean(pref, true)) {
			menuDrawer.a(left ? 9 : 10, 0L, 500L);
			prefs.edit().putBoolean(pref, false).commit();
		}
	}

	private void registerStorageReceiver() {
		mediaMountReceiver = new MediaMountReceiver(this);
		IntentFilter iF = new IntentFilter();
		iF.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		iF.addAction(Intent.ACTION_MEDIA_MOUNTED);
		// Media mount broadcasts carry a file: URI, so without this data scheme the filter would
		// match none of them.
		iF.addDataScheme("file");
		registerReceiver(mediaMountReceiver, iF);
	}

	private void registerFileStateReceiver() {
		IntentFilter f = new IntentFilter();
		// Custom action string; fileStateReceiver receives it, and onDestroy unregisters it.
		f.addAction("com.lidroid.fileexplorer.service.FileService.ACTION_STATE");
		registerReceiver(fileStateReceiver, f);

	}

	final void registerSdcards() {
		// Each path SdcardUtils reports is appended to the shared storage list; openInitialContent
		// clears that list before calling this again, so the rescan does not stack on old entries.
		List<String> l = SdcardUtils.getSdcards(this);
		for (String sdcard : l) {
			PluginRegistryApp.addStoragePath(sdcard);
		}
	}

	private void setupMenuDrawer() {
		MainContentManager.getInstance().setActivity(this);
		if (Build.VERSION.SDK_INT >= 11) {
			// The animation preference is applied only on API 11 and later; earlier versions keep
			// the drawer defaults.
			applyAnimationPref(PersistenceUtil.getAnimationCategory(this));
		}
		menuView = (MenuView) LayoutInflater.from(this).inflate(R.layout.menu_frame, null);
		menuView.setMenuItemClickListener(this);
		menuDrawer.setMenuView(menuView);
		menuDrawer.setMenuSize((int) getResources().getDimensionPixelSize(R.dimen.menu_size));
		menuDrawer.setTouchMode(3);
		menuDrawer.setOnDrawerStateChangeListener(drawerStateListener);
		// The shadow background is set only when the menu container has a parent, since getParent
		// can return null.
		View dropShadow = (View) menuDrawer.getMenuContainer().getParent();
		if (dropShadow != null) {
			dropShadow.setBackgroundResource(R.drawable.mdswipe_9patch_drawer_shdow);
		}

		// The task list becomes the secondary menu; its adapter starts without a service and is
		// wired to the binder in onServiceConnected.
		ViewGroup task_list = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.task_list, null);
		menuDrawer.setSecondaryMenuView(task_list);
		menuDrawer.setScrollDetector(new MainDrawerTouchFilter(this));

		// An AnimatedAbsoluteLayout with a fixed id is laid over the drawer content through the
		// mdContentOverlay group.
		AnimatedAbsoluteLayout layout = new AnimatedAbsoluteLayout(this);
		layout.setId(R.id.animatedAbsoluteLayout);
		ViewGroup contentLayout = (ViewGroup) menuDrawer.findViewById(R.id.mdContentOverlay);
		contentLayout.addView(layout);

		ListView taskList = (ListView) task_list.findViewById(R.id.task_list);
		taskList.setEmptyView(task_list.findViewById(R.id.task_list_empty));
		taskAdapter = new TaskListAdapter(this, null);
		taskList.setAdapter(taskAdapter);
		// Swipes on the task list are reported to onDismiss through this callback.
		SwipDismissList listener = new SwipDismissList(taskList);
		listener.setDismissCallback(this);
	}

	/**
	 * Built at field initialization with this activity, so it exists before setupMenuDrawer
	 * registers it.
	 */
	private net.simonvt.menudrawer.v drawerStateListener = new DrawerStateListener(this);

	// Opens the first storage; if none is known, rescans once before showing the storage list.
	private void openInitialContent() {
		List<String> l = PluginRegistryApp.getStoragePaths();
		if (l.size() > 0) {
			mountAttempts = 0;
			// If the first path cannot be opened, the FileOpenException leaves the current content
			// unchanged, with mountAttempts already back at 0.
			try {
				FileNormal root = new FileNormal(getActivity(), l.get(0));
				FileFragment f = new FileFragment();
				f.setRoot(root);
				switchContent(f);
			} catch (FileOpenException e) {
			}
		} else {
			// Trace with no storage: the first call sets mountAttempts to 1, clears the list,
			// re-registers SD cards and recurses; if the list is still empty, the nested call
			// reaches 2, resets to 0 and shows SdcardFragment, so recursion stops after one retry.
			mountAttempts++;
			if (mountAttempts == 1) {
				PluginRegistryApp.getStoragePaths().clear();
				registerSdcards();
				openInitialContent();
			} else {
				mountAttempts = 0;
				switchContent(new SdcardFragment());
			}
		}
	}

	private void loadPlugins() {
		// Both lists are cleared first, so a repeated call rebuilds them rather than appending
		// duplicates.
		pluginPreferences.clear();
		plugins.clear();
		for (PluginInfo info : PluginRegistryApp.getPlugins()) {
			try {
				// A plugin whose init returns false gets a toast and is left out of both lists;
				// any exception during instantiation or setup gives a different toast and also
				// skips that plugin.
				Plugin p = info.instantiate(this, this);
				if (!p.init()) {
					Toast.makeText(this, getString(R.string.plugin_init_failed, info.getName()), Toast.LENGTH_SHORT)
							.show();
					continue;
				}
				if (p.hasPreference()) {
					// The plugin itself serves as the click listener of its settings entry.
					Preference preference = new Preference(this);
					preference.setTitle(p.getPreferenceName());
					preference.setOnPreferenceClickListener(p);
					pluginPreferences.add(preference);
				}
				plugins.add(p);
			} catch (Exception e) {
				Toast.makeText(this, getString(R.string.plugin_instantiate_failed, info.getName()), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	private void setupActionBar() {
		titleBar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.title_bar, null);
		breadcrumbView = (BreadcrumbView) titleBar.findViewById(R.id.breadcrumb);
		titleText = (TextView) titleBar.findViewById(R.id.title);
		titleIcon = (ImageView) titleBar.findViewById(R.id.title_icon);
		actionList = (ActionListView) titleBar.findViewById(R.id.actionListView);
		// The custom title bar fills the width and takes the place of the home, title and logo
		// display.
		com.actionbarsherlock.app.ActionBar.LayoutParams params = new com.actionbarsherlock.app.ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getSupportActionBar().setCustomView(titleBar, params);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
	}

	@Override
	public void addFragment(Fragment f) {
		// Adds on top of whatever the container already holds, unlike switchContent, which
		// replaces it; no back stack entry is made.
		getSupportFragmentManager().beginTransaction().add(R.id.container, f).commit();
	}

	/**
	 * Screens are replaced without a back stack, so this is true only if one was added.
	 */
	public boolean hasBackStack() {
		return getSupportFragmentManager().getBackStackEntryCount() > 0;
	}

	/**
	 * Goes back to the first screen of the back stack.
	 */
	public void resetContent() {
		// Passing null with the inclusive flag pops every back stack entry.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	public void refreshMenu() {
		menuDrawer.m();
	}

	public boolean isMenuOpen() {
		return menuDrawer.b();
	}

	/**
	 * If isMenuOpen() is true, a first press only shows close_hint. A second press within the
	 * window goes to the superclass back handling, after a toast when the service still has tasks.
	 * If isMenuOpen() is false, closeMenu is called instead.
	 */
	public void handleBack() {
		if (isMenuOpen())
			if (!checkBackPress()) {
				if (serviceBinder.getTasks().size() > 0) {
					Toast.makeText(this, R.string.service_running_hint, Toast.LENGTH_SHORT).show();
				}
				super.onBackPressed();
			} else {
				Toast.makeText(this, R.string.close_hint, Toast.LENGTH_SHORT).show();
			}
		else {
			closeMenu();
		}
	}

	@Override
	public ActionListView getActionList() {
		return actionList;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public BreadcrumbView getCreadcrumbView() {
		return breadcrumbView;
	}

	@Override
	public NavMenu getNavMenu() {
		return menuView.getNavMenuView().getNavMenu();
	}

	@Override
	public ImageView getTitleIcon() {
		return titleIcon;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 with RESULT_OK peeks the right drawer, which happens only while its
		// preference is still unset; every other result goes to the superclass.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			peekDrawer(false);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		boolean callSuper = true;
		// The fragment currently in the container gets the first chance: if it implements Backable
		// and back() returns true, handling stops there.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if (null != fragment && fragment instanceof Backable) {
			callSuper = !((Backable) fragment).back();
		}
		if (callSuper) {
			handleBack();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A registered screen listener hears of the change before the drawer is updated.
		if (null != screenChangedListener)
			screenChangedListener.onScreenChanged(newConfig);
		menuDrawer.m();
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// If the superclass setup throws, the flag is cleared so the check below routes to
		// SplashActivity.
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			PluginRegistryApp.enabled = false;
		}
		// When the flag is false, the splash screen is launched and this instance finishes before
		// any receiver is registered or service bound; onDestroy copes with that through its try
		// block.
		if (PluginRegistryApp.enabled == false) {
			startActivity(new Intent(this, SplashActivity.class));
			finish();
			return;
		}
		// Clearing the flag means the next onCreate of this activity goes to SplashActivity unless
		// something sets it back to true first.
		PluginRegistryApp.enabled = false;
		prefs = getSharedPreferences("settings", MODE_PRIVATE);
		// Processors are registered before the incoming intent is checked for a processor_key that
		// selects one of them.
		IntentProcessorUtil.registerProcessor(IntentProcessorUtil.ProcessorKeys.FTP.name(), new FtpIntentProcessor(this));
		IntentProcessorUtil.registerProcessor("startPath", new FileFragmentProcessor(this));
		IntentProcessorUtil.registerProcessor(IntentProcessorUtil.ProcessorKeys.SETTTING.name(), new SettingsFragmentProcessor(this));
		IntentProcessorUtil.registerProcessor(IntentProcessorUtil.ProcessorKeys.PLUGIN.name(), new PluginListProcessor(this));
		// Window features must be requested before any content view is set, so this precedes
		// setMenuContentView.
		requestWindowFeature(5L);
		menuDrawer = MenuDrawer.a(this, 1, net.simonvt.menudrawer.z.LEFT_RIGHT);

		// setupMenuDrawer and setupActionBar both need the menuDrawer just created, and onResume
		// later relies on titleIcon from setupActionBar.
		setupMenuDrawer();
		setupActionBar();

		registerStorageReceiver();
		registerFileStateReceiver();
		setMenuContentView(R.layout.content_frame);
		EventBus.getDefault().safeRegister(this);

		loadPlugins();

		setSupportProgressBarIndeterminateVisibility(false);
		// Binding is asynchronous, so serviceBinder is still null while the initial content below
		// is opened.
		bindFileService(this);
		// An intent naming a registered processor is handed to that processor instead of opening
		// the first storage; a missing or unknown key falls back to openInitialContent.
		String key = getIntent().getStringExtra("processor_key");
		if (key != null && IntentProcessorUtil.contains(key)) {
			IntentProcessorUtil.get(key).process(getIntent());
		} else
			openInitialContent();

		peekDrawer(true);
	}

	@Override
	protected void onDestroy() {
		// Every step runs inside one try block, so an exception (for example, unbinding a service
		// the splash path never bound) silently skips the remaining steps.
		try {
			super.onDestroy();
			stopService(new Intent(this, LidroidHttpd.class));
			unbindService(this);
			stopService(new Intent(this, FileService.class));
			unregisterReceiver(mediaMountReceiver);
			unregisterReceiver(fileStateReceiver);
			RootCommand.exit();
			SuCommand.getInstance().exit();
		} catch (Exception e) {
		}
	}

	@Override
	public void onDismiss(ListView arg0, int arg1) {
		// A position without a task is treated as the tutorial row: it is dismissed with a toast
		// and no service call.
		FileTransferTask task = taskAdapter.getTaskAt(arg1);
		if (task == null) {
			taskAdapter.dismissTutorial();
			Toast.makeText(this, R.string.task_approved, Toast.LENGTH_SHORT).show();
			return;
		}
		// The list is refreshed only if the service reports the task as cancelled.
		if (serviceBinder.cancelTask(task)) {
			taskAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the menu key is handled here, and it always reports true; other keys go to the
		// superclass.
		boolean retVal = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			boolean callSuper = true;
			// A current fragment that implements KeyListener and returns true keeps the drawer
			// untouched.
			if (currentFragment instanceof KeyListener) {
				callSuper = !((KeyListener) currentFragment).onKeyDown(keyCode);
			}
			if (callSuper) {
				if (!menuDrawer.b())
					menuDrawer.j();
				else
					menuDrawer.m();
			}
			break;
		default:
			retVal = super.onKeyUp(keyCode, event);
		}
		return retVal;
	}

	@Override
	public boolean onMenuItemClick(NavMenuItem menuItem) {
		// Each known id builds a fragment, gives it its model root when it takes one, and passes
		// it to switchContent; an unknown id switches nothing but is still posted and reported as
		// handled.
		int itemId = menuItem.getItemId();
		if (itemId == R.id.menu_music) {
			SearchResultFragment fragment = new SearchResultFragment();
			fragment.setRoot(new MusicDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_pics) {
			GridFileFragment fragment = new GridFileFragment();
			fragment.setRoot(new ImageDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId >= MenuView.STORAGE_ID_BASE && itemId < MenuView.STORAGE_ID_BASE + MenuView.MAX_STORAGES) {
			// storage entries use ids offset from STORAGE_ID_BASE by their index
			String path = PluginRegistryApp.getStoragePaths().get(itemId - MenuView.STORAGE_ID_BASE);
			// For example, id STORAGE_ID_BASE + 1 opens a FileFragment at the second stored path.
			FileFragment fragment = new FileFragment();
			fragment.setStartPath(path);
			switchContent(fragment);
		} else if (itemId == R.id.menu_favorite) {
			FavoriteFileFragment fragment = new FavoriteFileFragment();
			fragment.setRoot(new FavoriteDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_videos) {
			SearchResultFragment fragment = new SearchResultFragment();
			fragment.setRoot(new VideoDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_doc) {
			SearchResultFragment fragment = new SearchResultFragment();
			fragment.setRoot(new DocumentDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_zip) {
			BackableFileFragment fragment = new BackableFileFragment();
			fragment.setRoot(new ZipDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_apk) {
			ApkManagerFragment fragment = new ApkManagerFragment();
			fragment.setRoot(new ApkDir(getApplicationContext()));
			switchContent(fragment);
		} else if (itemId == R.id.menu_storage) {
			switchContent(new StorageFragment());
		} else if (itemId == R.id.menu_root) {
			// The root view opens only if SuCommand starts; a FileOpenException on / leaves the
			// content as it was.
			if (SuCommand.getInstance().start(this)) {
				SelectionMenuFragment f = new SelectionMenuFragment();
				try {
					f.setRoot(new SystemFile(this, "/"));
					switchContent(f);
				} catch (FileOpenException e) {
				}
			}
		} else if (itemId == R.id.menu_ftp) {
			switchContent(new FtpFragment());
		} else if (itemId == R.id.menu_cloud) {
			switchContent(new CloudListFragment());
		} else if (itemId == R.id.menu_settings) {
			// Settings receive the plugin preference entries collected by loadPlugins.
			SettingsFragment settingsFragment = new SettingsFragment();
			settingsFragment.setPluginPreferences(pluginPreferences);
			switchContent(settingsFragment);
		} else if (itemId == R.id.menu_plugins) {
			switchContent(new PluginListFragment());
		}
		// Every click is posted on the EventBus afterwards, with failures ignored, and the method
		// returns true in all cases.
		try {
			EventBus.getDefault().post("onEventMenuItemClicked", menuItem);
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Stat.onPause(this);
	}

	@Override
	public void onProgressUpdate() {
		// Posting through the main-thread handler runs the adapter refresh on the UI thread,
		// whatever thread reports the progress.
		handler.post(new AdapterRefreshRunnable(this));
	}

	@Override
	protected void onResume() {
		// The title icon listener is reinstalled on each resume; titleIcon exists because onCreate
		// ran setupActionBar.
		titleIcon.setOnClickListener(new BackPressClickListener(this));
		super.onResume();
		Stat.onResume(this);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds for the binder FileService returns to this process; the same binder then
		// feeds the task adapter and reports progress to this listener.
		serviceBinder = (FileServiceBinder) service;
		taskAdapter.setTaskService(serviceBinder);
		serviceBinder.setListener(this);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		serviceBinder = null;
	}

	@Override
	public void removeFragment(Fragment f) {
		getSupportFragmentManager().beginTransaction().remove(f).commit();
	}

	@Override
	public void setBreadcrumb(FileBase c) {
		// The breadcrumb and the title text are never visible together; setTitle reverses these
		// visibilities.
		breadcrumbView.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		breadcrumbView.changeBreadcrumbPath(c, false);
	}

	public void setMenuContentView(int layoutResId) {
		menuDrawer.setContentView(layoutResId);
	}

	@Override
	public void setTitle(int resId) {
		// Resolves the string and defers to setTitle(String), which also swaps the breadcrumb for
		// the title text.
		setTitle(getString(resId));
	}

	@Override
	public void setTitle(String s) {
		titleText.setText(s);
		titleText.setVisibility(View.VISIBLE);
		breadcrumbView.setVisibility(View.GONE);
	}

	@Override
	public void setTitleIcon(int resId) {
		titleIcon.setImageDrawable(getResources().getDrawable(resId));
	}

	@Override
	public void setTitleIcon(Drawable drawable) {
		titleIcon.setImageDrawable(drawable);
	}

	@Override
	public void switchContent(final Fragment f) {
		// Progress indicators are cleared on every switch, pending or not.
		setProgressBarIndeterminateVisibility(false);
		setProgressBarVisibility(false);
		// The transaction adds no back stack entry, so switches made here leave hasBackStack
		// false.
		if (!isMenuOpen()) {
			currentFragment = f;
			getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commit();
		} else {
			// the fragment is shown once the drawer has closed
			pendingContentSwitch = true;
			currentFragment = f;
			menuDrawer.c(true);
		}
	}

	/**
	 * Initialized with the other fields before onCreate, so it is ready when
	 * registerFileStateReceiver runs.
	 */
	private BroadcastReceiver fileStateReceiver = new FileStateReceiver(this);

	public void onEventPluginFound(PluginInfo info) {
		Toast.makeText(this, "Find new Plugin: " + info.getName(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Move enables translations; zoom installs a scale transformer and leaves translations as they
	 * were; null or animation_no disables them; any other value changes nothing.
	 */
	public void applyAnimationPref(String val) {
		if (val != null && val.equals("animation_move")) {
			menuDrawer.setUseTanslations(true);
		} else if (val != null && val.equals("animation_zoom")) {
			menuDrawer.setBehindCanvasTransformer(new DrawerScaleTransformer(this));
		} else if (val == null || val.equals("animation_no"))
			menuDrawer.setUseTanslations(false);

	}

	/**
	 * Only one listener is kept: a later call replaces it, and null stops forwarding from
	 * onConfigurationChanged.
	 */
	public OnScreenChangedListener screenChangedListener;

	public void setOnScreenChangedListener(OnScreenChangedListener l) {
		screenChangedListener = l;
	}

	/**
	 * Posted by checkBackPress with a five second delay, and removed again when the second press
	 * arrives.
	 */
	private Runnable enableFlagRunnable = new EnableFlagRunnable(this);
	boolean backPressReady = true;

	// The first press arms a five second window; a second press within it returns false.
	private boolean checkBackPress() {
		if (backPressReady) {
			backPressReady = false;
			handler.postDelayed(enableFlagRunnable, 5000);
			return true;
		} else {
			handler.removeCallbacks(enableFlagRunnable);
			return false;
		}
	}

	/**
	 * Returning true from onKeyDown consumes the menu key; onKeyUp calls it with the key code when
	 * the key is released.
	 */
	public interface KeyListener {
		boolean onKeyDown(int keyCode);
	}

	/**
	 * Receives each configuration change this activity handles, before the drawer is updated.
	 */
	public interface OnScreenChangedListener {
		void onScreenChanged(Configuration newConfig);
	}
}
