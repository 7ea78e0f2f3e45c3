/*
 * List row whose methods each look up a child by id on every call and set its text, image or
 * visibility. The inflated content must hold the ids list_item, header_parent, header, count,
 * image and example_text_view for the matching method to work.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

public class NaListItem extends LinearLayout {

	public NaListItem(Context context) {
		super(context);
	}

	public NaListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayout getListItem() {
		return (LinearLayout) findViewById(R.id.list_item);
	}

	/**
	 * make current header title area gone.
	 */
	public void hideHeaderParent() {
		findViewById(R.id.header_parent).setVisibility(View.GONE);
	}

	/**
	 * make current header title area visible.
	 */
	public void showHeaderParent() {
		findViewById(R.id.header_parent).setVisibility(View.VISIBLE);
	}

	/**
	 * make header line visible.
	 */
	public void showHeader() {
		findViewById(R.id.header).setVisibility(View.VISIBLE);
	}

	/**
	 * make header line gone.
	 */
	public void hideHeader() {
		findViewById(R.id.header).setVisibility(View.GONE);
	}

	/**
	 * -1 means the count is unknown and shows as (?); any other value is shown in parentheses, so
	 * 12 becomes (12).
	 */
	public void setCount(long count) {
		TextView countView = (TextView) findViewById(R.id.count);
		if (count == -1) {
			countView.setText("(?)");
		} else {
			countView.setText("(" + count + ")");
		}
	}

	public void setHeader(String name) {
		((TextView) findViewById(R.id.header)).setText(name);
	}

	public void setImage(int resId) {
		((ImageView) findViewById(R.id.image)).setImageResource(resId);
	}

	public void setNavigationName(String name) {
		((TextView) findViewById(R.id.example_text_view)).setText(name);
	}
}
