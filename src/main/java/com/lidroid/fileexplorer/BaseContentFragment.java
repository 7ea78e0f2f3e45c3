/*
 * Base class for content screens. It builds a shared frame of a loading bar and a content area,
 * and asks subclasses for the inner view through onCreateContentView. The hosting activity also
 * serves as the ActionBarTitle, which is taken from the inflater context in onCreateView. Title,
 * icon, breadcrumb and action-list calls are passed on to it, and they do nothing until
 * onCreateView has run.
 */
package com.lidroid.fileexplorer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.widget.BreadcrumbView;

public abstract class BaseContentFragment extends SherlockFragment implements Backable {

    private ActionBarTitle actionBarTitle;
    private View loadingBar;

    protected ViewGroup mContent;

    /**
     * Inflates the given layout and makes it the only child of the action list. When there is no
     * action list, the inflated view is dropped.
     */
    protected void addActionListContent(int chlidren) {
        View actionContent = LayoutInflater.from(getActivity()).inflate(chlidren, null);
        LinearLayout actionList = getActionList();
        if (actionList != null) {
            actionList.removeAllViews();
            getActionList().addView(actionContent);
        }
    }

    @Override
    public boolean back() {
        // By default back is not handled, so the caller falls back to its own behavior.
        return false;
    }

    public LinearLayout getActionList() {
        return actionBarTitle == null ? null : actionBarTitle.getActionList();
    }

    public BreadcrumbView getCreadcrumbView() {
        return actionBarTitle == null ? null : actionBarTitle.getCreadcrumbView();
    }

    protected View getLoadingBar() {
        return loadingBar;
    }

    /**
     * Requires the host to be a MainActivity and reads its titleIcon field directly.
     */
    public ImageView getTitleIcon() {
        return ((MainActivity) getActivity()).titleIcon;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public abstract View onCreateContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must implement ActionBarTitle or this cast fails. Actions left by the
        // previous fragment are cleared before the new frame is built.
        actionBarTitle = (ActionBarTitle) inflater.getContext();
        getActionList().removeAllViews();
        View content = inflater.inflate(R.layout.file_main, null);
        loadingBar = content.findViewById(R.id.loading_bar);
        mContent = (ViewGroup) content.findViewById(R.id.file_main_content);
        // Subclasses may return null to leave the content area empty; otherwise the returned view
        // fills it.
        View contentView = onCreateContentView(inflater, mContent, savedInstanceState);
        if (contentView != null) {
            mContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return content;
    }

    /**
     * Hook with an empty body that subclasses override to rebuild their menu.
     */
    protected void recreateActionMenu(int menuRes) {
    }


    public void setBreadcrumb(FileBase base) {
        if (actionBarTitle != null) {
            actionBarTitle.setBreadcrumb(base);
        }
    }

    public void setTitle(int id) {
        if (actionBarTitle != null) {
            actionBarTitle.setTitle(id);
        }
    }

    public void setTitle(String title) {
        if (actionBarTitle != null) {
            actionBarTitle.setTitle(title);
        }
    }

    public void setTitleIcon(int iconRes) {
        if (actionBarTitle != null) {
            this.actionBarTitle.setTitleIcon(iconRes);
        }
    }

    public void setTitleIcon(Drawable icon) {
        if (actionBarTitle != null) {
            actionBarTitle.setTitleIcon(icon);
        }
    }
}
