/*
 * Root frame that watches every touch so a long press can start a drag of selected files. Down
 * records the point and time and schedules LongPressTask after 700 ms; moves go to the shared
 * DragHandler only once dragging is true and the slip panel is neither moving nor open; up cancels
 * the pending task and forwards the event. The handler, task, dragging flag, touch point, last
 * event and drag listener are static, so all instances share them. Nothing in this class sets
 * dragging to true.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.lidroid.fileexplorer.FileFragment;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.app.AppHolder;
import com.lidroid.fileexplorer.util.DragHandler;

public class RootView extends FrameLayout {

    private static Handler handler = new Handler();
    private static Runnable longPressTask = new LongPressTask();
    static boolean dragging = false;
    static Point touchPoint;
    static MotionEvent lastEvent;
    static DragHandler dragListener;
    long downTime;

    public RootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootView(Context context) {
        super(context);
    }

    /**
     * Tests the last down point against the list's hit rectangle; touchPoint must have been set by
     * an ACTION_DOWN first.
     */
    private static boolean isTouchInside(AbsListView gv) {
        Rect r = new Rect();
        // gets the bounding rect of the list
        gv.getHitRect(r);
        return r.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * Scans only the visible positions and stops at the first file found among the selectedFiles
     * values.
     */
    private static boolean containsSelectedItem(AbsListView gv, FileAdapter fileAdapter) {
        boolean flag = false;
        int firstIdx = gv.getFirstVisiblePosition();
        int lastIdx = gv.getLastVisiblePosition();

        for (int i = firstIdx; i <= lastIdx; i++) {
            FileAdapter adapter = (FileAdapter) gv.getAdapter();
            if (FileAdapter.selectedFiles.containsValue(fileAdapter.getFiles().get(i))) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * True only when the "fragment" fragment is a FileFragment, at least one file is selected, the
     * touch lies in its list and a selected file is visible; the && order skips the hit test when
     * nothing is selected.
     */
    static boolean hasSelectedFile() {
        boolean flag = false;

        Fragment fragment = AppHolder.getInstance().getFragmentManager().a("fragment");

        if (fragment instanceof FileFragment) {
            AbsListView gv = (AbsListView) ((FileFragment) fragment).fileView;
            FileAdapter adapter = (FileAdapter) gv.getAdapter();

            flag = FileAdapter.selectedFiles.size() > 0 && isTouchInside(gv)
                    && containsSelectedItem(gv, adapter);
        }

        return flag;
    }

    static boolean isPanelClosed() {
        // Fetched from AppHolder on each call, so the current layout is always used.
        SlipLinearLayout slipLayout = AppHolder.getInstance().getSlipLayout();
        return !slipLayout.isMoving() && !slipLayout.isOpened();
    }

    public void cancelLongPress() {
        handler.removeCallbacks(longPressTask);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Routing intercepts through onTouchEvent lets this view see every event first; once it
        // returns true, children stop getting that gesture.
        return onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            lastEvent = event;
            touchPoint = new Point((int) event.getX(), (int) event.getY());
            downTime = System.currentTimeMillis();
            if (handler == null) {
                result = false;
            } else {
                // LongPressTask runs 700 ms after down unless an up or cancelLongPress removes it
                // first; moves do not cancel it.
                handler.postDelayed(longPressTask, 700);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging == false) {
                // Before a drag starts, moves return false so children keep the gesture, for
                // example to scroll.
                return false;
            }
            SlipLinearLayout sl = (SlipLinearLayout) findViewById(R.id.fragment_content);
            if (sl.isMoving() || sl.isOpened()) {
                result = false;
            } else {
                dragListener.onDrag(event);
                result = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(longPressTask);
            // Up is forwarded even when no drag began, so setOnDragListener must run before the
            // first up; returning dragging consumes the up only when a drag ran.
            dragListener.onDrag(event);
            result = dragging;
        }
        return result;
    }

    public void setOnDragListener(DragHandler onDragListener) {
        // The listener is static, so the last call from any instance wins.
        RootView.dragListener = onDragListener;
    }

}
