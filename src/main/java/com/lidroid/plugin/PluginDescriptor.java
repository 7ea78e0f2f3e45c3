/*
 * Metadata a plugin package exposes; PluginInfo copies these values at load time.
 */
package com.lidroid.plugin;

public interface PluginDescriptor {
    public String getAuthor();
    public String getDescription();
    public String getName();
    public Class<?> getPluginClass();
}
