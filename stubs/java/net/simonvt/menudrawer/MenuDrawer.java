package net.simonvt.menudrawer;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lidroid.fileexplorer.R;

/**
 * Stand-in for the app's own fork of the MenuDrawer library (no jar of the fork exists, and the
 * published library has another API), with the member names the app calls. A menu on the left and
 * a secondary view on the right lie over the content and show at once, without animation. A
 * horizontal drag on the content opens the side it comes from; a drag or a tap beside an open drawer
 * closes it. The state listener hears 0 (closed) and 8 (open).
 */
public class MenuDrawer extends FrameLayout {

	static final int STATE_CLOSED = 0;
	static final int STATE_OPEN = 8;
	static final int PEEK_LEFT = 9;

	private final FrameLayout contentContainer;
	private final FrameLayout content;
	private final FrameLayout menuFrame;
	private final FrameLayout menuContainer;
	private final FrameLayout secondaryFrame;
	private final FrameLayout secondaryContainer;
	private final Handler handler = new Handler();
	private final int touchSlop;

	private int menuSize;
	private int state = STATE_CLOSED;
	private boolean secondaryOpen;
	private int touchMode = 1;
	private boolean useTranslations;
	private v stateListener;
	private u behindTransformer;
	private aj scrollDetector;

	private float downX;
	private float downY;
	private boolean dragging;

	MenuDrawer(Activity activity) {
		super(activity);
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		menuSize = (int) (240 * getResources().getDisplayMetrics().density);

		contentContainer = new FrameLayout(activity);
		content = new FrameLayout(activity);
		contentContainer.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		FrameLayout overlay = new FrameLayout(activity);
		overlay.setId(R.id.mdContentOverlay);
		contentContainer.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		menuFrame = new FrameLayout(activity);
		menuContainer = new FrameLayout(activity);
		secondaryFrame = new FrameLayout(activity);
		secondaryContainer = new FrameLayout(activity);
		addSide(menuFrame, menuContainer, Gravity.LEFT);
		addSide(secondaryFrame, secondaryContainer, Gravity.RIGHT);
	}

	private void addSide(FrameLayout frame, FrameLayout container, int gravity) {
		frame.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Touches on an open drawer stay in it.
		frame.setClickable(true);
		frame.setVisibility(View.GONE);
		addView(frame, new LayoutParams(menuSize, LayoutParams.MATCH_PARENT, gravity));
	}

	/**
	 * Puts a new drawer in the activity as its whole content.
	 */
	public static MenuDrawer a(Activity activity, int dragMode, z position) {
		MenuDrawer drawer = new MenuDrawer(activity);
		activity.setContentView(drawer);
		return drawer;
	}

