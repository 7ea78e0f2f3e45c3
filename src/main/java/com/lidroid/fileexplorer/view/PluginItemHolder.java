/*
 * Holds the views of one plugin row and keeps them in step with a PluginsResponse.Data entry. bind
 * stores the context, the entry and the download listener, then calls updateButtons. updateButtons
 * sets the text, status and click handlers from appCondition, and updateProgress switches between
 * the progress bar and the action button. A click on the action button starts a load through
 * IntentHelper with a new receiver; a click on the open button records the URL as cancelled. The
 * @Inject view fields are used without null checks, so they must be set before bind.
 */
package com.lidroid.fileexplorer.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.service.PluginDownloadService;
import com.lidroid.fileexplorer.util.IntentHelper;
import com.lidroid.fileexplorer.util.PluginDownloadReceiver;

public class PluginItemHolder implements View.OnClickListener {

	private PluginsResponse.Data pluginData;

	@Inject(id = R.id.icon)
	public ImageView iconView;

	@Inject(id = R.id.title)
	public TextView titleText;

	@Inject(id = R.id.desc)
	public TextView descText;

	@Inject(id = R.id.action_button)
	public View actionButton;

	@Inject(id = R.id.status_text)
	public TextView statusText;

	@Inject(id = R.id.status_icon)
	public ImageView statusIcon;

	@Inject(id = R.id.installed_container)
	public View statusContainer;

	@Inject(id = R.id.progressBar)
	public ProgressBar progressBar;

	@Inject(id = R.id.progress_container)
	private ViewGroup progressContainer;

	@Inject(id = R.id.open_button)
	private View openButton;

	private int pluginId;

	private PluginDownloadReceiver.OnDowloadStateChangedListener downloadListener;

	private Context context;

	public static final int PROGRESS_MAX = 100;

	public void updateButtons() {
		// The open button's listener is set again on every refresh.
		openButton.setOnClickListener(this);
        titleText.setText(pluginData.label);
        descText.setText(pluginData.brief);
		updateProgress();

		// Only cases 0, 1 and 2 attach the action listener. Case 3 and unknown codes leave
		// whatever listener the button already had.
		switch (pluginData.appCondition) {

		case 0:
			statusText.setText(context
					.getString(R.string.status_update_available));
			statusContainer.setVisibility(View.VISIBLE);
			statusIcon.setImageResource(R.drawable.ic_alert);
			statusIcon.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(this);
			break;

		case 1:
			statusText.setText(context.getString(R.string.status_installed));
			statusContainer.setVisibility(View.VISIBLE);
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setImageResource(R.drawable.ic_check_green);
			actionButton.setOnClickListener(this);
			break;

		case 2:
			statusText.setText(context.getString(R.string.action_install));
			statusContainer.setVisibility(View.GONE);
			statusIcon.setVisibility(View.GONE);
			actionButton.setOnClickListener(this);
			break;

		case 3:
			statusText.setText(context.getString(R.string.status_fc_installed));
			statusContainer.setVisibility(View.GONE);
			statusIcon.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	/**
	 * bind must run before updateButtons, updateProgress or onClick, since they all read the
	 * stored entry and context.
	 */
	public void bind(Context context, PluginsResponse.Data data,
			PluginDownloadReceiver.OnDowloadStateChangedListener listener) {
		this.context = context;
		this.pluginData = data;
        this.pluginId = data.id;
        this.downloadListener = listener;

        updateButtons();

	}

	public void updateProgress() {
        // The tag is reset on each refresh, so a reused row carries the URL of the entry it shows
        // now.
        progressBar.setTag(pluginData.url);
		// The bar shows only when the entry is downloading, is free, and IntentHelper.hasVending
		// is false. Otherwise the bar is reset to 0 of 0 and the action button comes back.
		if (pluginData.isDownloaidng && pluginData.free && !IntentHelper.hasVending(context)) {
			progressContainer.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.GONE);
			// totle is the maximum: with totle 200 and progress 50, the bar is a quarter full.
			progressBar.setMax(pluginData.totle);
			progressBar.setProgress(pluginData.progress);
		} else {
			progressBar.setProgress(0);
			progressBar.setMax(0);
			progressContainer.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == actionButton) {
			// Only conditions 0 and 1 mark the entry as downloading. For any other code the flag
			// is cleared, so no bar shows even though the load below still starts.
			if (pluginData.appCondition == 0 || pluginData.appCondition == 1) {
				pluginData.isDownloaidng = true;
			} else {
				pluginData.isDownloaidng = false;
			}
			updateProgress();
			// The cast requires that the context given to bind is an Activity; any other context
			// throws ClassCastException here.
			PluginDownloadReceiver receiver = new PluginDownloadReceiver(
					(Activity) context, new Handler(), downloadListener);
			new IntentHelper().startLoad(pluginData, receiver,
					context);
		} else if (v == openButton) {
			// cancelledUrl is a single static field, so a later cancel replaces the URL from an
			// earlier one.
			PluginDownloadService.cancelledUrl = pluginData.url;
			pluginData.isDownloaidng = false;
			updateProgress();
			return;
		}
	}

}
