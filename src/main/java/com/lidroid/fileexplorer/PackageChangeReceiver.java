/*
 * Bound to one PluginDetailActivity, whose detailData, detailView and restartWithProcessor it uses
 * directly. It does nothing until detailData and its plugin are set.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.util.IntentProcessorUtil;

/**
 * Follows installs and removals of the plugin a PluginDetailActivity shows. An install marks it
 * installed (3) and restarts into the plugin list through the splash screen, so the new plugin
 * loads; a removal marks it downloaded (2). Broadcasts for other packages, or before the detail
 * has loaded, change nothing.
 */
class PackageChangeReceiver extends BroadcastReceiver {
	final PluginDetailActivity activity;

	PackageChangeReceiver(PluginDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.detailData == null || activity.detailData.plugin == null) {
			return;
		}
		// Package broadcasts carry their data in the form package:<name>, so the plugin's pkg_name
		// is compared in that same form.
		if (!("package:" + activity.detailData.plugin.pkg_name).equals(intent.getDataString())) {
			return;
		}
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			activity.detailView.bind(activity.detailData, activity, 3);
			activity.restartWithProcessor(IntentProcessorUtil.ProcessorKeys.PLUGIN.name());
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			activity.detailView.bind(activity.detailData, activity, 2);
		}
	}
}
