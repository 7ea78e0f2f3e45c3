/*
 * Robolectric tests that send broadcasts with the push service's message action and two extras,
 * the message text and a JSON custom content whose "which" field picks what the receiver does. A
 * "plugin" message posts notification 1, taking the text before '|' as its title and the rest as
 * its content; an "apps" message sets the apps folder switch in Config from the text.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lidroid.fileexplorer.util.Config;
import com.lidroid.stubs.PluginServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages as the push service delivers them: broadcasts to the manifest's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private void push(String message, String customContent) throws InterruptedException {
		Intent push = new Intent("com.baidu.android.pushservice.action.MESSAGE");
		push.putExtra("message_string", message);
		push.putExtra("extra_extra_custom_content", customContent);
		app.sendBroadcast(push);
		// Settles so the receiver's work is finished before any assertion.
		AppStarter.settle();
	}

	@Test
	public void pluginMessageNotificationOpensThePluginList() throws Exception {
		PluginServer.shared();
		push("New plugin|A viewer for comics", "{\"which\":\"plugin\"}");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("New plugin", shadowOf(notification).getContentTitle());
		assertEquals("A viewer for comics", shadowOf(notification).getContentText());

		// Sending the notification's pending intent starts the splash, and starting the app with
		// that intent must land on the plugin list.
		notification.contentIntent.send();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
		MainActivity activity = AppStarter.start(AppStarter.sampleStorage(tmp.newFolder("phone")), open);
		assertTrue(activity.currentFragment instanceof PluginListFragment);
	}

	@Test
	public void appsMessageSwitchesTheAppsFolderAndOthersAreIgnored() throws Exception {
		push("true", "{\"which\":\"apps\"}");
		assertTrue(Config.getInstance(app).showAppDir());
		push("false", "{\"which\":\"apps\"}");
		// The message text "false" switches the folder back off.
		assertFalse(Config.getInstance(app).showAppDir());

		// Without the routing JSON, or with a bad one, nothing happens.
		push("true", null);
		push("true", "{not json");
		// The folder was off before these two pushes, so it still being off shows that neither one
		// changed it.
		assertFalse(Config.getInstance(app).showAppDir());
		// No notification 1 exists, since no "plugin" message was sent in this test.
		assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
	}
}
