/*
 * Collects the attributes of one group or item tag at a time while NavMenuInflater walks menu XML,
 * then adds that group or item to the target NavMenu. At a group's start tag the inflater calls
 * readGroupAttributes then addGroup, and at its end tag resetGroupAttributes. For an item it calls
 * readItemAttributes at the start tag and addItem at the end tag, so each item takes whatever
 * groupId is current when it ends.
 */
package com.lidroid.navmenu;

import android.content.res.TypedArray;
import android.util.AttributeSet;

class MenuTagBuilder {

    private static final boolean DEFAULT_GROUP_VISIBLE = true;

    private static final boolean DEFAULT_ITEM_COUNT_VISIBLE = false;

    private static final boolean DEFAULT_ENABLED = true;

    private static final int DEFAULT_GROUP_ID = 0;

    private int groupId;

    private CharSequence groupTitle;

    private boolean groupVisible;

    private boolean groupEnabled;

    private String groupKey;

    private static final int DEFAULT_ITEM_ID = 0;

    private int itemId;

    private CharSequence itemTitle;

    private int itemIconResId;

    private boolean itemCountVisible;

    private boolean itemVisible;

    private boolean itemEnabled;

    private String itemClickHandlerName;

    private NavMenu menu;

    final NavMenuInflater inflater;

    public MenuTagBuilder(NavMenuInflater inflater,NavMenu menu) {
        this.inflater = inflater;
        this.menu = menu;
        // Starting from the reset state means items that come before any group tag go to group id
        // 0.
        resetGroupAttributes();
    }

    public void resetGroupAttributes() {
        this.groupId = DEFAULT_GROUP_ID;
        this.groupTitle = null;
        this.groupVisible = DEFAULT_GROUP_VISIBLE;
        this.groupEnabled = DEFAULT_ENABLED;
    }

    public void readGroupAttributes(AttributeSet attrs) {
        // Indexes 0 to 4 are positions in StyleableResources.MenuGroup. groupKey is overwritten on
        // every read, while resetGroupAttributes leaves it as it was.
        TypedArray a = inflater.mContext.obtainStyledAttributes(attrs, StyleableResources.MenuGroup);
        groupId = a.getResourceId(1, DEFAULT_GROUP_ID);
        groupTitle = a.getText(0);
        groupVisible = a.getBoolean(2, DEFAULT_GROUP_VISIBLE);
        groupEnabled = a.getBoolean(3, DEFAULT_ENABLED);
        groupKey = a.getString(4);
        a.recycle();
    }

    public void addGroup() {
        NavMenuGroup group ;
        // Without a key, the group is added with groupId alone.
        if(groupKey != null){
             group = menu.addGroup(groupId, groupTitle,groupKey);
        }else{
             group = menu.addGroup(groupId, groupTitle);
        }
        group.setVisible(groupVisible).setEnabled(groupEnabled);
    }

    public void readItemAttributes(AttributeSet attrs) {
        TypedArray a = inflater.mContext.obtainStyledAttributes(attrs, StyleableResources.MenuItem);
        itemId = a.getResourceId(2, DEFAULT_ITEM_ID);
        itemTitle = a.getText(0);
        itemIconResId = a.getResourceId(1, 0);
        itemVisible = a.getBoolean(3, DEFAULT_GROUP_VISIBLE);
        itemCountVisible = a.getBoolean(5, DEFAULT_ITEM_COUNT_VISIBLE);
        itemEnabled = a.getBoolean(4, DEFAULT_ENABLED);
        itemClickHandlerName = a.getString(6);

        a.recycle();
    }

    public void addItem() {
        // An item always joins by groupId and never by groupKey: inside a group with id 5 it gets
        // 5, and after that group has ended it gets 0.
        NavMenuItem item = menu.addItem(groupId, itemId, itemTitle).setIcon(itemIconResId).setVisible(itemVisible)
                .setCountVisible(itemCountVisible).setEnabled(itemEnabled);

        if (itemClickHandlerName != null) {
            // The handler is looked up on the inflater's owner object right here, so a missing
            // method fails inflation with InflateException rather than failing on the first click.
            item.setOnMenuItemClickListener(new ReflectiveMenuItemClickListener(inflater.mRealOwner, itemClickHandlerName));
        }
    }
}
