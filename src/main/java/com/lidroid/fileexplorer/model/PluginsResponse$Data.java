package com.lidroid.fileexplorer.model;

/**
 * appCondition defaults to 3 and isDownloaidng to false when nothing assigns them.
 */
public class PluginsResponse$Data {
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
    public int appCondition = 3;
    public int totle;
    public int progress;
    public boolean isDownloaidng = false;
}
