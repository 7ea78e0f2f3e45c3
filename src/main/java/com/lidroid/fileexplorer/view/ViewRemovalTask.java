/*
 * Removes the listener's view from its owning AnimatedAbsoluteLayout when run. It reads both from
 * the listener it holds.
 */
package com.lidroid.fileexplorer.view;

class ViewRemovalTask implements Runnable {
	private final ViewRemovalListener listener;

	ViewRemovalTask(ViewRemovalListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.owner.removeView(listener.view);
	}
}
