/*
 * Describes one menu entry: its ids, icon, title, enabled and visible flags, a count with its own
 * visibility flag, and a click listener. The setters return the item so calls can chain, as
 * MenuTagBuilder does.
 */
package com.lidroid.navmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface NavMenuItem {

    int getItemId();

    int getGroupId();

    Drawable getIcon();

    NavMenuItem setIcon(Drawable icon);

    NavMenuItem setIcon(int iconRes);

    NavMenuItem setCountVisible(boolean visible);

    boolean isCountVisible();

    CharSequence getTitle();

    NavMenuItem setTitle(CharSequence title);

    NavMenuItem setTitle(int title);

    NavMenuItem setEnabled(boolean enabled);

    boolean isEnabled();

    boolean isVisible();

    NavMenuItem setVisible(boolean visible);

    NavMenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener);

    void setCount(int count);

    int getCount();

    Context getContext();

    NavMenu getNavMenu();

    public static interface OnMenuItemClickListener {

        /**
         * ReflectiveMenuItemClickListener returns true here when its handler method's return type
         * is not boolean.
         */
        boolean onMenuItemClick(NavMenuItem item);

    }

}
