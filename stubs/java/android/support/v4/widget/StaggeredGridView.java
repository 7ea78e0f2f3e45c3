/*
 * Children are rebuilt from the adapter inside onMeasure whenever setAdapter or a data-set
 * callback has set dataChanged, and the old child at the same position is passed in as the convert
 * view. layoutColumns serves both passes: measure uses it only for the content height when its
 * height is unspecified, and layout uses it to place children and to set contentHeight. Scrolling
 * comes from drags alone, clamped to between 0 and contentHeight minus the view height, and each
 * change reports the visible range to the scroll listener.
 */
package android.support.v4.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import org.lucasr.smoothie.AsyncAbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's StaggeredGridView (not in support-v4 r7, and no later jar is
 * served): a vertically scrolling grid of columns in which each item goes under the currently
 * shortest column, so items of different heights pack without gaps. Every item of the adapter gets
 * a child view; an item's height is its LayoutParams height, or its measured height when that is
 * not set.
 */
public class StaggeredGridView extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** Columns the item spans; an item spanning every column starts below all of them. */
        public int span = 1;

        public LayoutParams(int height) {
            super(MATCH_PARENT, height);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };
    private boolean dataChanged;
    private int columnCount = 2;
    private int contentHeight;
    private AsyncAbsListView.ScrollListner scrollListener;

    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVerticalScrollBarEnabled(true);
    }

    public void setColumnCount(int count) {
        columnCount = Math.max(1, count);
        requestLayout();
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViewsInLayout();
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setScrollListener(AsyncAbsListView.ScrollListner scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** Position of the first item that shows, or 0. */
    public int getFirstPosition() {
        int top = getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getBottom() > top) {
                return i;
            }
        }
        return 0;
    }

    /** Position of the last item that shows, or -1 with no items. */
    public int getLastVisiblePosition() {
        int bottom = getScrollY() + getHeight();
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTop() < bottom) {
                last = i;
            }
        }
        return last;
    }

    /**
     * Binds one child per adapter item, handing the old child at that position back for reuse.
     */
    private void populate() {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View child = adapter.getView(i, convert, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof LayoutParams)) {
                lp = lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT) : new LayoutParams(lp);
            }
            addViewInLayout(child, -1, lp, true);
        }
        dataChanged = false;
    }

    private int columnWidth(int width) {
        return (width - getPaddingLeft() - getPaddingRight()) / columnCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            populate();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int colWidth = columnWidth(width);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = Math.min(Math.max(1, lp.span), columnCount);
            int childWidth = MeasureSpec.makeMeasureSpec(colWidth * span, MeasureSpec.EXACTLY);
            int childHeight = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? layoutColumns(width, false)
                : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentHeight = layoutColumns(r - l, true);
        clampScroll();
    }

    /**
     * Places the children (when place is set) and returns the height of the tallest column.
     */
    private int layoutColumns(int width, boolean place) {
        int colWidth = columnWidth(width);
        int[] bottoms = new int[columnCount];
        for (int c = 0; c < columnCount; c++) {
            bottoms[c] = getPaddingTop();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = Math.min(Math.max(1, lp.span), columnCount);
            int col = 0;
            int top;
            if (span == 1) {
                for (int c = 1; c < columnCount; c++) {
                    if (bottoms[c] < bottoms[col]) {
                        col = c;
                    }
                }
                top = bottoms[col];
            } else {
                top = 0;
                for (int c = 0; c < span; c++) {
                    top = Math.max(top, bottoms[c]);
                }
            }
            int left = getPaddingLeft() + col * colWidth;
            if (place) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            for (int c = col; c < col + span; c++) {
                bottoms[c] = top + child.getMeasuredHeight();
            }
        }
        int max = 0;
        for (int c = 0; c < columnCount; c++) {
            max = Math.max(max, bottoms[c]);
        }
        return max + getPaddingBottom();
    }

    private void clampScroll() {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        if (getScrollY() > maxScroll) {
            scrollTo(0, maxScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                int maxScroll = Math.max(0, contentHeight - getHeight());
                int target = Math.max(0, Math.min(maxScroll, getScrollY() + dy));
                if (target != getScrollY()) {
                    scrollTo(0, target);
                    if (scrollListener != null) {
                        int first = getFirstPosition();
                        scrollListener.onScroll(this, first, getLastVisiblePosition() - first + 1, getChildCount());
                    }
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }
}
