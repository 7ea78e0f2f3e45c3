package com.lidroid.fileexplorer.model;

import java.util.ArrayList;

/**
 * Plugin list reply: an error code and one Data entry per plugin.
 */
public class PluginsResponse {
    public int error;
    public ArrayList<PluginsResponse$Data> data;
}
