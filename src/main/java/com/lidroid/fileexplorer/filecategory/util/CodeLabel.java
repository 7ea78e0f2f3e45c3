/*
 * Immutable pair of an integer code and a text label, constructible only within this package.
 */
package com.lidroid.fileexplorer.filecategory.util;

public class CodeLabel {
	CodeLabel(int c, String l) {
		code = c;
		label = l;
	}

	public final int code;
	public final String label;
}
