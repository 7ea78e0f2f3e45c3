/*
 * Heading row stored among plugin entries, subclassing their data type to add display text.
 */
package com.lidroid.fileexplorer.adapter;

import com.lidroid.fileexplorer.model.PluginsResponse;

class HeaderItem extends PluginsResponse.Data {

    public String text;
    final PluginAdapter owner;

    HeaderItem(PluginAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
