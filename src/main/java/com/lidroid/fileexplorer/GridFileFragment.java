/*
 * Grid variant of SearchResultFragment that builds its show view and adapter from the
 * GRID_FLOW_VIEW type. For a StaggeredFileView it gathers the checked files itself and animates
 * their images from startPoint inside the shared content container, which must be an
 * AnimatedAbsoluteLayout; other show views fall back to the parent's initMoveViews.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.util.ShowViewFactory;
import com.lidroid.fileexplorer.view.AnimatedAbsoluteLayout;
import com.lidroid.fileexplorer.view.StaggeredFileView;

import java.util.ArrayList;
import java.util.List;

public class GridFileFragment extends SearchResultFragment {

    @Override
    public List<FileBase> initMoveViews(Point startPoint) {
        List<FileBase> files;
        // Each checked FileBase must carry its item view as its tag, and that view's selection
        // overlay decides whether its image is animated.
        if (showView instanceof StaggeredFileView) {
            final List<View> views = new ArrayList<View>();
            List<FileBase> realFiles = new ArrayList<FileBase>();
            files = new ArrayList<FileBase>();
            for (String key : FileAdapter.sCheckedItems.keySet()) {
                files.add(FileAdapter.sCheckedItems.get(key));
            }

            // The returned list holds every entry of FileAdapter.sCheckedItems, while only files
            // with a selected overlay go to animateItems; three checked files with two selected
            // overlays animate two images and return three files.
            for (FileBase file : files) {
                View fileView = (View) file.getTag();
                View checkableItem = fileView.findViewById(R.id.item_selection_overlay);
                if (checkableItem.isSelected()) {
                    views.add(fileView.findViewById(R.id.item_image));
                    realFiles.add(file);
                }
            }
            ((AnimatedAbsoluteLayout) MainContentManager.getInstance().getContentContainer())
                    .animateItems(getActivity(), new Handler(), views, realFiles, startPoint, AnimatedAbsoluteLayout
                            .modeImageOnly);
        } else {
            files = super.initMoveViews(startPoint);
        }
        return files;
    }

    @Override
    public void initShowViewAndAdapter(Context context) {
        // Both calls use the same view type, so the adapter matches the view it is built for.
        showView = ShowViewFactory.getShowViewInstance(context, ShowViewFactory.GRID_FLOW_VIEW);
        fileAdapter = onCreateAdapter(showView, ShowViewFactory.GRID_FLOW_VIEW);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Notifying after the parent's handling makes the grid build its items again for the new
        // size.
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Adds the sort action to whatever the parent has made visible.
        setMenuItemVisible(R.id.action_menu_sort, true);
    }
}
