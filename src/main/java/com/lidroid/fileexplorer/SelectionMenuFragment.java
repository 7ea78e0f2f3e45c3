package com.lidroid.fileexplorer;

public class SelectionMenuFragment extends FileFragment {

    @Override
    public void onSelectedItemsCountChanged(int selectedItems) {
        super.onSelectedItemsCountChanged(selectedItems);
        // Permissions work on exactly one item, so they are hidden for zero or several.
        setMenuItemVisible(R.id.file_permissions, selectedItems == 1);
    }

    @Override
    protected void toggleActionMode(boolean turnOn) {
        super.toggleActionMode(turnOn);
        if (turnOn) {
            // Shown on entry; the next count change sets it from the real count.
            setMenuItemVisible(R.id.file_permissions, true);
        }
    }


}
