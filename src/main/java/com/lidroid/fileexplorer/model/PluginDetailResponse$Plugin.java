package com.lidroid.fileexplorer.model;

/**
 * Plugin metadata; size stays 0 unless a value is assigned.
 */
public class PluginDetailResponse$Plugin {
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
