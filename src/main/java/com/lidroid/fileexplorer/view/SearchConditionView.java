/*
 * Holds the search dialog's input fields, built in code. Whoever starts the search reads their
 * current state through three getters.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.R;

/**
 * The search dialog's body: the name to look for, whether case must match and whether subfolders
 * are searched too.
 */
public class SearchConditionView extends LinearLayout {
    private final EditText keyText;
    private final CheckBox caseSensitiveBox;
    private final CheckBox deepBox;

    public SearchConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        keyText = new EditText(context);
        keyText.setSingleLine(true);
        // The hint reuses the search string; the field starts empty.
        keyText.setHint(R.string.search);
        addView(keyText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        caseSensitiveBox = new CheckBox(context);
        caseSensitiveBox.setText(R.string.search_case_sensitive);
        addView(caseSensitiveBox);
        deepBox = new CheckBox(context);
        deepBox.setText(R.string.search_deep);
        // Searching subfolders is on until the user unticks it, while case matching starts off.
        deepBox.setChecked(true);
        addView(deepBox);
    }

    public String getSearchKey() {
        // The text as typed, not trimmed; an empty string when nothing was entered.
        return keyText.getText().toString();
    }

    public boolean isCaseSensitive() {
        return caseSensitiveBox.isChecked();
    }

    /**
     * Whether subfolders are searched.
     */
    public boolean getSearchDeep() {
        return deepBox.isChecked();
    }
}
