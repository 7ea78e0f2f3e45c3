/*
 * Builds a vertical stack of six text lines in code for a file's details. Each setter fills its
 * own line through a format string resource, so lines can be filled in any order and filled again.
 * The size line starts as the loading placeholder; setSize replaces it once the size is known, and
 * getSizeText lets callers extend it.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The body of the file details dialog: one line each for path, modify time, hidden, readable,
 * writeable and size. The size line reads "loading" until setSize is called.
 */
public class FileDetailView extends LinearLayout {
    private final TextView pathText;
    private final TextView modifyText;
    private final TextView hideText;
    private final TextView readableText;
    private final TextView writeableText;
    private final TextView sizeText;

    public FileDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0, used on all four sides.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        pathText = addLine();
        modifyText = addLine();
        hideText = addLine();
        readableText = addLine();
        writeableText = addLine();
        sizeText = addLine();
        // Until setSize runs, the size line shows the loading string inside the same size format.
        sizeText.setText(context.getString(R.string.detail_size, context.getString(R.string.loading)));
    }

    private TextView addLine() {
        TextView text = new TextView(getContext());
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * Gives the localized yes or no word for the hidden, readable and writeable lines.
     */
    private String yesNo(boolean value) {
        return getContext().getString(value ? R.string.detail_yes : R.string.detail_no);
    }

    public void setPath(String path) {
        pathText.setText(getContext().getString(R.string.detail_path, path));
    }

    public void setLastModify(long time) {
        // A new formatter is made on each call. time is in milliseconds since the epoch and is
        // shown in the default time zone, e.g. 0 shows 1970-01-01 00:00:00 when that zone is UTC.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        modifyText.setText(getContext().getString(R.string.detail_modified, date));
    }

    public void setHide(boolean hide) {
        hideText.setText(getContext().getString(R.string.detail_hidden, yesNo(hide)));
    }

    public void setReadable(boolean readable) {
        readableText.setText(getContext().getString(R.string.detail_readable, yesNo(readable)));
    }

    public void setWriteable(boolean writeable) {
        writeableText.setText(getContext().getString(R.string.detail_writeable, yesNo(writeable)));
    }

    public void setSize(long size) {
        // formatFileSize gives a short string with a unit, such as KB or MB. It replaces the
        // loading text and also anything that was appended through getSizeText.
        sizeText.setText(getContext().getString(R.string.detail_size, Formatter.formatFileSize(getContext(), size)));
    }

    /**
     * The size line, so that counts can be appended to it.
     */
    public TextView getSizeText() {
        return sizeText;
    }
}
