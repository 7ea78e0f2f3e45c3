/*
 * Slides its content sideways with the finger to show or hide a navigation panel panelWidth wide.
 * onInterceptTouchEvent sends each down to onTouchEvent to record the start, then takes over a
 * gesture once it is more horizontal than vertical, already sliding, or the panel is open. On
 * release a fast swipe jumps straight to open or closed, while a slower one hands a target to
 * SlipAnimator, as openPanel and closePanel do directly. RootView reads isMoving and isOpened to
 * hold back file drags meanwhile.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.R;

public class SlipLinearLayout extends LinearLayout {

    /**
     * 80 is replaced by the navigation_panel_width dimension in the XML constructor.
     */
    int panelWidth = 80;
    boolean opened = false;
    Handler handler = new SlipHandler(this);
    SlipListener closeListener;
    SlipAnimator animator;
    SlipListener openListener;
    private int snapThreshold = 50;
    private Point downPoint;
    private long downTime;
    private int touchSlop = 30;
    private boolean moving = false;

    public SlipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelWidth = (int) context.getResources().getDimension(R.dimen.navigation_panel_width);
    }

    /**
     * Each call builds a new SlipAnimator for this layout and starts it toward toX; openPanel
     * passes 0 and closePanel passes panelWidth.
     */
    private void animateTo(int toX) {
        if (animator != null) {
            animator = null;
        }
        animator = new SlipAnimator(this);
        animator.start(toX);
    }

    public void openPanel(SlipListener listener) {
        openListener = listener;
        animateTo(0);
    }

    public boolean isMoving() {
        return moving;
    }

    public void closePanel(SlipListener listener) {
        closeListener = listener;
        animateTo(panelWidth);
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        int action = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Down always reaches onTouchEvent so downPoint is set before any move or up reads
                // it.
                onTouchEvent(ev);
                result = super.onInterceptTouchEvent(ev);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int xdelta = x - (int) downPoint.x;
                int ydelta = y - (int) downPoint.y;
                // Positive when horizontal travel beats vertical: dx 40, dy 10 gives 30 and is
                // taken; dx 10, dy 40 gives -30 and is left to the children.
                int distance = Math.abs(xdelta) - Math.abs(ydelta);
                if (distance > 0 || moving || opened) {
                    result = onTouchEvent(ev);
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Only a sliding gesture's up is taken, so taps still reach the children.
                if (moving) {
                    result = this.onTouchEvent(ev);
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
            }
            break;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downPoint = new Point(x, y);
                moving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - (int) downPoint.x;
                // Sliding starts after 30 px of horizontal travel; once moving, every later move
                // scrolls, even if the finger comes back within the slop.
                if (Math.abs(deltaX) >= touchSlop || moving) {
                    moving = true;
                    if (!opened) {
                        // Closed: delta is clamped to 0..panelWidth and the content shifts right
                        // by it, so with panelWidth 80 a delta of 50 scrolls to -50.
                        if (deltaX <= 0) {
                            deltaX = 0;
                        }
                        if (deltaX >= panelWidth) {
                            deltaX = panelWidth;
                        }
                        scrollTo(-deltaX, 0);
                    } else {
                        // Open: delta is clamped to -panelWidth..0, so with panelWidth 80 a delta
                        // of -30 scrolls to -50 and 0 stays fully open at -80.
                        if (deltaX >= 0) {
                            deltaX = 0;
                        }
                        if (deltaX <= -panelWidth) {
                            deltaX = -panelWidth;
                        }
                        scrollTo(-panelWidth - deltaX, 0);
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                moving = false;
                int delta = x - (int) downPoint.x;
                // Speed in px per second: 200 px in 250 ms gives 800, above 550, so it counts as a
                // fast swipe.
                long v = (delta * 1000) / (System.currentTimeMillis() - downTime);
                if (Math.abs(v) > 550) {
                    Log.i("TAG", "v:" + v);
                    // A fast swipe right opens at once at -panelWidth with no animation; a fast
                    // swipe left closes at 0.
                    if (delta > 0) {
                        scrollTo(-panelWidth, 0);
                        opened = true;
                    } else {
                        scrollTo(0, 0);
                        opened = false;
                    }
                    return false;
                }
                // Drags longer than 50 px go the way they went, as a fast swipe does; shorter
                // ones animate back.
                if (Math.abs(delta) > snapThreshold) {
                    // A long leftward drag uses closePanel's target and a long rightward one
                    // openPanel's; short drags take the opposite target.
                    animateTo(delta < 0 ? panelWidth : 0);
                } else {
                    animateTo(delta < 0 ? 0 : panelWidth);
                }
                return false;
        }
        // Reached after a move that slid the content; when called from onInterceptTouchEvent, true
        // makes this layout take the gesture from its children.
        return true;
    }
}
