/*
 * Builds a sectioned navigation menu in which groups become section headers and their items become
 * rows, with the adapter itself serving as the NavMenu that callers build and edit. State lives in
 * three structures: the ordered group list, where each entry holds its own ordered items, an
 * item-id lookup, and a name-to-group map used by the String overloads. Every position query
 * counts only visible groups and visible items, so hiding a group or item shifts the positions of
 * those after it. Mutations end in notifyDataSetChanged so the list rebinds.
 */
package com.lidroid.navmenu.impl;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.navmenu.LayoutResources;
import com.lidroid.navmenu.NavMenu;
import com.lidroid.navmenu.NavMenuGroup;
import com.lidroid.navmenu.NavMenuItem;
import com.lidroid.navmenu.NavMenuItem.OnMenuItemClickListener;
import com.lidroid.navmenu.ViewIdResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import widget.list.section.adapter.SectionedListAdapter;

public class NavMenuAdapter extends SectionedListAdapter implements NavMenu {
	private final static String TAG = "NavMenuAdapter";

	private Context context;
	/**
	 * Display order of groups; hidden entries stay in the list and are skipped when positions are
	 * counted.
	 */
	private List<MenuGroupEntry> groups;
	/**
	 * Items keyed by item id across all groups; addItem checks it to return an existing item
	 * instead of adding a second one with the same id.
	 */
	private SparseArray<NavMenuItem> items;
	/**
	 * Filled only by the addGroup overloads that take a name. removeGroup by id leaves the name
	 * entry in place.
	 */
	private HashMap<String, NavMenuGroup> groupsByName;

	private int headerLayoutRes;
	private int itemLayoutRes;

	public NavMenuAdapter(Context cxt) {
		this.context = cxt;
		groups = new ArrayList<MenuGroupEntry>();
		items = new SparseArray<NavMenuItem>();
		groupsByName = new HashMap<String, NavMenuGroup>();

		headerLayoutRes = LayoutResources.navmenu_header;
		itemLayoutRes = LayoutResources.navmenu_item;
	}

	/**
	 * 通过分组名查找分组
	 * 
	 * @param groupName
	 * @return
	 */
	private NavMenuGroup findGroup(String groupName) {
		// An unknown name gives null, which every String overload treats as doing nothing or
		// returns as its result.
		if (groupsByName.containsKey(groupName)) {
			return groupsByName.get(groupName);
		}
		return null;
	}

	/**
	 * 加入分组，以分组名为键
	 * 
	 * @param groupName
	 * @param group
	 */
	private void putGroup(String groupName, NavMenuGroup group) {
		groupsByName.put(groupName, group);
	}

	/**
	 * 获取可见分组
	 * 
	 * @param groupPosition
	 * @return
	 */
	private NavMenuGroup findVisibleGroup(int groupPosition) {
		// The counter starts at -1 so the first visible group is position 0. Example: groups A
		// (visible), B (hidden), C (visible); position 0 returns A, and position 1 skips B and
		// returns C.
		int currentPosition = -1;
		for (MenuGroupEntry menuGroupEntry : groups) {
			if (menuGroupEntry.group.isVisible()) {
				currentPosition++;
			}
			if (currentPosition == groupPosition) {
				return menuGroupEntry.group;
			}
		}
		return null;
	}

	/**
	 * 获取可见的分组数
	 * 
	 * @return
	 */
	@Override
	public int getSectionCount() {
		// For the groups A, hidden B and C this returns 2.
		int size = 0;
		for (MenuGroupEntry menuGroupEntry : groups) {
			if (menuGroupEntry.group.isVisible()) {
				size++;
			}
		}
		return size;
	}

	/**
	 * 获取可见的分组下子Item数目
	 * 
	 * @param groupPosition
	 * @return
	 */
	@Override
	public int getCountForSection(int groupPosition) {
		// Because of the short-circuit ||, the increment runs only for visible groups, so
		// positions match findVisibleGroup. Only the matched group's visible items are counted,
		// and an out-of-range position gives 0.
		int currentPosition = -1;
		for (MenuGroupEntry menuGroupEntry : groups) {
			if (!menuGroupEntry.group.isVisible()
					|| ++currentPosition != groupPosition) {
				continue;
			}
			int size = 0;
			for (NavMenuItem menuItem : menuGroupEntry.items) {
				if (menuItem.isVisible()) {
					size++;
				}
			}
			return size;
		}
		return 0;
	}