	public void setMenuView(View view) {
		menuContainer.removeAllViews();
		menuContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setSecondaryMenuView(View view) {
		secondaryContainer.removeAllViews();
		secondaryContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(int layoutResId) {
		content.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, content, true);
	}

	public ViewGroup getMenuContainer() {
		return menuContainer;
	}

	public void setMenuSize(int size) {
		menuSize = size;
		menuFrame.getLayoutParams().width = size;
		secondaryFrame.getLayoutParams().width = size;
		requestLayout();
	}

	/**
	 * 0 turns dragging off; any other mode lets a drag on the content open and close the drawers.
	 */
	public void setTouchMode(int mode) {
		touchMode = mode;
	}

	public void setOnDrawerStateChangeListener(v listener) {
		stateListener = listener;
	}

	public void setScrollDetector(aj detector) {
		scrollDetector = detector;
	}

	/**
	 * With translations the content moves aside by the drawer's width while it is open; without,
	 * the drawer covers it.
	 */
	public void setUseTanslations(boolean use) {
		useTranslations = use;
	}

	public void setBehindCanvasTransformer(u transformer) {
		behindTransformer = transformer;
	}

	/**
	 * Whether a drawer is open.
	 */
	public boolean b() {
		return state == STATE_OPEN;
	}

	/**
	 * Whether the open drawer is the secondary (right) one.
	 */
	public boolean k() {
		return state == STATE_OPEN && secondaryOpen;
	}

	/**
	 * Opens the menu.
	 */
	public void j() {
		open(false);
	}

	/**
	 * Closes the open drawer.
	 */
	public void m() {
		close();
	}

	/**
	 * Closes the open drawer; here always at once.
	 */
	public void c(boolean animate) {
		close();
	}

	/**
	 * Peeks a drawer (9 left, 10 right) after startDelay: a third of it shows for duration ms, if no
	 * drawer is open by then.
	 */
	public void a(final int side, long startDelay, final long duration) {
		final FrameLayout frame = side == PEEK_LEFT ? menuFrame : secondaryFrame;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (state != STATE_CLOSED) {
					return;
				}
				frame.setTranslationX((side == PEEK_LEFT ? -2 : 2) * menuSize / 3);
				frame.setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (state == STATE_CLOSED) {
							frame.setVisibility(View.GONE);
						}
						frame.setTranslationX(0);
					}
				}, duration);
			}
		}, startDelay);
	}

	private void open(boolean secondary) {
		if (state == STATE_OPEN) {
			close();
		}
		secondaryOpen = secondary;
		FrameLayout frame = secondary ? secondaryFrame : menuFrame;
		(secondary ? menuFrame : secondaryFrame).setVisibility(View.GONE);
		frame.setTranslationX(0);
		frame.setVisibility(View.VISIBLE);
		if (useTranslations) {
			contentContainer.setTranslationX(secondary ? -menuSize : menuSize);
		}
		if (behindTransformer != null) {
			behindTransformer.a(secondary ? secondaryContainer : menuContainer, 1f);
		}
		setState(STATE_OPEN);
	}

	private void close() {
		menuFrame.setVisibility(View.GONE);
		secondaryFrame.setVisibility(View.GONE);
		contentContainer.setTranslationX(0);
		if (behindTransformer != null) {
			behindTransformer.a(secondaryOpen ? secondaryContainer : menuContainer, 0f);
		}
		setState(STATE_CLOSED);
		secondaryOpen = false;
	}

	private void setState(int newState) {
		if (newState == state) {
			return;
		}
		int oldState = state;
		state = newState;
		if (stateListener != null) {
			stateListener.a(oldState, newState);
		}
	}

	private boolean onOpenDrawer(float x) {
		View frame = secondaryOpen ? secondaryFrame : menuFrame;
		return x >= frame.getLeft() && x < frame.getRight();
	}

	/**
	 * Asks the scroll detector about every view under (x, y) inside the content.
	 */
	private boolean keepsDrag(ViewGroup group, float dx, float x, float y) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			if (child.getVisibility() != View.VISIBLE || x < child.getLeft() || x >= child.getRight()
					|| y < child.getTop() || y >= child.getBottom()) {
				continue;
			}
			if (scrollDetector.a(child, dx, x, y)) {
				return true;
			}
			if (child instanceof ViewGroup
					&& keepsDrag((ViewGroup) child, dx, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
				return true;
			}
		}
		return false;
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (touchMode == 0 || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		if (state == STATE_OPEN) {
			// Drags inside the open drawer belong to its views.
			return !onOpenDrawer(downX);
		}
		return scrollDetector == null || !keepsDrag(contentContainer, dx, downX, downY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			// A touch beside an open drawer belongs to the drawer: it closes it.
			return state == STATE_OPEN && !onOpenDrawer(downX);
		case MotionEvent.ACTION_MOVE:
			dragging = startsDrag(ev);
			return dragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				dragging = startsDrag(ev);
			}
			return true;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			if (state == STATE_CLOSED) {
				if (dragging) {
					open(dx < 0);
				}
			} else if (!dragging || (secondaryOpen ? dx > 0 : dx < 0)) {
				close();
			}
			dragging = false;
			return true;
		default:
			dragging = false;
			return true;
		}
	}
}
