/*
 * Host-side services a plugin can call: fragment management, the action list, title and title
 * icon, the activity, the context and the navigation menu. Plugin takes its main context from
 * getContext and forwards getActivity and getNavMenu here.
 */
package com.lidroid.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.navmenu.NavMenu;

public interface PluginContainer {
    public void addFragment(Fragment fragment);
    public void removeFragment(Fragment fragment);
    public void switchContent(Fragment fragment);
    public ViewGroup getActionList();
    public Activity getActivity();
    public Context getContext();
    public NavMenu getNavMenu();
    public ImageView getTitleIcon();
    public void setTitle(String title);
    public void setTitleIcon(int resId);
    public void setTitleIcon(Drawable drawable);
}
