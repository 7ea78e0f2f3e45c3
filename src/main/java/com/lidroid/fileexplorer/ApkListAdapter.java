/*
 * List adapter for the APK manager. It binds each file like the plain file list, then has the
 * owning ApkManagerFragment mark the item with its install status, using the context given at
 * construction.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.view.View;

import com.lidroid.fileexplorer.adapter.FileListAdapter;
import com.lidroid.fileexplorer.view.FileItemView;

class ApkListAdapter extends FileListAdapter {

    final ApkManagerFragment owner;
    
    private Context context;
    
    public ApkListAdapter(ApkManagerFragment owner,Context context) {
        super(context);
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public void bindView(int position, View view) {
        super.bindView(position, view);
        // Runs after the base binding so it works on a fully bound item. The view must be a
        // FileItemView or the cast throws.
        owner.updateInstallStatus(context,(FileItemView) view , getItem(position));
    }

}
