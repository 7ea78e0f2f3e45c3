/*
 * Builds its rows in code and converts between the check boxes and a mode number. getPermission
 * reads the nine boxes into bits and setPermission ticks the boxes from bits, so any value in
 * 0..0777 round-trips unchanged.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

/**
 * Nine check boxes for the Unix permission bits: a row each for owner, group and others with read,
 * write and execute. The value is the mode as a number, e.g. 0755.
 */
public class PermissionView extends LinearLayout {
    /**
     * Row and column titles as string resource ids; three of each give the nine boxes.
     */
    private static final int[] ROWS = {R.string.permission_owner, R.string.permission_group, R.string.permission_others};
    private static final int[] COLUMNS = {R.string.permission_read, R.string.permission_write, R.string.permission_execute};

    /** boxes[i] holds bit 8 - i, so boxes[0] is the owner's read bit (0400). */
    private final CheckBox[] boxes = new CheckBox[9];

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < ROWS.length; row++) {
            TextView title = new TextView(context);
            title.setText(ROWS[row]);
            addView(title);
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < COLUMNS.length; column++) {
                CheckBox box = new CheckBox(context);
                box.setText(COLUMNS[column]);
                line.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                // row * 3 + column stores the boxes in owner, group, others order, with read,
                // write and execute within each, which matches the bit order of a mode.
                boxes[row * 3 + column] = box;
            }
            addView(line);
        }
    }

    public int getPermission() {
        int permission = 0;
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                // E.g. all three owner boxes plus read and execute for group and others give 0755,
                // which is 493.
                permission |= 1 << (8 - i);
            }
        }
        return permission;
    }

    public void setPermission(int permission) {
        for (int i = 0; i < boxes.length; i++) {
            // Bits above the lowest nine are ignored here, so they never come back from
            // getPermission.
            boxes[i].setChecked((permission & (1 << (8 - i))) != 0);
        }
    }
}
