/*
 * Shows a settings page in the BaseFragment frame with one checkbox for the random FTP port
 * option. The option is read through PortUtils.isRandomPort, the same check
 * RemoteFragment.startServer uses to pick its port. The action button opens the app menu, or, when
 * the menu is already showing, a DialogHelper dialog.
 */
package com.lidroid.fileexplorer;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lidroid.fileexplorer.app.AppHolder;
import com.lidroid.fileexplorer.util.DialogHelper;
import com.lidroid.fileexplorer.util.PortUtils;

public class SettingFragment extends BaseFragment {
	private LinearLayout contentLayout4;
	private CheckBox randomPortCheckBox;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		contentLayout4 = (LinearLayout)v.findViewById(R.id.content);
        
        View settingView = inflater.inflate(R.layout.setting_layout, null);
        contentLayout4.addView(settingView);
        randomPortCheckBox = (CheckBox) settingView.findViewById(R.id.randomport_select);
		// The saved value is applied before the listener is attached, so loading it does not fire
		// PortCheckListener.
		randomPortCheckBox.setChecked(PortUtils.isRandomPort(getActivity()));
		randomPortCheckBox.setOnCheckedChangeListener(new PortCheckListener(this));
        
        setToolbarVisibility(View.GONE);
        return v;
	}
	
	@Override
	protected void onActionButtonClick() {
		if (!AppHolder.getInstance().isMenuShowing()) {
			AppHolder.getInstance().showMenu(null);
		} else {
            Dialog dialog = DialogHelper.createDialog(getActivity(), new Handler());
            dialog.show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Called after super so the settings icon and title replace those set in BaseFragment;
		// onCreateView has already hidden the toolbar.
		super.onActivityCreated(savedInstanceState);

        setIconRes(R.drawable.title_menu);
        setTitleText(getActivity().getString(R.string.setting_title));
        getActionList().removeAllViews();
	}
}
