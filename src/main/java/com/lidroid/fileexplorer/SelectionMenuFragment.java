package com.lidroid.fileexplorer;

public class SelectionMenuFragment extends FileFragment {

    @Override
    public void onSelectedItemsCountChanged(int selectedItems) {
        super.onSelectedItemsCountChanged(selectedItems);
        // Rename works on exactly one item, so it is hidden for zero or several.
        setMenuItemVisible(R.id.file_menu_rename, selectedItems == 1);
    }

    @Override
    protected void toggleActionMode(boolean turnOn) {
        super.toggleActionMode(turnOn);
        if (turnOn) {
            // Shown on entry; the next count change sets it from the real count.
            setMenuItemVisible(R.id.file_menu_rename, true);
        }
    }


}
