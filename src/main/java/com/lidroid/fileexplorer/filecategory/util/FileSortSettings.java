/*
 * Holds the current sort type and direction, and returns the matching comparator from a map filled
 * in the constructor. The comparators read ascending and sign from this object.
 */
package com.lidroid.fileexplorer.filecategory.util;

import java.util.Comparator;
import java.util.HashMap;

public class FileSortSettings {

	private HashMap<SortType, Comparator<?>> comparators = new HashMap<SortType, Comparator<?>>();
	private Comparator<?> nameComparator = new NameComparator(this);
	private Comparator<?> sizeComparator = new SizeComparator(this);
	private Comparator<?> dateComparator = new DateComparator(this);
	boolean ascending;
	private SortType sortType = SortType.name;

	public FileSortSettings() {

		comparators.put(SortType.name, nameComparator);
		comparators.put(SortType.size, sizeComparator);
		comparators.put(SortType.date, dateComparator);
	}

	/**
	 * Collapses a long difference to -1, 0 or 1 so that casting it to an int cannot overflow. For
	 * example, 5000000000 gives 1.
	 */
	int sign(long base) {
		return base > 0 ? 1 : base < 0 ? -1 : 0;
	}

	public SortType getSortType() {
		return sortType;
	}

	public void setSortType(SortType piece) {
		sortType = piece;
	}

	public void setAscending(boolean isascending) {
		ascending = isascending;
	}

	public Comparator<?> getComparator() {
		// Returns the comparator for the current type. SortType.type has no entry in the map, so
		// it returns null.
		return comparators.get(sortType);
	}
}
