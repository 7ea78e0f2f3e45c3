/*
 * Shows a navigation menu as a list. Its styled attributes give a menu XML resource, an optional
 * owner class name, and header and item layouts. After inflation from XML, or on setMenu,
 * setUpMenu builds a NavMenuAdapter, inflates the menu into it and installs it. A row click looks
 * the menu item up in that adapter and dispatches the click. Until a nonzero menu resource has
 * been set up, adapter stays null.
 */
package com.lidroid.navmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Constructor;

import com.lidroid.navmenu.impl.MenuItemImpl;
import com.lidroid.navmenu.impl.NavMenuAdapter;

import lib.ui.widget.list.BaseListView;

public class NavMenuView extends BaseListView implements AdapterView.OnItemClickListener {

    private static final String TAG = NavMenuView.class.getSimpleName();

    private NavMenuAdapter adapter;

    private int menuResId;

    private String ownerClassName;

    private int itemLayoutId;

    private int headerLayoutId;

    public NavMenuView(Context context) {
        this(context, null);
    }

    public NavMenuView(Context context, AttributeSet attrs) {
        // Without an explicit style, the theme's navListStyle value supplies the defaults, and
        // StyleResources.NavMenu is used after that.
        this(context, attrs, AttrResources.navListStyle);
    }

    public NavMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.NavMenuView, defStyle, StyleResources.NavMenu);

        menuResId = ta.getResourceId(0, 0);
        ownerClassName = ta.getString(1);

        headerLayoutId = ta.getResourceId(2, LayoutResources.navmenu_header);
        itemLayoutId = ta.getResourceId(3, LayoutResources.navmenu_item);

        // The transparent selector removes the list's pressed highlight; clicks are handled by
        // this view itself.
        setSelector(android.R.color.transparent);
        setOnItemClickListener(this);

        ta.recycle();
    }

    private void setUpMenu() {
        // A zero menu resource leaves adapter untouched, so setLayouts and getNavMenu depend on an
        // earlier successful setup.
        if (menuResId != 0) {
            adapter = new NavMenuAdapter(getContext());
            adapter.setLayoutRes(headerLayoutId, itemLayoutId);
            NavMenuInflater inflater = null;
            if(ownerClassName != null){
                try {
                    Class clazz = Class.forName(ownerClassName);
                    // The owner class needs a no-argument constructor, and any failure to find or
                    // build it ends in RuntimeException. The new instance, not the context, then
                    // receives the onClick handlers.
                    Constructor ctor = clazz.getDeclaredConstructor((Class<?>[])null);
                    Object realOwner = ctor.newInstance();
                    inflater = new NavMenuInflater(getContext(),realOwner);

                } catch (Exception e) {
                   throw new RuntimeException(e);
                }
            }else{
                inflater = new NavMenuInflater(getContext());
            }
            inflater.inflate(menuResId, adapter);
            setAdapter(adapter);
        }
    }

    public void setLayouts(int headerLayoutId, int itemLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
        adapter.setLayoutRes(this.headerLayoutId, this.itemLayoutId);
    }

    public void setMenu(int resId,String ownerClassName) {
        this.menuResId = resId;
        this.ownerClassName = ownerClassName;
        setUpMenu();
    }

    public NavMenu getNavMenu(){
        return adapter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpMenu();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is taken as a menu item id, so a click dispatches only when that id matches
        // an item in the menu.
        NavMenuItem item = adapter.findItem((int) id);
        if (item != null) {
            MenuItemImpl impl = (MenuItemImpl) item;
            impl.dispatchMenuItemClick(item);
        }
    }
}
