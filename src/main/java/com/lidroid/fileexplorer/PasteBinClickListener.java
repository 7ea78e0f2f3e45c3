/*
 * Click handler that opens the paste bin screen with the current path and whether pasting is
 * possible, asking for a result with request code 1.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.view.View;

class PasteBinClickListener implements View.OnClickListener {

	final FileFragment fragment;

	PasteBinClickListener(FileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SHOW_PASTEBIN");
		intent.putExtra("path", fragment.fileAdapter.getCurrentPath());
		intent.putExtra("can_paste", fragment.canPaste());
		fragment.getActivity().startActivityForResult(intent, 1);
	}

}
