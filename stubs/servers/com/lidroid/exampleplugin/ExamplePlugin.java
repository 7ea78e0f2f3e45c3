package com.lidroid.exampleplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.navmenu.NavMenu;
import com.lidroid.navmenu.NavMenuItem;
import com.lidroid.plugin.Plugin;
import com.lidroid.plugin.PluginContainer;
import com.lidroid.plugin.app.Fragment;

/**
 * The example plugin (stands in for a plugin package from the plugin server): a menu entry of its
 * own group in the host's navigation menu and a row in the host's settings; both open its page,
 * which counts how often it was opened.
 */
public class ExamplePlugin extends Plugin implements NavMenuItem.OnMenuItemClickListener {

	public static final String NAME = "Example plugin";
	public static final String MENU_TITLE = "Example page";
	public static final String PREFERENCE_TITLE = "Example plugin settings";
	public static final int MENU_ITEM_ID = PLUGIN_MENU_ITEM_ID_START;

	int opened;

	public ExamplePlugin(PluginContainer container, Context context, String sourceDir) {
		super(container, context, sourceDir);
	}

	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
	}

	@Override
	public void onAttach(NavMenu menu, Activity activity) {
		menu.addGroup(MENU_ITEM_ID, NAME);
		menu.addItem(MENU_ITEM_ID, MENU_ITEM_ID, MENU_TITLE).setOnMenuItemClickListener(this);
	}

	@Override
	public boolean hasPreference() {
		return true;
	}

	@Override
	public String getPreferenceName() {
		return PREFERENCE_TITLE;
	}

	private void openPage() {
		opened++;
		PageFragment page = new PageFragment();
		page.setPlugin(this);
		getPluginContainer().switchContent(page);
	}

	@Override
	public boolean onMenuItemClick(NavMenuItem item) {
		openPage();
		return true;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		openPage();
		return true;
	}

	/** The plugin's page. */
	public static class PageFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView text = new TextView(getActivity());
			text.setText(NAME + " page, opened " + ((ExamplePlugin) getPlugin()).opened + " times");
			return text;
		}
	}
}
