/*
 * A plain field holder for a plugin detail reply: an error code, plus data holding the plugin
 * record, localized extra text and an array of image strings.
 */
package com.lidroid.fileexplorer.model;

public class PluginDetailResponse {

    public int error;
    public PluginDetailData data;

    public static class PluginDetailData {
        public Extra extra;
        public Plugin plugin;
        public String[] images;
    }

    /**
     * Per-plugin fields; size starts at 0 when an instance is created.
     */
    public static class Plugin {
        public int id;
        public String label;
        public String pkg_name;
        public String url;
        public String icon;
        public String developer;
        public boolean free;
        public int android_sdk;
        public int virsion_code;
        public String version_name;
        public int order;
        public int state;
        public int size = 0;
        public int dataAppCondition;
    }

    /**
     * Localized text for the plugin, tagged with its locale.
     */
    public static class Extra {
        public int id;
        public String label;
        public String locale;
        public String description;
        public String brief;
        public String history;
    }
}
