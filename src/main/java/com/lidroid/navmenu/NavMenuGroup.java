/*
 * Exposes a group's id, title, visibility and enabled state; the setters return the group so calls
 * can chain, as MenuTagBuilder does.
 */
package com.lidroid.navmenu;

public interface NavMenuGroup {
    int getGroupId();

    boolean isVisible();

    NavMenuGroup setTitle(int title);

    NavMenuGroup setTitle(CharSequence title);

    NavMenuGroup setEnabled(boolean enabled);

    boolean isEnabled();

    NavMenuGroup setVisible(boolean visible);

    CharSequence getTitle();
}
