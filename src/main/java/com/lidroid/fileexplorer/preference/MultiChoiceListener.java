/*
 * Writes each checkbox toggle of the multi-select dialog into the preference's checked array at
 * the clicked index; nothing is stored until the dialog closes.
 */
package com.lidroid.fileexplorer.preference;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final MutiSelectListPreference preference;

    MultiChoiceListener(MutiSelectListPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        preference.checked[which] = isChecked;
    }
}
