package com.lidroid.fileexplorer;

/**
 * Returns whether filename matches the search term finder.
 */
interface FileFragment$Finder {
    boolean match(String filename, String finder);
}
