/*
 * Binds a list row's title, icon and count child views, which it finds by id on first use and
 * caches. When the inflated layout lacks one of them, the matching setter does nothing.
 * NavMenuAdapter calls these setters each time it binds a menu item to a row.
 */
package com.lidroid.navmenu.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.navmenu.ViewIdResources;

public class NavListItem extends LinearLayout {

	private boolean hasCountView;
	private TextView countView;// 记录数view
	private TextView titleView;
	private ImageView iconView;

	public NavListItem(Context context) {
		super(context);
	}

	public NavListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setCountViewVisibility(int visibility) {
		// Looks the view up here so hideCount and showCount also work when setCount has never run.
		if (countView == null) {
			countView = (TextView) findViewById(ViewIdResources.count);
		}
		if (countView != null) {
			countView.setVisibility(visibility);
		}
	}

	public void hideCount() {
		setCountViewVisibility(View.GONE);
	}

	public void showCount() {
		setCountViewVisibility(View.VISIBLE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Records once, after inflation, whether the layout has a count view; setCount checks this
		// flag so rows without one return at once.
		hasCountView = (findViewById(ViewIdResources.count)) != null;
	}

	public void setCount(long count) {
		if (!hasCountView) {
			return;
		}
		if (countView == null) {
			countView = (TextView) findViewById(ViewIdResources.count);
		}
		if (countView != null) {
			// -1 is the item's initial count and shows as " (?)"; a count of 5 shows as " (5)".
			if (count == -1) {
				countView.setText(" (?)");
			} else {
				countView.setText(" (" + count + ")");
			}
		}
	}

	public void setIcon(int iconRes) {
		setIcon(getContext().getResources().getDrawable(iconRes));
	}

	public void setIcon(Drawable icon) {
		if (iconView == null) {
			iconView = (ImageView) findViewById(ViewIdResources.icon);
		}
		if (iconView != null) {
			iconView.setImageDrawable(icon);
		}
	}

	public void setTitle(int titleRes) {
		setTitle(getContext().getResources().getText(titleRes));
	}

	public void setTitle(CharSequence title) {
		if (titleView == null) {
			titleView = (TextView) findViewById(ViewIdResources.title);
		}
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}
