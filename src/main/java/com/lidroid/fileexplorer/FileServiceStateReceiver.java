package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @Description 接收FileService文件处理状态的广播信息
 */
class FileServiceStateReceiver extends BroadcastReceiver {

	final FileFragment fragment;

	FileServiceStateReceiver(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the file service state action is handled. Missing extras arrive as null, false, or
		// state 0.
		if (intent.getAction().equals("com.lidroid.fileexplorer.service.FileService.ACTION_STATE")) {
			String source = intent.getStringExtra("src");
			String parent = intent.getStringExtra("src_parent");
			String target = intent.getStringExtra("target");
			boolean move = intent.getBooleanExtra("is_move", false);
			int state = intent.getIntExtra("state", 0);
			fragment.onFileServiceStateChanged(source, parent, target, move, state);
		}

	}

}
