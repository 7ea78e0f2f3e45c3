/*
 * Removes the listener's image from its owner layout when run. It reads both the owner and the
 * image from the listener it holds.
 */
package com.lidroid.fileexplorer.view;

class ImageRemovalTask implements Runnable {
	private final ImageRemovalListener listener;

	ImageRemovalTask(ImageRemovalListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.owner.removeView(listener.image);
	}
}
