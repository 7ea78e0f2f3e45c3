/*
 * Runs when a row's height collapse ends. The owner's pendingCount grows for each accepted swipe
 * and shrinks here, so the callback and view reset run only after the last of several overlapping
 * dismissals ends, and then for the whole batch at once.
 */
package com.lidroid.fileexplorer.widget;

import android.view.ViewGroup;
import android.widget.ListView;

class DismissResetListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipDismissList owner;

	DismissResetListener(SwipDismissList owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator aAnimation) {
		--owner.pendingCount;
		if (owner.pendingCount == 0) {
			// 回调用户方法
			for (PendingDismiss pendingDismiss : owner.pendingDismisses) {
				// Entries with an invalid position are skipped and not reported.
				if (owner.dismissCallback != null &&
						pendingDismiss.position != ListView.INVALID_POSITION) {
					owner.dismissCallback.onDismiss(owner.listView, pendingDismiss.position);
				}
			}
			
			// 重置视图
			for (PendingDismiss pendingDismiss : owner.pendingDismisses) {
				// 设置透明度
				com.nineoldandroids.view.ViewHelper.setAlpha(pendingDismiss.view, 1f);
				// 滑动位移设为0
				com.nineoldandroids.view.ViewHelper.setTranslationX(pendingDismiss.view, 0);
				// 重置视图高度
				ViewGroup.LayoutParams lp = pendingDismiss.view.getLayoutParams();
				// Restores the row's normal height, alpha and offset after the callback, so a view
				// the list reuses is not left collapsed or transparent.
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				pendingDismiss.view.setLayoutParams(lp);
			}

			// Clearing the list lets ACTION_DOWN accept new touches again.
			owner.pendingDismisses.clear();
		}
	}
}
