/*
 * Contract for syncing media records: add and delete take sets of files, and update maps old paths
 * to new paths.
 */
package com.lidroid.fileexplorer.dao;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.Map;
import java.util.Set;

public interface MediaFileDAO {

	public void add(Set<FileBase> files);

	public void delete(Set<FileBase> files);

	public void update(Map<String, String> files);

}
