/*
 * Receiver that PluginListFragment registers for package installs and removals. It compares the
 * broadcast's data string, "package:" plus a package name, with each listed plugin, sets condition
 * 3 on install or 2 on removal, and redraws the list. An install also finishes the activity and
 * relaunches it through SplashActivity with the PLUGIN processor key.
 */
package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.util.IntentProcessorUtil;

public class PluginPackageReceiver extends BroadcastReceiver {
    final PluginListFragment fragment;
    public PluginPackageReceiver(PluginListFragment fragment){
        this.fragment=fragment;
    }

    /**
     * Every matching item is updated, not only the first; nothing happens before the adapter
     * exists.
     */
    private void updatePluginCondition(String dataString,int appCondition){
        if(this.fragment.adapter!=null){
            for (int i=0 ; i<this.fragment.adapter.getCount() ; i++){
                PluginsResponse.Data data = this.fragment.adapter.getDataAt(i);
                if(("package:" + data.pkg_name).equals(dataString)){
                    data.appCondition= appCondition;
                    this.fragment.adapter.refreshItem(data);
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            this.updatePluginCondition(intent.getDataString(), 3);
            this.fragment.launchProcessor(IntentProcessorUtil.ProcessorKeys.PLUGIN.name());
        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            this.updatePluginCondition(intent.getDataString(), 2);

        }
    }
}
