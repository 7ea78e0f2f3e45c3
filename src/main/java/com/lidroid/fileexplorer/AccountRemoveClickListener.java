/*
 * Handles a tap on an account row's remove button. It asks the adapter's fragment to remove the
 * account at the row position this listener was built with.
 */
package com.lidroid.fileexplorer;

import android.view.View;

class AccountRemoveClickListener implements View.OnClickListener {

	final CloudAccountAdapter adapter;
	final int position;
	
	AccountRemoveClickListener(CloudAccountAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.cloudFragment.removeAccount(position);
	}

}
