package com.lidroid.fileexplorer.model;

/**
 * Extra text for a plugin: label, locale, description, brief, history.
 */
public class PluginDetailResponse$Extra {
    public int id;
    public String label;
    public String locale;
    public String description;
    public String brief;
    public String history;
}
