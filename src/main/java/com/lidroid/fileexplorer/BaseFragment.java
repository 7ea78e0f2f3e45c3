/*
 * Supplies the shared frame for the app's screens. onCreateView inflates a layout holding a title
 * wrapper with icon and title, an action list, a toolbar inside a container and a content area,
 * and keeps references that subclasses reach through getters and setters. Subclasses call
 * super.onCreateView and add their own views to the content area; in onActivityCreated they call
 * super first and then override the title and icon it sets. inflateMenu builds the toolbar menu
 * and binds click listeners to each item and sub-item, and later calls such as setMenuItemEnabled
 * and setupMenuListeners work on that same menu field.
 */
package com.lidroid.fileexplorer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.a.g;
import com.actionbarsherlock.internal.widget.ActionBarView;
import com.lidroid.fileexplorer.util.Analytics;

public abstract class BaseFragment extends Fragment {
    private TextView titleView;
    private ImageView iconView;
    private View titleWrapper;
    private ActionBarView toolbar;
    private LinearLayout contentLayout;
    private LinearLayout actionListLayout;
    private LinearLayout toolbarContainer;
    /**
     * Null until inflateMenu runs; setMenuItemEnabled reads it without a null check, while
     * setupMenuListeners does nothing when it is null.
     */
    com.actionbarsherlock.internal.view.menu.k menu;
    
    public LinearLayout getContentLayout() {
    	return contentLayout;
    }
    
    protected View getLoadingBar() {
    	return contentLayout.findViewById(R.id.loading_bar);
    }
    
    /**
     * Rebinds the existing menu to the toolbar and attaches MenuItemClickListener and
     * SubMenuItemClickListener, unlike inflateMenu, which uses MenuClickListener and
     * SubMenuClickListener; sub-items are reached only when item.d() is non-null and its count is
     * positive.
     */
    public void setupMenuListeners() {
        if(menu != null) {
        	this.toolbar.setMenu(menu, null);
        	for(int i = 0; i < menu.d(); i++) {
        		com.actionbarsherlock.a.j item = menu.b(i);
        		item.a(new MenuItemClickListener(this));
        		if(item.d() != null) {
        			if(item.d().d() > 0) {
        				for(int j = 0; j < item.d().d(); j++) {
        					com.actionbarsherlock.a.j subItem = item.d().b(j);
        					subItem.a(new SubMenuItemClickListener(this, subItem));
        				}
        			}
        		}
        	}
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.base_fragment, null);
    	// The touch listener is placed on the whole frame, so touches anywhere in it that no child
    	// consumes reach ToolbarTouchListener.
    	view.setOnTouchListener(new ToolbarTouchListener(this));
    	
    	this.titleWrapper = view.findViewById(R.id.title_wrapper);
    	this.iconView = (ImageView) view.findViewById(R.id.icon);
    	this.titleView = (TextView) view.findViewById(R.id.title);
    	this.toolbar = (ActionBarView) view.findViewById(R.id.toolbar);
    	this.contentLayout = (LinearLayout) view.findViewById(R.id.content);
    	this.actionListLayout = (LinearLayout) view.findViewById(R.id.action_list);
    	this.toolbarContainer = (LinearLayout) view.findViewById(R.id.toobar_container);
    	
        return view;
    }
    
    protected abstract void onActionButtonClick();

    protected void setMenuItemEnabled(int id, boolean enabled) {
    	if(menu.a(id) != null) {
    		menu.a(id).d(enabled);
    	}
    }
    
    public void setIcon(Drawable icon) {
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }

    public void setTitleText(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public boolean onMenuKey(int keyCode, KeyEvent event) {
    	boolean ret = false;
    	// Only the menu key is claimed; every other key code returns false and does nothing.
    	if(keyCode == KeyEvent.KEYCODE_MENU) {
    		toolbar.b();
    		ret = true;
    	}
    	return ret;
    }
    
    protected boolean onToolbarItemClick(com.actionbarsherlock.a.j item) {
    	Analytics.logEvent(getActivity(), "click_on_toolbar", item.e().toString());
    	return false;
    }
    
    public void setIconRes(int resId) {
        setIcon(getResources().getDrawable(resId));
    }

    public void setToolbarVisibility(int visibility) {
    	toolbarContainer.setVisibility(visibility);
    }
    
    /**
     * The argument is the visibility for the search field. View.GONE shows the title, hides the
     * search_edit child and clears its text, and shows every other action-list child. Any other
     * value, such as View.VISIBLE, hides the title and the other children and shows and focuses
     * the search field.
     */
    public void setSearchMode(int visibility) {
        if (visibility == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    	for (int i = 0; i < actionListLayout.getChildCount(); i++) {
    		if (actionListLayout.getChildAt(i).getId() == R.id.search_edit) {
    			actionListLayout.getChildAt(i).setVisibility(visibility);
    			if (visibility == View.GONE) {
    				((EditText)actionListLayout.getChildAt(i)).setText("");
    			} else {
    				((EditText)actionListLayout.getChildAt(i)).requestFocus();
    			}
    		} else {
    			if (visibility == View.GONE) {
    				actionListLayout.getChildAt(i).setVisibility(View.VISIBLE);
    			} else {
    				actionListLayout.getChildAt(i).setVisibility(View.GONE);
    			}
                
    		}
    	}
    }
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Order matters: the application icon is replaced at once by the search icon, and the
        // application label set here is the title that subclasses overwrite after calling super.
        d(false);
        setIconRes(getActivity().getApplicationInfo().icon);
        setTitleRes(getActivity().getApplicationInfo().labelRes);
        setIconRes(R.drawable.search);
        inflateMenu(R.menu.toolbar);
	}
    
    public void setTitleRes(int resId) {
        setTitleText(getResources().getString(resId));
    }

    protected void inflateMenu(int menuResource) {
        // The toolbar's views are removed and the menu field is replaced by a new instance, so a
        // repeated call leaves only the items from menuResource, each with freshly bound
        // listeners.
        toolbar.q();

        toolbar.removeAllViews();
        
        this.menu = new com.actionbarsherlock.internal.view.menu.k(this.getActivity());
        new g(this.getActivity()).a(menuResource, this.menu);
        
        this.toolbar.setMenu(this.menu, null);
        // For each index below menu.d(), the item from menu.b(i) gets a MenuClickListener; each
        // child of a non-empty item.d() gets a SubMenuClickListener that holds both this fragment
        // and that child.
        for(int i = 0; i < menu.d(); i++) {
        	com.actionbarsherlock.a.j item = menu.b(i);
        	item.a(new MenuClickListener(this));
    		if(item.d() != null) {
    			if(item.d().d() > 0) {
    				for(int j = 0; j < item.d().d(); j++) {
    					com.actionbarsherlock.a.j subItem = item.d().b(j);
    					subItem.a(new SubMenuClickListener(this, subItem));
    				}
    			}
    		}
        }
    }
    
    public LinearLayout getActionList() {
    	return actionListLayout;
    }
    
    public ImageView getIconView() {
    	return iconView;
    }
    
    public EditText getSearchEdit() {
    	return (EditText)titleWrapper.findViewById(R.id.search_edit);
    }
    
	protected View getTitleWrapper() {
		return titleWrapper;
	}
}
