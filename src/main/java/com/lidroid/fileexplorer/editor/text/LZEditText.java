/*
 * Edit text view that draws a line under each text line, moves the cursor to where a touch is
 * lifted, and feeds an undo stack. A TextUndoWatcher pushes an UndoRecord before each edit.
 * setText detaches that watcher, so replacing the whole text is not recorded, and both paths
 * notify the optional modification listener.
 */
package com.lidroid.fileexplorer.editor.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Stack;

public class LZEditText extends EditText {

	/**
	 * Shared with UndoClickListener, which pops records from it.
	 */
	public Stack<UndoRecord> undoStack = new Stack<UndoRecord>();
	private TextUndoWatcher textWatcher = new TextUndoWatcher(this);
	private Rect bounds = new Rect();
	private Paint linePaint = new Paint();

	public LZEditText(Context context, AttributeSet atrs) {
		super(context, atrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(0x08FF00FF);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getLineCount();
		Rect r = bounds;
		Paint paint = linePaint;
		for (int i = 0; i < count; i++) {
			// getLineBounds fills r with line i's bounds and returns that line's baseline. The
			// rule is drawn one pixel below it.
			int baseline = getLineBounds(i, r);
			canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
		}
		// Called after the rules are drawn, so the text paints over them.
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Converts view coordinates to layout coordinates by removing padding and then adding
			// scroll; for example, touch y 120 with top padding 20 and scroll 300 maps to layout y
			// 400.
			x -= getTotalPaddingLeft();
			y -= getTotalPaddingTop();
			x += getScrollX();
			y += getScrollY();
			Layout layout = getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			Selection.setSelection(getText(), off);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// the watcher is still null while the superclass constructor sets the initial text
		if (textWatcher != null) {
			removeTextChangedListener(textWatcher);
		}
		super.setText(text, type);
		if (textWatcher != null) {
			addTextChangedListener(textWatcher);
		}

		// Reports the change for programmatic text as well, such as an undo.
		if (textModifiedListener != null) {
			textModifiedListener.changed();
		}
	}

	TextModifyedListener textModifiedListener;

	public void setTextModifyedListenter(TextModifyedListener textModifiedListener) {
		this.textModifiedListener = textModifiedListener;
	}

	public interface TextModifyedListener {
		public void changed();
	}

}
