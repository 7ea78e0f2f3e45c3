/*
 * Shows favorite files through SearchResultFragment. Back moves up to the parent of the current
 * item, and removing favorites drops them from the adapter's data list.
 */
package com.lidroid.fileexplorer;

import com.actionbarsherlock.view.MenuItem;
import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

public class FavoriteFileFragment extends SearchResultFragment implements Backable {
	
    public FavoriteFileFragment() {
    }

    @Override
    public boolean back()
    {
        boolean back;
        back = false;
        if(fileAdapter == null) 
            return back;
        FileBase fileBase = fileAdapter.getCurrentBase();
        // Returns false when there is no adapter, no current item or no parent, so the caller
        // handles back itself.
        if(fileBase == null || fileBase.getParentFile() == null)
            return back;
        backToParent(fileBase);
        return true;
    }

    @Override
    protected boolean onMenuItemClicked(MenuItem item) {
        return super.onMenuItemClicked(item);
    }


	@Override
	protected void removeFavorite(List<FileBase> removeList) {
        fileAdapter.getData().removeAll(removeList);
	}

}
