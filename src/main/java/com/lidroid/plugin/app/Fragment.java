/*
 * Base fragment for plugin screens that routes layout and menu inflation through the owning
 * plugin's context. setPlugin must be called before the fragment inflates its views or uses the
 * plugin accessors. Otherwise those paths dereference a null plugin. Subclasses add menu items
 * through the FragmentMenuInflater overload instead of the final framework callback.
 */
package com.lidroid.plugin.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lidroid.plugin.Plugin;

public abstract class Fragment extends SherlockFragment {
    private Plugin mPlugin;
    private FragmentMenuInflater mMenuInflater;
    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // Uses the plugin's inflater, so layouts and their custom views resolve from the plugin
        // package.
        return mPlugin.getLayoutInflater();
    }
    public Plugin getPlugin() {
        return mPlugin;
    }
    public Context getPluginContext() {
        return mPlugin.getContext();
    }
    public FragmentMenuInflater getPluginMenuInflater() {
        // Created once per fragment on first use and reused after that.
        if (mMenuInflater == null) {
            mMenuInflater = new FragmentMenuInflater(getPluginContext());
        }
        return mMenuInflater;
    }
    public Resources getPluginResources() {
        return getPluginContext().getResources();
    }
    public String getPluginString(int id) {
        return getPluginContext().getString(id);
    }
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        onCreateOptionsMenu(menu, getPluginMenuInflater());
    }
    public void onCreateOptionsMenu(Menu menu, FragmentMenuInflater inflater) {
    }
    public void setPlugin(Plugin plugin) {
        mPlugin = plugin;
    }
}
