/*
 * Base class for an extension loaded from another package, holding two contexts: the host's (main)
 * and the plugin's own. init checks the host app's version through onVerifyVersion and, if
 * accepted, runs onCreate and then onAttach. It returns false when the check fails or the host
 * package can't be found. getLayoutInflater returns an inflater bound to the plugin context with
 * this class as its factory. The factory resolves view class names first through the host class
 * loader, then through the plugin's.
 */
package com.lidroid.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.navmenu.NavMenu;

public abstract class Plugin implements Preference.OnPreferenceClickListener, LayoutInflater.Factory {
    public static int PLUGIN_MENU_ITEM_ID_START = 1000323;
    private Context mMainContext;
    private Context mContext;
    private String mSourceDir;
    private PluginContainer mContainer;
    private boolean called = false;
    /**
     * The main context comes from the container, and context is the plugin's own context used for
     * resources and strings.
     */
    public Plugin(PluginContainer container, Context context, String sourceDir) {
        mMainContext = container.getContext();
        mContext = context;
        mContainer = container;
        mSourceDir = sourceDir;
    }
    public Activity getActivity() {
        return mContainer.getActivity();
    }
    public Context getContext() {
        return mContext;
    }
    public LayoutInflater getLayoutInflater() {
        // The clone keeps the host inflater's settings but reads resources from the plugin
        // context.
        LayoutInflater inflater = LayoutInflater.from(mMainContext).cloneInContext(mContext);
        inflater.setFactory(this);
        return inflater;
    }
    public NavMenu getNavMenu() {
        return mContainer.getNavMenu();
    }
    public PluginContainer getPluginContainer() {
        return mContainer;
    }
    public String getPreferenceName() {
        return null;
    }
    public Resources getResources() {
        return mContext.getResources();
    }
    public String getString(int id) {
        return mContext.getString(id);
    }
    public boolean hasPreference() {
        return false;
    }
    public final boolean init() {
        PackageManager pm = mMainContext.getPackageManager();
        try {
            // Reads the host's package info, not the plugin's, so onVerifyVersion sees the host
            // app's version.
            PackageInfo pi = pm.getPackageInfo(mMainContext.getPackageName(), 0);
            if (onVerifyVersion(pi.versionCode, pi.versionName)) {
                // Create must run before attach; an IllegalStateException from performCreate is
                // not caught here and propagates to the caller.
                performCreate();
                performAttach();
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
    /**
     * Called after onCreate with the container's menu and activity.
     */
    public void onAttach(NavMenu menu, Activity activity) {
    }
    public void onCreate(Context context) {
        called = true;
    }
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        Class<?> viewClazz = null;
        try {
            // The host loader is tried first, so a class present in both loaders resolves to the
            // host's copy.
            viewClazz = mMainContext.getClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
        }
        if (viewClazz == null) {
            try {
                viewClazz = mContext.getClassLoader().loadClass(name);
            } catch (ClassNotFoundException e) {
            }
        }
        View view = null;
        try {
            // A view class needs a (Context, AttributeSet) constructor; any failure yields null,
            // which leaves view creation to the inflater's default path.
            view = viewClazz == null ? null : 
                    (View)viewClazz.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (Exception e) {
        }
        return view;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
    /**
     * Receives the host app's versionCode and versionName; returning false makes init return false
     * without creating the plugin.
     */
    public boolean onVerifyVersion(int code, String name) {
        return true;
    }
    /*package*/void performAttach() {
        onAttach(mContainer.getNavMenu(), mContainer.getActivity());
    }
    /*package*/void performCreate() {
        // Clearing the flag first means only a super.onCreate call during this invocation can set
        // it, so an override that skips super fails here.
        called = false;
        onCreate(mContext);
        if (!called) {
            throw new IllegalStateException("super.onCreate not called.");
        }
    }
}
