/*
 * Sort keys; FileSortSettings maps a comparator to every key except type.
 */
package com.lidroid.fileexplorer.filecategory.util;

public enum SortType {
	name,size,date,type
}
