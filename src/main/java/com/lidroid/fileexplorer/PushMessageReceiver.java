/*
 * Handles push-service broadcasts by action string: the message action goes to
 * handlePluginMessage, and the receive and notification-click actions each go to their own
 * handler. handlePluginMessage reads the message text and a JSON custom-content extra whose
 * "which" field picks the branch. "plugin", the default, posts a notification that reopens the app
 * through SplashActivity with the PLUGIN processor key, and "apps" toggles the show-app-directory
 * setting in Config.
 */
package com.lidroid.fileexplorer;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.lidroid.fileexplorer.util.Config;
import com.lidroid.fileexplorer.util.IntentProcessorUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
	
	private void handleReceiveMessage(Intent intent) {
		
	}
	
	private void handleNotificationClick(Context context, Intent intent) {
		
	}
	
	public void handlePluginMessage(Context context, Intent intent) {
		String message = intent.getExtras().getString("message_string");
		String customContent = intent.getExtras().getString("extra_extra_custom_content");
		// Without the custom-content extra the message is ignored entirely.
		if (customContent != null) {
			try {
				JSONObject json = new JSONObject(customContent);
				String which = json.optString("which", "plugin");
				if (which.equals("plugin")) {
					// Message format: "title|content"
					String[] strs = message.split("\\|");
					// "New|Try this" gives title "New" and content "Try this"; "Hello" has one
					// part, so the default title is used and the whole message is the content; any
					// parts after the second are dropped.
					String title = (strs.length >= 2) ? strs[0] : context.getString(R.string.plugin_default_title_new);
					String content = (strs.length >= 2) ? strs[1] : message;
					
					Intent pluginIntent = new Intent(context, SplashActivity.class);
					pluginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// SplashActivity passes this key on to MainActivity when it starts it.
					pluginIntent.putExtra("processor_key", IntentProcessorUtil.ProcessorKeys.PLUGIN.name());

					NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
					// The request code is the current time modulo 10, so it is always between 0
					// and 9.
					builder.setContentIntent(PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % 10),
							pluginIntent, Intent.FLAG_ACTIVITY_NEW_TASK));
					builder.setSmallIcon(R.drawable.icon);
					builder.setContentText(content);
					builder.setContentTitle(title);
					builder.setAutoCancel(true);
					
					// The fixed notification id 1 makes each new plugin message replace the
					// previous notification.
					manager.notify(1, builder.getNotification());
				} else if (which.equals("apps")) {
					// Only the exact text "true" turns the setting on; any other message turns it
					// off.
					Config.getInstance(context).setShowAppDir(message.equals("true"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		if (action.equals("com.baidu.android.pushservice.action.MESSAGE")) {
			handlePluginMessage(context, intent);
		} else if (action.equals("com.baidu.android.pushservice.action.RECEIVE")) {
			handleReceiveMessage(intent);
		} else if (action.equals("com.baidu.android.pushservice.action.notification.CLICK")){
			handleNotificationClick(context, intent);
		}
		
	}
	
}
