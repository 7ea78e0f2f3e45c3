package com.lidroid.exampleplugin;

import android.content.Context;

import com.lidroid.plugin.PluginDescriptor;

/**
 * The example plugin package's descriptor, which the host finds by name ("<package>.Descriptor").
 * The example plugin stands in for a plugin package one would install from the plugin server.
 */
public class Descriptor implements PluginDescriptor {

	public Descriptor(Context pluginContext) {
	}

	@Override
	public String getAuthor() {
		return "lidroid";
	}

	@Override
	public String getDescription() {
		return "Adds a page to the menu and a row to the settings.";
	}

	@Override
	public String getName() {
		return ExamplePlugin.NAME;
	}

	@Override
	public Class<?> getPluginClass() {
		return ExamplePlugin.class;
	}
}
