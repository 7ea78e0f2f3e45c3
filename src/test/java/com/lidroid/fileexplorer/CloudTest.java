/*
 * Drives cloud storage from the drawer, using a provider whose accounts are subfolders of a drive
 * folder. setUp points the app at that folder, reports a connected Wi-Fi network, clears the
 * static account list, fills phone storage with a random run.bin, and starts the app. login() goes
 * from the account list to the service dialog to the OAuth screen. loginPage() feeds the screen a
 * callback address and hands its result back to the main activity. openAccount() opens the first
 * account row. Transfers finish off the main thread, so until() advances the main looper's clock
 * and real time together while it polls.
 */
package com.lidroid.fileexplorer;

import static com.lidroid.fileexplorer.FileScreen.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.fileexplorer.view.MenuView;
import com.lidroid.oauth.OAuthActivity;
import com.lidroid.oauth.OAuthProvider;
import com.lidroid.share.share.ShareMeta;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Cloud storage from the drawer, on the Folder Cloud provider stand-in (stubs/): its accounts'
 * files are the folders drive/<user>.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File drive;
	private File phone;
	/**
	 * Filled with random bytes on each run, so assertArrayEquals catches any dropped or reordered
	 * byte in a round trip.
	 */
	private final byte[] data = new byte[300000];
	private MainActivity activity;
	private FileScreen screen;

	@Before
	public void setUp() throws Exception {
		drive = tmp.newFolder("drive");
		// Set before the app starts so its cloud provider reads this folder.
		System.setProperty("lidroid.cloud.folder", drive.getPath());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network with background data on, so network checks in the app see the
		// device as online.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(cm).setBackgroundDataSetting(true);
		// The app keeps its account list in a static field, which outlives one test's app.
		CloudListFragment.accounts.clear();
		// The sample storage supplies the Documents folder that uploadAndDownload pastes into.
		phone = AppStarter.sampleStorage(tmp.newFolder("phone"));
		// A file made for the run, to upload and download.
		new Random().nextBytes(data);
		FileOutputStream out = new FileOutputStream(new File(phone, "run.bin"));
		out.write(data);
		out.close();
		activity = AppStarter.start(phone);
		screen = new FileScreen(activity);
	}

	private ListView accountList() throws Exception {
		// Navigates only when another screen is showing, so repeated calls reuse the open list.
		if (!(activity.currentFragment instanceof CloudListFragment)) {
			AppStarter.openDrawerItem(activity, R.id.menu_cloud);
		}
		return find(((CloudListFragment) activity.currentFragment).getView(), ListView.class);
	}

	/** Drawer → cloud → add account → Folder Cloud → its login page, as user. */
	private void login(String user) throws Exception {
		ListView list = accountList();
		// Position 0 is the add-account row; clicking it opens the service picker dialog.
		list.performItemClick(null, 0, 0);
		ListView services = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		// Confirms the first service row is Folder Cloud before tapping it.
		assertEquals("Folder Cloud", ((TextView) services.getAdapter().getView(0, null, services).findViewById(R.id.service_name)).getText());
		services.performItemClick(null, 0, 0);
		// The code parameter in the callback becomes the account's user name.
		loginPage("foldercloud://callback?code=" + user);
	}

	/**
	 * Runs the login screen the app started and its page's answer (the callback address), then
	 * hands its result back to the app.
	 */
	private void loginPage(String answer) throws Exception {
		// Must run right after the app started the login screen for a result, because it takes the
		// next such intent.
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		OAuthActivity oauth = Robolectric.buildActivity(OAuthActivity.class, login.intent).setup().get();
		AppStarter.settle();
		WebView page = (WebView) oauth.findViewById(R.id.webview);
		// The login screen must load login.html from the drive folder.
		assertEquals(new File(drive, "login.html").toURI().toString(), shadowOf(page).getLastLoadedUrl());
		// Passing the callback address to the web view client acts as the page redirecting to it,
		// which ends the login.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, answer);
		AppStarter.settle();
		assertTrue(oauth.isFinishing());
		// Robolectric does not pass results between separately built activities, so the login
		// screen's result code and intent are delivered to the main activity here.
		shadowOf(activity).receiveResult(login.intent, shadowOf(oauth).getResultCode(), shadowOf(oauth).getResultIntent());
		AppStarter.settle();
	}

	/** Logs alice in with the given files in her drive and opens her account. */
	private File openAccount(String... files) throws Exception {
		login("alice");
		File home = new File(drive, "alice");
		for (String name : files) {
			// The files are written after login into the user's folder; no mkdirs is done here, so
			// the login must already have created it.
			Files.write(new File(home, name).toPath(), ("cloud " + name).getBytes("UTF-8"));
		}
		ListView list = accountList();
		// Position 1 is the first account, after the add-account row.
		list.performItemClick(null, 1, 1);
		AppStarter.settle();
		assertTrue(activity.currentFragment instanceof CloudFileFragment);
		return home;
	}

	/** Runs the app (its clock too) until the condition holds, for at most 10 s. */
	private static void until(Callable<Boolean> condition) throws Exception {
		// Each of the up to 100 rounds advances the app clock 100 ms and sleeps 10 ms, so
		// background threads can progress. A condition still false after the last round is not
		// failed here; the caller's assertions catch it.
		for (int i = 0; i < 100 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		AppStarter.settle();
	}

	private static Callable<Boolean> holds(final File file, final long length) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Compares exact length, so a partly written file keeps the wait going.
				return file.length() == length;
			}
		};
	}

	private Callable<Boolean> lists(final String... names) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Compares in order against the shown names, so the sorting counts too.
				return Arrays.asList(names).equals(screen.listed());
			}
		};
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void loginAddsTheAccount() throws Exception {
		login("alice");
		ListView list = accountList();
		// Two rows: the add-account row plus the new account.
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("alice", ((TextView) row.findViewById(R.id.label)).getText());
		assertEquals("Folder Cloud", ((TextView) row.findViewById(R.id.service_subtitle)).getText());
		// The token is stored under the provider key and the user name.
		assertTrue(OAuthProvider.hasToken(activity, "foldercloud", "alice"));
	}

	@Test
	public void accountListsItsFiles() throws Exception {
		File home = openAccount("a.txt", "b.txt");
		// docs is made after the account's first listing, so the test goes back and reopens the
		// account to list it.
		new File(home, "docs").mkdir();
		screen.back();
		accountList().performItemClick(null, 1, 1);
		AppStarter.settle();
		assertEquals(Arrays.asList("a.txt", "b.txt", "docs"), screen.listed());
	}

	/** Text isn't served by the local HTTP server: it is copied to the cache and opened there. */
	@Test
	public void tappedTextIsCopiedAndOpened() throws Exception {
		openAccount("memo.txt");
		screen.tap("memo.txt");
		File copy = new File(activity.getExternalCacheDir(), "memo.txt");
		// Waits until the cached copy holds the 14 bytes of "cloud memo.txt".
		until(holds(copy, "cloud memo.txt".length()));
		assertEquals(Uri.fromFile(copy), shadowOf(activity).getNextStartedActivity().getData());
		assertEquals("cloud memo.txt", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
	}

	@Test
	public void uploadAndDownload() throws Exception {
		// The copy is taken on the phone list before the cloud account opens; the paste bin keeps
		// it across screens.
		screen.longPress("run.bin");
		screen.actionItem(R.id.one_more);

		File home = openAccount();
		// Pastes into the account's root folder.
		screen.paste();
		until(holds(new File(home, "run.bin"), data.length));
		assertArrayEquals(data, Files.readAllBytes(new File(home, "run.bin").toPath()));

		screen.back();
		accountList().performItemClick(null, 1, 1);
		AppStarter.settle();
		screen.longPress("run.bin");
		screen.actionItem(R.id.one_more);
		// STORAGE_ID_BASE is the drawer item for the phone storage.
		AppStarter.openDrawerItem(activity, MenuView.STORAGE_ID_BASE);
		screen.tap("Documents");
		screen.paste();
		until(holds(new File(phone, "Documents/run.bin"), data.length));
		assertArrayEquals(data, Files.readAllBytes(new File(phone, "Documents/run.bin").toPath()));
	}

	@Test
	public void renameInTheCloud() throws Exception {
		File home = openAccount("a.txt");
		screen.longPress("a.txt");
		screen.actionItem(R.id.rename);
		find(dialog().getWindow().getDecorView(), EditText.class).setText("b.txt");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(lists("b.txt"));
		// Only b.txt remains in the drive folder, and it still holds a.txt's content.
		assertEquals(Arrays.asList("b.txt"), Arrays.asList(home.list()));
		assertEquals("cloud a.txt", new String(Files.readAllBytes(new File(home, "b.txt").toPath()), "UTF-8"));
		assertEquals(Arrays.asList("b.txt"), screen.listed());
	}

	@Test
	public void deleteInTheCloud() throws Exception {
		File home = openAccount("a.txt", "b.txt");
		screen.longPress("a.txt");
		screen.actionItem(R.id.multi_delete);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(lists("b.txt"));
		assertEquals(Arrays.asList("b.txt"), Arrays.asList(home.list()));
		assertEquals(Arrays.asList("b.txt"), screen.listed());
	}

	@Test
	public void removeAccount() throws Exception {
		login("alice");
		// Reopened with the saved login only, as after a restart.
		CloudListFragment.accounts.clear();
		AppStarter.openDrawerItem(activity, MenuView.STORAGE_ID_BASE);
		ListView list = accountList();
		assertEquals(2, list.getCount());
		// The remove button on the account's row removes the account and, as asserted below, its
		// token.
		list.getChildAt(1).findViewById(R.id.action_remove).performClick();
		AppStarter.settle();
		assertEquals(1, accountList().getCount());
		assertFalse(OAuthProvider.hasToken(activity, "foldercloud", "alice"));
	}

	@Test
	public void copyAndMoveInsideTheAccount() throws Exception {
		File home = openAccount("a.txt", "b.txt");
		new File(home, "docs").mkdir();
		screen.back();
		accountList().performItemClick(null, 1, 1);
		AppStarter.settle();
		// one_more is the action mode's Copy, multi_copy its Cut.
		screen.longPress("a.txt");
		screen.actionItem(R.id.one_more);
		screen.longPress("b.txt");
		screen.actionItem(R.id.multi_copy);
		screen.tap("docs");
		screen.paste();
		// docs then lists both files, while the root keeps the copied a.txt and loses the cut
		// b.txt.
		until(lists("a.txt", "b.txt"));
		assertEquals(Arrays.asList("a.txt", "docs"), sorted(home.list()));
		assertEquals(Arrays.asList("a.txt", "b.txt"), sorted(new File(home, "docs").list()));
	}

	@Test
	public void makeFolder() throws Exception {
		File home = openAccount("a.txt");
		// Folder creation goes through the options menu rather than the action mode.
		shadowOf(activity).clickMenuItem(R.id.create_folder);
		AppStarter.settle();
		find(dialog().getWindow().getDecorView(), EditText.class).setText("new");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(lists("a.txt", "new"));
		assertTrue(new File(home, "new").isDirectory());
	}

	@Test
	public void shareLink() throws Exception {
		File home = openAccount("a.txt");
		screen.longPress("a.txt");
		screen.actionItem(R.id.precheck);
		Intent share = null;
		// The share intent is started on the application context, after background work, so it is
		// polled for up to 100 settles.
		for (int i = 0; i < 100 && share == null; i++) {
			AppStarter.settle();
			share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		ShareMeta meta = share.<ShareMeta>getParcelableArrayListExtra("shareMetas").get(0);
		// The link shared is the file URI of the file in the drive folder.
		assertEquals(new File(home, "a.txt").toURI().toString(), meta.getContent());
	}

	@Test
	public void expiredLoginAsksAgain() throws Exception {
		login("alice");
		// The provider forgets the token it gave.
		for (File token : new File(drive, ".tokens").listFiles()) {
			token.delete();
		}
		accountList().performItemClick(null, 1, 1);
		AppStarter.settle();
		// Opening the account now shows the expired-token toast and starts the login screen again.
		assertEquals(activity.getString(R.string.account_token_expired), ShadowToast.getTextOfLatestToast());
		loginPage("foldercloud://callback?code=alice");
		// After logging in again, the app stays on the account list; the account is reopened
		// below.
		assertTrue(activity.currentFragment instanceof CloudListFragment);
		// A one-byte file, listed once the renewed login opens the account.
		Files.write(new File(drive, "alice/a.txt").toPath(), new byte[1]);
		accountList().performItemClick(null, 1, 1);
		AppStarter.settle();
		assertEquals(Arrays.asList("a.txt"), screen.listed());
	}

	@Test
	public void refusedLoginAddsNoAccount() throws Exception {
		ListView list = accountList();
		list.performItemClick(null, 0, 0);
		((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		// An error callback instead of a code means the login was refused.
		loginPage("foldercloud://callback?error=access_denied");
		assertEquals(activity.getString(R.string.auth_cancel), ShadowToast.getTextOfLatestToast());
		// Only the add-account row remains.
		assertEquals(1, accountList().getCount());
	}

	private static List<String> sorted(String[] names) {
		// Arrays.asList is backed by the array; sorting works because it only sets elements and
		// never resizes the list.
		List<String> list = Arrays.asList(names);
		Collections.sort(list);
		return list;
	}
}
