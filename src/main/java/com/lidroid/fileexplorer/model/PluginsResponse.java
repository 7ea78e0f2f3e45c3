/*
 * A field holder for a plugin list reply: an error code and one Data per plugin. Data also carries
 * per-item fields such as progress, totle and isDownloaidng alongside the listed plugin details.
 */
package com.lidroid.fileexplorer.model;

import java.util.ArrayList;

public class PluginsResponse {
    public int error;
    public ArrayList<Data> data;

    public static class Data {
        public int id;
        public String label;
        public String pkg_name;
        public String url;
        public String icon;
        public String developer;
        public boolean free;
        public int version_code;
        public String version_name;
        public String brief;
        public long size;
        /**
         * Each new Data starts with appCondition 3 and isDownloaidng false.
         */
        public int appCondition = 3;
        public int totle;
        public int progress;
        public boolean isDownloaidng = false;
    }
}
