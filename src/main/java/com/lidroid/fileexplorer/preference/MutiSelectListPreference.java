/*
 * Extends ListPreference so that several entries can be chosen, storing the chosen entry values
 * joined by '#' as one string. Before the dialog shows, the entry arrays are checked and the flags
 * are rebuilt from the stored value. MultiChoiceListener flips flags as boxes are ticked, and a
 * confirmed close joins the checked values back together.
 */
package com.lidroid.fileexplorer.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.util.Arrays;

public class MutiSelectListPreference extends ListPreference {

    /**
     * One flag per entry, shared with MultiChoiceListener and handed to the dialog builder; its
     * length must match the entries.
     */
    boolean[] checked;

    private static final String SEPARATOR = "#";

    public MutiSelectListPreference(Context context) {
        this(context, null);
    }

    public MutiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sized from the entries given in XML attributes, or 0 when there are none.
        checked = new boolean[getEntries() == null ? 0 : getEntries().length];
    }

    private void restoreChecked() {
        CharSequence[] entryValues = getEntryValues();
        String[] vals = splitValues(getValue());
        // With no stored value (null or empty), every entry starts out checked.
        if (vals == null) {
            for (int i = 0; i < checked.length; i++) {
                checked[i] = true;
            }
        } else {
            // Clicks of a cancelled dialog are dropped, so only the stored values show checked.
            Arrays.fill(checked, false);
            for (String val : vals) {
                val = val.trim();
                // Matching is by exact string after trimming, so "a# b" matches "b"; stored values
                // that are not entry values are ignored.
                for (int i = 0; i < entryValues.length; i++) {
                    CharSequence entry = entryValues[i];
                    if (entry.equals(val)) {
                        checked[i] = true;
                        break;
                    }
                }
            }
        }
    }

    public static String[] splitValues(CharSequence values) {
        if (values != null && !"".equals(values)) {
            // Assumes a String value; for example, "jpg#png" gives ["jpg","png"], so entry values
            // must not contain '#'.
            return ((String) values).split(SEPARATOR);
        }
        return null;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        CharSequence[] entryValues = getEntryValues();
        if (positiveResult && entryValues != null) {
            StringBuffer value = new StringBuffer();
            for (int i = 0; i < entryValues.length; i++) {
                if (checked[i]) {
                    value.append(entryValues[i]).append(SEPARATOR);
                }
            }
            String val = value.toString();
            // Strips the trailing separator, so "jpg#png#" becomes "jpg#png"; with nothing checked
            // the value is "", which restoreChecked later reads as all checked.
            if (val.length() > 0) {
                val = val.substring(0, val.length() - SEPARATOR.length());
            }
            // A change listener can veto the value, and then the stored value stays as it was.
            if (callChangeListener(val)) {
                setValue(val);
            }
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();
        // Missing or mismatched arrays throw here, before restoreChecked indexes entryValues by
        // position.
        if (entries == null || entryValues == null || entries.length != entryValues.length) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array which are both the same length");
        }
        restoreChecked();
        builder.setMultiChoiceItems(entries, checked, new MultiChoiceListener(this));
    }

    @Override
    public void setEntries(CharSequence[] entries) {
        super.setEntries(entries);
        // Replacing the entries clears all flags; restoreChecked fills them again the next time
        // the dialog opens.
        checked = new boolean[entries.length];
    }

}
