/*
 * Lets the user swipe list rows to the right to remove them. As a touch listener on the ListView,
 * it hit-tests the pressed row on ACTION_DOWN, moves and fades that row while it is dragged right,
 * and on ACTION_UP either animates the row back or slides it off. Each slide-off then collapses
 * the row's height through dismissView; when every pending collapse has ended,
 * DismissResetListener reports the positions to the callback and restores the views. New touches
 * are ignored while collapses are still pending.
 */
package com.lidroid.fileexplorer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷卡删除列表控件
 * */
public final class SwipDismissList implements View.OnTouchListener {
	final ListView listView;
	
	private long animTime;
	private int downPosition;
	private float downX;
	private float downY;
	private VelocityTracker velocityTracker;
	private View downView;
	/**
	 * Counts swipes whose animations are still running; reaching zero in DismissResetListener
	 * marks the end of a batch.
	 */
	int pendingCount = 0;
	private float density;
	/**
	 * Starts at 1 so the first touch reads the real width; a width of 0 before layout keeps it
	 * below 2, and it is read again on the next touch.
	 */
	private int viewWidth = 1;

	/** 当前删除视图集合*/
	final List<PendingDismiss> pendingDismisses;

	/** The minimum velocity that will be detected as a fling */
	private int minFlingVelocity;
	/** The maximum velocity that will be detected as a fling */
	private int maxFlingVelocity;
	/** touch事件 */
	private int touchSlop;
	
	/** 删除回调 */
	SwipDismissList$DismissCallback dismissCallback;

	private boolean swiping;

	private boolean paused;

	/**
	 * 构造实例
	 * */
	public SwipDismissList(ListView listView) {
		// Touch slop, fling limits and animation time come from the platform, so they scale with
		// screen density.
		Context context = listView.getContext();
		this.listView = listView;
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		minFlingVelocity = vc.getScaledMinimumFlingVelocity();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		animTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
		density = context.getResources().getDisplayMetrics().density;
		this.listView.setOnTouchListener(this);
		pendingDismisses = new ArrayList<PendingDismiss>();
	}
	
	/**
	 * 删除视图
	 * */
	protected void dismissView(View view, int position) {
		// Called when the slide-out ends; the PendingDismiss is recorded before the animation
		// starts, so its height is the full row height.
		final View v = view;
		final ViewGroup.LayoutParams lp = v.getLayoutParams();
		final int originalHeight = v.getHeight();

		final ValueAnimator animator = ValueAnimator.ofInt(new int[]{originalHeight, 0}).setDuration(animTime);
		animator.addListener(new DismissResetListener(this));
		animator.addUpdateListener(new DismissHeightListener(this,
				lp, v));

        pendingDismisses.add(new PendingDismiss(this, v, position));
        animator.start();
    }
	
	/**
	* 设置删除回调
	* */
	public void setDismissCallback(SwipDismissList$DismissCallback dismissCallback) {
	    this.dismissCallback = dismissCallback;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (viewWidth < 2) {
			viewWidth = listView.getWidth();
		}
		
		switch (motionEvent.getActionMasked()) {
			// 按下
            case MotionEvent.ACTION_DOWN: {
            	// While collapses are pending, the press is refused so positions cannot shift
            	// under a new swipe.
            	if (pendingDismisses.size() > 0) {
            		return false;
            	}
				Rect childRect = new Rect();
				int childCount = listView.getChildCount();
				int x = (int) motionEvent.getX();
				int y = (int) motionEvent.getY();
				for (int i = 0; i < childCount; ++i) {
					View child = listView.getChildAt(i);
					child.getHitRect(childRect);
					if (childRect.contains(x, y)) {
						downView = child;
						break;
					}
				}
                // A row whose position cannot be found is dropped, so later MOVE and UP events see
                // no tracker and do nothing.
                if (downView != null) {
                    downPosition = listView.getPositionForView(downView);
                    if (downPosition != ListView.INVALID_POSITION) {
    	                downX = motionEvent.getX();
    	                downY = motionEvent.getY();
    	                velocityTracker = VelocityTracker.obtain();
    	                velocityTracker.addMovement(motionEvent);
                    }
                    else {
                    	downView = null;
                    }
                }
            	// The press is also passed to the list, so its normal press and scroll handling
            	// still starts.
            	view.onTouchEvent(motionEvent);
                return true;
            }

            // 松开
            case MotionEvent.ACTION_UP: {
                // No tracker means the press found no usable row, so the lift is ignored.
                if (velocityTracker == null) {
                	break;
                }

                float deltaX = motionEvent.getX() - downX;
                velocityTracker.addMovement(motionEvent);
                // Units of 1000 make the velocities pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
				// A drag past half the width always dismisses, for example more than 360 px on a
				// 720 px row; a fling dismisses only within the platform's fling limits, faster
				// horizontally than vertically, and after at least 20% of the width, which is 144
				// px there.
				if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
					dismiss = true;
				} else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity && velocityY < velocityX && swiping
						&& Math.abs(deltaX) >= viewWidth * 0.2f) {
					dismiss = true;
				} else {
					dismiss = false;
				}
                
				// 删除消失
                if (dismiss) {
                    final View d = downView;
                    final int p = downPosition;
                    // Counted now, not when the collapse starts, so a batch stays open until this
                    // row's collapse also ends.
                    ++pendingCount;
                    ViewPropertyAnimator.animate(downView)
                            .translationX(viewWidth)
                            .alpha(0)
                            .setDuration(animTime)
                            .setListener(new DismissEndListener(this, d, p));
                }
                else {
                	// cancel
                    ViewPropertyAnimator.animate(downView)
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animTime)
                            .setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
                }
                // Resetting the touch state here makes the next ACTION_DOWN start clean.
                velocityTracker.clear();
                velocityTracker = null;
                downX = 0;
                downView = null;
                downPosition = ListView.INVALID_POSITION;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                	break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getX() - downX;
                float deltaY = motionEvent.getY() - downY;
                
				// Only rightward drags count; a move to the left moves the start point to the
				// current x, so a later rightward drag is measured from there.
				if (deltaX > 0) {
					// Swiping starts once the horizontal drag passes touch slop while the vertical
					// drift stays below it.
					if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < touchSlop) {
						swiping = true;
						listView.requestDisallowInterceptTouchEvent(true);
						// 取消列表视图滑动事件
						MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
						// A copy of the event marked as cancel makes the list drop its own press
						// or scroll for this gesture.
						cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
								(motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
						listView.onTouchEvent(cancelEvent);
					}
				} else {
					downX = motionEvent.getX();
					deltaX = 0;
				}
                
                if (swiping) {
                	//　更新视图
                	ViewHelper.setTranslationX(downView, deltaX);
                	// Opacity falls to zero at half the width; for example, a 180 px drag on a 720
                	// px row gives 1 - 360/720 = 0.5.
                	ViewHelper.setAlpha(downView, Math.max(0f, Math.min(1f, 1 - Math.abs(deltaX) * 2 / viewWidth)));
                    return true;
                }
                break;
            }
        }
		
		return false;
	}
}
