/*
 * Content fragment that inflates the sdcard detail layout without attaching it, sets a storage
 * title icon with the title background, and uses the fixed title "sdcard".
 */
package com.lidroid.fileexplorer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SdcardFragment extends BaseContentFragment {
	
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sdcard_detail, null, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.setTitleIcon(R.drawable.storage);
		this.getTitleIcon().setBackgroundResource(R.drawable.title_bg);
		this.setTitle("sdcard");
	}
}
