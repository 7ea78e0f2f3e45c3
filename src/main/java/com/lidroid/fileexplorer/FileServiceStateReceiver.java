package com.lidroid.fileexplorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.service.FileService;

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
		// Only the file service state action is handled. Missing extras arrive as null or state 0;
		// the paste went well only when the state is done.
		if (intent.getAction().equals("com.lidroid.fileexplorer.service.FileService.ACTION_STATE")) {
			String source = intent.getStringExtra("src");
			String parent = intent.getStringExtra("src_parent");
			String target = intent.getStringExtra("target");
			int state = intent.getIntExtra("state", 0);
			fragment.onFileServiceStateChanged(source, parent, target, state == FileService.STATE_DONE, state);
		}

	}

}
