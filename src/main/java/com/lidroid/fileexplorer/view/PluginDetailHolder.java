/*
 * Shows one plugin's details and drives its download button. bind stores the context and the
 * plugin data, overwrites the plugin's condition code and calls refreshViews, which sets the
 * button label and the text fields from that data. A click on the action button starts a download
 * through IntentHelper with a PluginDownloadReceiver that reports back to this holder; a click on
 * the URL area records the plugin URL in PluginDownloadService.cancelledUrl. The receiver
 * callbacks switch between the progress bar and the button, and on success or failure change the
 * stored condition and refresh the views again.
 */
package com.lidroid.fileexplorer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.PluginDetailResponse;
import com.lidroid.fileexplorer.service.PluginDownloadService;
import com.lidroid.fileexplorer.util.IntentHelper;
import com.lidroid.fileexplorer.util.PluginDownloadReceiver;
import com.lidroid.fileexplorer.util.PluginDownloadReceiver.OnDowloadStateChangedListener;

public class PluginDetailHolder implements View.OnClickListener, PluginDownloadReceiver.OnDowloadStateChangedListener {

	/**
	 * Condition code that failure falls back to; in refreshViews, 0 selects the plain download
	 * label.
	 */
	public static final int DEFAULT_CONDITION = 0;
	private Context context;

	@Inject(id = R.id.action_button)
	public TextView actionButton;
	@Inject(id = R.id.icon)
	public ImageView icon;
	@Inject(id = R.id.action_bar_title)
	public TextView titleView;
	@Inject(id = R.id.developer)
	public TextView developerView;
	@Inject(id = R.id.progressbar)
	public ProgressBar progressBar;
	@Inject(id = R.id.plugin_version)
	public TextView versionView;
	@Inject(id = R.id.plugin_size)
	public TextView sizeView;
	@Inject(id = R.id.plugin_description)
	public TextView descriptionView;
	@Inject(id = R.id.linearLayoutUrl)
	public View urlView;

	private PluginDetailResponse.PluginDetailData detail;

	/**
	 * While downloading, the progress bar and URL area show and the button hides; INVISIBLE keeps
	 * the button's space in the layout, while GONE removes the URL area.
	 */
	private void setProgressVisible(boolean visible) {
		if (visible) {
			progressBar.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.INVISIBLE);
			urlView.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			urlView.setVisibility(View.GONE);
		}
	}

	public void refreshViews() {
		urlView.setOnClickListener(this);
		// Codes 0 to 3 select the download, update, open and install labels; any other value
		// leaves the button text as it was.
		switch (detail.plugin.dataAppCondition) {
		case 0:
			actionButton.setText(context.getString(R.string.plugin_download));
			actionButton.setOnClickListener(this);
			break;
		case 1:
			actionButton.setText(context.getString(R.string.plugin_download_update));
			actionButton.setOnClickListener(this);
			break;
		case 2:
			actionButton.setText(context.getString(R.string.plugin_download_open));
			actionButton.setOnClickListener(this);
			break;
		case 3:
			actionButton.setText(context.getString(R.string.plugin_download_install));
			break;
		}

		this.titleView.setText(detail.extra.label);
	    this.versionView.setText(context.getString(R.string.plugin_view_version)+" "+detail.plugin.version_name);
	    this.developerView.setText(context.getString(R.string.plugin_developer)+" "+detail.plugin.developer);
	    // Formatter.formatFileSize turns the byte count into a readable size string such as "1.50
	    // MB".
	    this.sizeView.setText(context.getString(R.string.plugin_size)+" "+ Formatter.formatFileSize(context, detail.plugin.size));
		this.descriptionView.setText(detail.extra.description);
	}

	public void bind(final PluginDetailResponse.PluginDetailData detail, Context context, int DataAppCondition) {
		this.context = context;
		this.detail = detail;
		// This writes into the caller's data object, so the condition passed in here is what
		// refreshViews and later callbacks read.
		this.detail.plugin.dataAppCondition = DataAppCondition;
		refreshViews();
	}

	@Override
	public void onClick(View v) {
		if (v == actionButton) {
			// The cast requires the bound context to be an Activity; the holder itself receives
			// the download state callbacks.
			PluginDownloadReceiver receiver = new PluginDownloadReceiver((Activity) context, new Handler(), this);
			IntentHelper helper = new IntentHelper();
			helper.startLoad(detail, receiver, context);
		}else if(v == urlView){
			// Writes a static field, so it is shared with every other holder and the download
			// service.
			PluginDownloadService.cancelledUrl = this.detail.plugin.url;
		}
	}

	@Override
	public void onDownloadCanceled(String requestFileUrl) {
		setProgressVisible(false);
	}

	@Override
	public void onDownloadFaild(String requestFileUrl) {
		// Failure resets the condition to the download code so the button offers a new download.
		setProgressVisible(false);
		this.detail.plugin.dataAppCondition = DEFAULT_CONDITION;
		refreshViews();
		Toast.makeText(context, R.string.toast_plugin_download_faild, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDownloadSuccess(String requestFileUrl) {
		setProgressVisible(false);
		// Code 2 relabels the button as open.
		this.detail.plugin.dataAppCondition = 2;
		refreshViews();
		Intent intent = new Intent();
		// The result passes the package name and condition back to whichever Activity started this
		// one, with result code 0.
		intent.putExtra("packName", this.detail.plugin.pkg_name);
		// 非0
		intent.putExtra("AppCondition", 2);
		((Activity) context).setResult(0, intent);
	}

	@Override
	public void onDownloading(String requestFileUrl, int totalSize, int currentSize) {
		// The progress views appear on the first update of any URL, but only updates for this
		// plugin's URL move the bar.
		if(progressBar.getVisibility()!=View.VISIBLE){
			setProgressVisible(true);
		}
		if (requestFileUrl.equals(this.detail.plugin.url)) {
			// The bar is scaled to the reported total, so currentSize shows in the same units.
			progressBar.setMax(totalSize);
			progressBar.setProgress(currentSize);
		}
	}

}
