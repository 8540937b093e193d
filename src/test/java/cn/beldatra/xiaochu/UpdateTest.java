/*
 * Tests the update check. send_update_msg makes the game call updateApk, the second request after
 * the billing type query, and GameServer answers with the latest version and an optional package.
 * A newer version with a package shows a dialog, downloads with a progress bar and starts the
 * install. The same version shows nothing, and a newer version without a URL shows an error toast.
 */
package cn.beldatra.xiaochu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends GameCase {
	/**
	 * The package served as the download, compared byte for byte with the saved copy.
	 */
	static final File PACKAGE = new File("target/xiaochu.ap_");

	private void askForUpdate() throws Exception {
		// Deleting any earlier download lets theSameVersionShowsNothing prove nothing new was
		// written.
		Host.DOWNLOAD.delete();
		game.send_update_msg();
		for (int i = 0; server.requests.size() < 2; i++) {
			step(i);
		}
		// The update request carries the game id, customer id and current version code 1.
		assertTrue(server.requests.get(1).startsWith("/updateApk.action?gameId=006&customerId=1001-01&versionCode=1&channelId="));
	}

	@Test
	public void aNewerVersionIsDownloadedWithProgressAndOfferedForInstall() throws Exception {
		startGame(6, 2, PACKAGE);
		askForUpdate();
		for (int i = 0; ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(); i++) {
			step(i);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("版本 2\n修正了已知问题", ((TextView) dialog.findViewById(R$id.ver_name)).getText().toString());

		dialog.findViewById(R$id.btn_update).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// Waits until the update dialog has closed and the install intent has been queued.
		for (int i = 0; dialog.isShowing() || shadowOf(game).peekNextStartedActivity() == null; i++) {
			step(i);
		}
		Intent install = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + Host.DOWNLOAD, install.getDataString());
		assertArrayEquals(Files.readAllBytes(PACKAGE.toPath()), Files.readAllBytes(Host.DOWNLOAD.toPath()));
		// The bar stood at 90 or more when the download finished, and the progress dialog is
		// closed after it.
		assertTrue(((ProgressBar) progress.findViewById(R$id.progress)).getProgress() >= 90);
		assertFalse(progress.isShowing());
	}

	@Test
	public void theSameVersionShowsNothing() throws Exception {
		startGame(6, 1, PACKAGE);
		askForUpdate();
		Thread.sleep(300);
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(Host.DOWNLOAD.exists());
	}

	@Test
	public void anUpdateWithoutUrlShowsTheErrorToast() throws Exception {
		startGame(6, 2, null);
		askForUpdate();
		for (int i = 0; ShadowToast.getLatestToast() == null; i++) {
			step(i);
		}
		assertEquals("服务器解析错误!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
