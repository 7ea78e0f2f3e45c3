/*
 * Checks that the feedback form mails its text through SMTP. setUp starts a local SMTP server and
 * points the app at it through system properties, and tearDown clears them and stops it. send()
 * builds the feedback activity from a start intent, fills in the email and the text, presses send,
 * and waits for the activity to finish.
 */
package com.lidroid.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lidroid.stubs.SmtpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SmtpServer server;

	@Before
	public void setUp() throws Exception {
		server = new SmtpServer().start();
		// The properties are read by the app when it sends, so they must be set before send() is
		// called.
		System.setProperty("lidroid.mail.server", "127.0.0.1");
		System.setProperty("lidroid.mail.port", String.valueOf(server.port()));
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("lidroid.mail.server");
		System.clearProperty("lidroid.mail.port");
		server.stop();
	}

	private FeedbackActivity send(Intent start, String email, String content) throws InterruptedException {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, start).setup().get();
		((EditText) activity.findViewById(R.id.feed_email)).setText(email);
		((EditText) activity.findViewById(R.id.feed_content)).setText(content);
		activity.findViewById(R.id.feed_send).performClick();
		// Idles the main looper up to 500 times, 10 ms apart, about 5 s of real time, while the
		// mail goes out on another thread.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void feedbackFromSettingsIsMailedToTheServer() throws Exception {
		MainActivity main = AppStarter.start(AppStarter.sampleStorage(tmp.newFolder("phone")));
		AppStarter.openDrawerItem(main, R.id.menu_settings);
		SettingsTest.tap((SettingsFragment) main.currentFragment, "feedback");
		Intent start = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), start.getComponent().getClassName());

		// The second line starts with a dot; the body check below expects it to arrive exactly as
		// typed.
		FeedbackActivity activity = send(start, "me@example.org", "Lists are great.\n.dot line");
		SmtpServer.Mail mail = server.awaitMail(5000);
		assertNotNull(mail);
		// The sender account and the recipient come from the app, not from the form.
		assertEquals("mail@sender.example", mail.user);
		assertEquals("feedback@mail.example", mail.to.get(0));
		assertTrue(mail.data, mail.data.contains("Subject: " + activity.getString(R.string.feedback_title)));
		// The text is followed by two blank lines and then a line starting with "1.0,".
		assertTrue(mail.data, mail.data.contains("Lists are great.\n.dot line\n\n\n1.0,"));
		// The user's address closes the body.
		assertTrue(mail.data, mail.data.trim().endsWith("me@example.org"));
		assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerClosesWithoutThanks() throws Exception {
		// Stopping the server first makes the send fail; the activity still finishes, but shows no
		// thanks toast.
		server.stop();
		send(null, "", "text");
		assertNull(ShadowToast.getLatestToast());
	}
}
