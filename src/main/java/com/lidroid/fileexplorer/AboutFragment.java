/*
 * Shows an about page inside the shared BaseFragment frame. onCreateView adds the about layout to
 * the content area and wires two link views, and onActivityCreated replaces the inherited title
 * and icon and fills in the version name. Clicking either link opens the text it displays as a URL
 * in another app. The action button opens the app menu, or, when the menu is already showing, a
 * dialog from DialogHelper.
 */
package com.lidroid.fileexplorer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.fileexplorer.app.AppHolder;
import com.lidroid.fileexplorer.util.DialogHelper;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
	private LinearLayout contentLayout2;
	private TextView versionText;
	private View bbsButton;
	private View webButton;
    
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity; if no
     * installed app handles the URI, startActivity throws ActivityNotFoundException.
     */
    private void openUrl(Context context, String url) {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.setData(Uri.parse(url));
    	context.startActivity(intent);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		contentLayout2 = (LinearLayout)v.findViewById(R.id.content);
        
        // The about layout goes into the content layout of the base frame found just above,
        // filling it and centered, so the page sits below the shared title bar.
        View aboutView = inflater.inflate(R.layout.about, null);
        LinearLayout.LayoutParams aboutViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        aboutViewParams.gravity = Gravity.CENTER;
        aboutView.setLayoutParams(aboutViewParams);
        contentLayout2.addView(aboutView);
        
        bbsButton = aboutView.findViewById(R.id.app_bbs);
        webButton = aboutView.findViewById(R.id.app_web);
        versionText = (TextView)aboutView.findViewById(R.id.version);
        
        bbsButton.setOnClickListener(this);
        webButton.setOnClickListener(this);
        
        // The about page offers no title-bar actions or toolbar, so both are cleared and hidden.
        getActionList().removeAllViews();
        setToolbarVisibility(View.GONE);
        return v;
	}
	
    /**
     * Falls back to "" when the package lookup throws or the version name is null or empty, so the
     * caller can pass the result straight to setText.
     */
    public String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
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
		super.onActivityCreated(savedInstanceState);

        // Runs after super, which set the application's label and icons, so these calls replace
        // them; versionText exists here because onCreateView has already run.
        setTitleRes(R.string.about);
        setIconRes(R.drawable.title_menu);
        versionText.setText(getVersionName(getActivity()));
	}

	@Override
	public void onClick(View v) {
		if (v == bbsButton) {
			// Both branches use the clicked view's own text as the URL, so these ids must be
			// TextViews whose text is a full URL, such as one starting with http.
			openUrl(getActivity(), ((TextView)v).getText().toString());
		} else if (v == webButton) {
			openUrl(getActivity(), ((TextView)v).getText().toString());
		}
		
	}

}
