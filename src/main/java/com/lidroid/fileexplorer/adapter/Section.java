/*
 * One group of plugin list rows, with a title, whose public items list the owning adapter edits
 * directly.
 */
package com.lidroid.fileexplorer.adapter;

import com.lidroid.fileexplorer.model.PluginsResponse;

import java.util.ArrayList;
import java.util.List;

class Section {

    public List<PluginsResponse.Data> items;

    final PluginAdapter owner;
    private String title;

    Section(PluginAdapter owner, String title) {
        this.owner = owner;
        this.items = new ArrayList<PluginsResponse.Data>();
        this.title = title;
    }
}
