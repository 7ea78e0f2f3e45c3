/*
 * Categories used to group files by type for counting and listing.
 */
package com.lidroid.fileexplorer.filecategory.util;

public enum FileCategory {
	All,Music, Video, Picture,Theme, Doc, Zip, Apk, Custom,DOCUMENT, Favorite,SMBServer
}
