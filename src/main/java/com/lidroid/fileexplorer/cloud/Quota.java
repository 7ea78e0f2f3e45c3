package com.lidroid.fileexplorer.cloud;

/**
 * A service's storage quota; no caller reads it yet.
 */
public class Quota {
}