	/**
	 * 获取分组下Item View
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getItemView(int groupPosition, int childPosition, View convertView,
			ViewGroup parent) {
		NavListItem listItem;
		// A new row is inflated and its NavListItem stored in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					itemLayoutRes, null);
			listItem = (NavListItem) convertView
					.findViewById(ViewIdResources.item);
			convertView.setTag(listItem);
		} else {
			listItem = (NavListItem) convertView.getTag();
		}
		// Maps the visible positions to an item; a position with no visible item gives null.
		NavMenuItem menuItem = (NavMenuItem) getItem(groupPosition,
				childPosition);
		if (listItem != null && menuItem != null) {
			listItem.setTitle(menuItem.getTitle());
			listItem.setIcon(menuItem.getIcon());
		}
		// Count and badge visibility are set on every bind because a recycled row still shows the
		// previous item's values.
		listItem.setCount(menuItem.getCount());
		if (menuItem.isCountVisible()) {
			listItem.showCount();
		} else {
			listItem.hideCount();
		}
		return convertView;
	}

	/**
	 * 获取分组View
	 * 
	 * @param groupPosition
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getSectionHeaderView(int groupPosition, View convertView, ViewGroup parent) {
		TextView title;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					headerLayoutRes, null);
			title = (TextView) convertView
					.findViewById(ViewIdResources.title);
			convertView.setTag(title);
		} else {
			title = (TextView) convertView.getTag();
		}
		// When no visible group has this position, the exception from the null lookup is caught
		// and the header keeps the text it already had.
		try {
		    title.setText(findVisibleGroup(groupPosition).getTitle());
		} catch (Exception e) {
		}
		return convertView;
	}

	/**
	 * Replaces both layouts and asks the list to rebind.
	 */
	public void setLayoutRes(int headerLayoutRes, int itemLayoutRes) {
		this.headerLayoutRes = headerLayoutRes;
		this.itemLayoutRes = itemLayoutRes;
		this.notifyDataSetChanged();
	}

	/**
	 * 添加分组
	 * 
	 * @param groupId
	 * @param titleRes
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, int titleRes) {
		// Order -1 appends the group after all the others.
		return addGroup(groupId, titleRes, -1);
	}

	/**
	 * 添加分组,指定位置
	 * 
	 * @param groupId
	 * @param titleRes
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, int titleRes, int order) {
		return addGroup(groupId, context.getResources().getText(titleRes),
				order);
	}

	/**
	 * 添加分组，指定保存为分组名
	 * 
	 * @param groupId
	 * @param titleRes
	 * @param order
	 * @param groupName
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, int titleRes, int order,
			String groupName) {
		// The name is mapped after the group is added. Reusing a name replaces the earlier
		// mapping, while the earlier group stays in the menu.
		NavMenuGroup group = addGroup(groupId, titleRes, order);
		putGroup(groupName, group);
		return group;
	}

	/**
	 * 添加分组，指定保存为分组名
	 * 
	 * @param groupId
	 * @param titleRes
	 * @param groupName
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, int titleRes, String groupName) {
		NavMenuGroup group = addGroup(groupId, titleRes);
		putGroup(groupName, group);
		return group;
	}

	/**
	 * 添加分组
	 * 
	 * @param groupId
	 * @param title
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, CharSequence title) {
		return addGroup(groupId, title, -1);
	}

	/**
	 * 添加分组,指定位置
	 * 
	 * @param groupId
	 * @param title
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, CharSequence title, int order) {
		// Every addGroup overload ends here. A negative order appends. Any other order is an index
		// into all groups, hidden ones included, so 0 puts the group first, and an order above the
		// group count throws from ArrayList.add. Group ids are not checked for duplicates, and
		// later lookups by id find the first match.
		MenuGroupEntry entry = new MenuGroupEntry(this);
		entry.group = new MenuGroupImpl(context, NavMenuAdapter.this, groupId);
		// setTitle already notifies the adapter; the call after insertion makes the list see the
		// new entry.
		entry.group.setTitle(title);
		entry.items = new ArrayList<NavMenuItem>();
		if (order < 0) {
			groups.add(entry);
		} else {
			groups.add(order, entry);
		}
		notifyDataSetChanged();
		return entry.group;
	}

	/**
	 * 添加分组，指定保存为分组名
	 * 
	 * @param groupId
	 * @param title
	 * @param order
	 * @param groupName
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, CharSequence title, int order,
			String groupName) {
		NavMenuGroup group = addGroup(groupId, title, order);
		putGroup(groupName, group);
		return group;
	}

	/**
	 * 添加分组，指定保存为分组名
	 * 
	 * @param groupId
	 * @param title
	 * @param groupName
	 * @return
	 */
	@Override
	public NavMenuGroup addGroup(int groupId, CharSequence title,
			String groupName) {
		NavMenuGroup group = addGroup(groupId, title);
		putGroup(groupName, group);
		return group;
	}

