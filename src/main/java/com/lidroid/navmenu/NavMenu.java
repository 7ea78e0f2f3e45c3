/*
 * Defines how a navigation menu is built and changed. Groups carry an int id and may also carry a
 * String key, and adding items, group visibility, enabling and group removal each come in an
 * int-id form and a key form. MenuTagBuilder fills a menu from XML through addGroup and addItem.
 * NavMenuView uses a NavMenuAdapter as the menu and looks clicked rows up with findItem.
 */
package com.lidroid.navmenu;

public interface NavMenu {

    NavMenuGroup addGroup(int groupId, int titleRes);

    NavMenuGroup addGroup(int groupId, int titleRes,String groupKey);

    NavMenuGroup addGroup(int groupId, int titleRes, int order);

    NavMenuGroup addGroup(int groupId, int titleRes, int order,String groupKey);

    NavMenuGroup addGroup(int groupId, CharSequence title);

    NavMenuGroup addGroup(int groupId, CharSequence title,String groupKey);

    NavMenuGroup addGroup(int groupId, CharSequence title, int order);

    NavMenuGroup addGroup(int groupId, CharSequence title, int order,String groupKey);

    NavMenuItem addItem(int groupId, int itemId, int titleRes);

    NavMenuItem addItem(String groupKey, int itemId, int titleRes);

    NavMenuItem addItem(int groupId, int itemId, int titleRes, int order);

    NavMenuItem addItem(String groupKey, int itemId, int titleRes, int order);

    NavMenuItem addItem(int groupId, int itemId, CharSequence title);

    NavMenuItem addItem(String groupKey, int itemId, CharSequence title);

    NavMenuItem addItem(int groupId, int itemId, CharSequence title, int order);

    NavMenuItem addItem(String groupKey, int itemId, CharSequence title, int order);

    /**
     * NavMenuView casts a non-null result to MenuItemImpl, so the implementation it uses must
     * return that type.
     */
    NavMenuItem findItem(int id);

    void clear();

    void setGroupVisible(int group, boolean visible);

    void setGroupVisible(String group, boolean visible);

    void setGroupEnabled(int group, boolean enabled);

    void setGroupEnabled(String group, boolean enabled);

    void removeItem(int itemId);

    void removeGroup(int groupId);

    void removeGroup(String groupKey);

    void setAllMenuItemClickListener(NavMenuItem.OnMenuItemClickListener listener);

}
