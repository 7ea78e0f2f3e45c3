package com.lidroid.fileexplorer.model;

/**
 * Detail payload: the extra record, the plugin record and image strings.
 */
public class PluginDetailResponse$PluginDetailData {
    public PluginDetailResponse$Extra extra;
    public PluginDetailResponse$Plugin plugin;
    public String[] images;
}
