package com.lidroid.fileexplorer.model;

/**
 * Plugin detail reply: an error code plus its data.
 */
public class PluginDetailResponse {

    public int error;
    public PluginDetailResponse$PluginDetailData data;
}
