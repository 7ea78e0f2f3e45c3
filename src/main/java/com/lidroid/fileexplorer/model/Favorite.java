/*
 * Maps a favourite location to a row of the Favorite table, keyed by its path, which is not
 * generated automatically.
 */
package com.lidroid.fileexplorer.model;

import com.lidroid.annotation.DAOField;
import com.lidroid.annotation.DAOTable;

@DAOTable(name = "Favorite")
public class Favorite {
	@DAOField(name = "path", primary = true, auto = false)
	public String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