	/**
	 * 添加item并返回item,如果item存在则返回item
	 * 
	 * @param groupId
	 * @param itemId
	 * @param titleRes
	 * @return
	 */
	@Override
	public NavMenuItem addItem(int groupId, int itemId, int titleRes) {
		return addItem(groupId, itemId, titleRes, -1);
	}

	/**
	 * 添加item并返回item,如果item存在则返回item
	 * 
	 * @param groupId
	 * @param itemId
	 * @param titleRes
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuItem addItem(int groupId, int itemId, int titleRes, int order) {
		return addItem(groupId, itemId,
				context.getResources().getText(titleRes), order);
	}

	/**
	 * 添加item并返回item,如果item存在则返回item
	 * 
	 * @param groupId
	 * @param itemId
	 * @param title
	 * @return
	 */
	@Override
	public NavMenuItem addItem(int groupId, int itemId, CharSequence title) {
		return addItem(groupId, itemId, title, -1);
	}

	/**
	 * 添加item并返回item,如果item存在则返回item
	 * 
	 * @param groupId
	 * @param itemId
	 * @param title
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuItem addItem(int groupId, int itemId, CharSequence title,
			int order) {
		// An id already present returns the existing item unchanged, even when the group id or
		// title passed here differ.
		MenuItemImpl item = (MenuItemImpl) items.get(itemId);
		if (item != null) {
			return item;
		}

		MenuGroupEntry entry = null;
		// Takes the first group with this id; an unknown group id adds nothing and returns null.
		for (MenuGroupEntry _entry : groups) {
			if (_entry.group.getGroupId() == groupId) {
				entry = _entry;
				break;
			}
		}
		if (entry == null) {
			return null;
		}

		// The item shares this adapter, so its setters trigger the same rebind. setNavMenu gives
		// click listeners a way back to this menu.
		item = new MenuItemImpl(context, this, groupId, itemId);
		item.setTitle(title);
		item.setNavMenu(this);
		// order indexes into the group's full item list, hidden items included, and a negative
		// value appends.
		if (order >= 0) {
			entry.items.add(order, item);
		} else {
			entry.items.add(item);
		}
		// SparseArray.append is quickest for ids added in rising order and still places other ids
		// correctly.
		items.append(itemId, item);
		notifyDataSetChanged();
		return item;
	}

	/**
	 * 添加item并返回item,如果item存在则返回item,以分组名来指定分组
	 * 
	 * @param groupName
	 * @param itemId
	 * @param titleRes
	 * @return
	 */
	@Override
	public NavMenuItem addItem(String groupName, int itemId, int titleRes) {
		// The named overloads resolve the name to a group id and reuse the id path; an unknown
		// name returns null.
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			return addItem(group.getGroupId(), itemId, titleRes);
		}
		return null;
	}

	/**
	 * 添加item并返回item,如果item存在则返回item,以分组名来指定分组
	 * 
	 * @param groupName
	 * @param itemId
	 * @param titleRes
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuItem addItem(String groupName, int itemId, int titleRes,
			int order) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			return addItem(group.getGroupId(), itemId, titleRes, order);
		}
		return null;
	}

	/**
	 * 添加item并返回item,如果item存在则返回item,以分组名来指定分组
	 * 
	 * @param groupName
	 * @param itemId
	 * @param title
	 * @return
	 */
	@Override
	public NavMenuItem addItem(String groupName, int itemId, CharSequence title) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			return addItem(group.getGroupId(), itemId, title);
		}
		return null;
	}

	/**
	 * 添加item并返回item,如果item存在则返回item,以分组名来指定分组
	 * 
	 * @param groupName
	 * @param itemId
	 * @param title
	 * @param order
	 * @return
	 */
	@Override
	public NavMenuItem addItem(String groupName, int itemId, CharSequence title,
			int order) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			return addItem(group.getGroupId(), itemId, title, order);
		}
		return null;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// false makes the list ask isEnabled for each position.
		return false;
	}

	@Override
	public Object getItem(int groupPosition, int childPosition) {
		// Both counters use a pre-increment inside &&, so they advance only for visible entries.
		// Example: visible groups A and C with B hidden, and C holding hidden x, then y;
		// getItem(1, 0) returns y. Once the group matches, a missing child returns null without
		// scanning later groups.
		int currentChildPosition = -1;
		int currentGroupPosition = -1;
		for (MenuGroupEntry groupEntry : groups) {
			if (groupEntry.group.isVisible()
					&& ++currentGroupPosition == groupPosition) {
				for (NavMenuItem menuItem : groupEntry.items) {
					if (menuItem.isVisible()
							&& ++currentChildPosition == childPosition) {
						return menuItem;
					}
				}
				return null;
			}
		}
		return null;
	}

	@Override
	public long getItemId(int groupPosition, int childPosition) {
		NavMenuItem childItem = (NavMenuItem) getItem(groupPosition, childPosition);
		// Positions with no visible item report id 0.
		return childItem != null ? childItem.getItemId() : 0;
	}

	/**
	 * 清空menu
	 */
	@Override
	public void clear() {
		// The group list and the id map are emptied; the name map keeps its entries.
		groups.clear();
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public NavMenuItem findItem(int itemId) {
		return items.get(itemId);
	}

	@Override
	public boolean isEnabled(int position) {
		// getItem(int) comes from the sectioned base class; only a result that is a NavMenuItem
		// can be enabled, and anything else, null included, counts as disabled.
		Object object = getItem(position);
		return object instanceof NavMenuItem ? ((NavMenuItem) object)
				.isEnabled() : false;
	}

	/**
	 * 删除组
	 * 
	 * @param groupId
	 */
	@Override
	public void removeGroup(int groupId) {
		// The group's item ids leave the id map before the entry is removed. The break right after
		// removal keeps the loop from advancing an iterator over the changed list.
		for (MenuGroupEntry groupEntry : groups) {
			if (groupEntry.group.getGroupId() == groupId) {
				for (NavMenuItem item : groupEntry.items) {
					items.delete(item.getItemId());
				}
				groups.remove(groupEntry);
				notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 删除组
	 * 
	 * @param groupName
	 */
	@Override
	public void removeGroup(String groupName) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			removeGroup(group.getGroupId());
			// removeGroup(int) leaves names alone, so this overload drops the name itself.
			groupsByName.remove(groupName);
		}
	}

	/**
	 * 删除item
	 * 
	 * @param itemId
	 */
	@Override
	public void removeItem(int itemId) {
		// The break leaves only the inner loop, right after removal, so that iterator is not
		// advanced again; the outer loop still scans the remaining groups.
		items.delete(itemId);
		for (MenuGroupEntry groupEntry : groups) {
			for (NavMenuItem item : groupEntry.items) {
				if (item.getItemId() == itemId) {
					groupEntry.items.remove(item);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	@Override
	public void setAllMenuItemClickListener(OnMenuItemClickListener listener) {
		// Only items that exist now get the listener; items added later start with none.
		for (MenuGroupEntry groupEntry : groups) {
			for (NavMenuItem item : groupEntry.items) {
				item.setOnMenuItemClickListener(listener);
			}
		}
	}

	@Override
	public void setGroupEnabled(int groupId, boolean enable) {
		// Only the first group with this id changes, and its setter triggers the rebind.
		for (MenuGroupEntry groupEntry : groups) {
			if (groupEntry.group.getGroupId() == groupId) {
				groupEntry.group.setEnabled(enable);
				break;
			}
		}
	}

	@Override
	public void setGroupEnabled(String groupName, boolean enable) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			setGroupEnabled(group.getGroupId(), enable);
		}
	}

	@Override
	public void setGroupVisible(int groupId, boolean visible) {
		for (MenuGroupEntry groupEntry : groups) {
			if (groupEntry.group.getGroupId() == groupId) {
				groupEntry.group.setVisible(visible);
				break;
			}
		}
	}

	@Override
	public void setGroupVisible(String groupName, boolean visible) {
		NavMenuGroup group = findGroup(groupName);
		if (group != null) {
			setGroupVisible(group.getGroupId(), visible);
		}
	}

}
