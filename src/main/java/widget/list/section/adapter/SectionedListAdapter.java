package widget.list.section.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays sections out as one list: each section is a header row followed by its item rows. Item
 * rows give the section's item and item id, so a click's row id is the item's id; header rows give
 * a null item.
 */
public abstract class SectionedListAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	/**
	 * Returns {section, position in section}, the position being -1 for the header row.
	 */
	private int[] locate(int position) {
		int sections = getSectionCount();
		for (int section = 0; section < sections; section++) {
			int rows = getCountForSection(section) + 1;
			if (position < rows) {
				return new int[] { section, position - 1 };
			}
			position -= rows;
		}
		throw new IndexOutOfBoundsException("No row at " + position);
	}

	@Override
	public int getCount() {
		int count = 0;
		int sections = getSectionCount();
		for (int section = 0; section < sections; section++) {
			count += getCountForSection(section) + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? null : getItem(at[0], at[1]);
	}

	@Override
	public long getItemId(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return getSectionHeaderView(at[0], convertView, parent);
		}
		return getItemView(at[0], at[1], convertView, parent);
	}
}
