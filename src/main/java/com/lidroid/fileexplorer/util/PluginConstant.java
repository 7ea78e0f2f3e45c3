package com.lidroid.fileexplorer.util;

/**
 * Where the plugin server is. The system property lidroid.plugin.server points it elsewhere (tests
 * and the start command: a loopback stand-in).
 */
public class PluginConstant {

    /**
     * Base URL without a trailing slash; the API paths, icons and screenshots are appended to it.
     */
    public static final String URL_LOCATION = System.getProperty("lidroid.plugin.server", "http://plugins.example");
}
