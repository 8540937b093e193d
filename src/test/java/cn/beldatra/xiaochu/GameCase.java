/*
 * Shared setup for the game tests. startGame resets ShadowEliminate's static state, prepares the
 * host app and starts GameServer with the billing type, latest version and update package it
 * should answer with. It then clears the recorded SMS and drives Eliminate to resumed. step,
 * waitForSms and waitForOrderStatus all poll the same way with a limit of about five seconds, and
 * stopGame tears everything down after each test.
 */
package cn.beldatra.xiaochu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.SmsManager;

import java.io.File;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

import stubs.GameServer;
import stubs.Host;
import stubs.ShadowEliminate;

/** Starts the game as GameStart does, against a server stand-in started with the given answers. */
abstract class GameCase {
	Application app;
	GameServer server;
	ActivityController<Eliminate> controller;
	Eliminate game;

	Eliminate startGame(int billingType, int latestVersion, File apk) throws Exception {
		ShadowEliminate.resetGame();
		app = Host.prepare();
		server = new GameServer(billingType, latestVersion, apk);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		controller = Robolectric.buildActivity(Eliminate.class).create().start().resume();
		game = controller.get();
		GameBilling billing = new GameBilling();
		// resume's type query runs on a worker thread, so the loop waits until a request has
		// reached the server and its answer is the type in force.
		for (int i = 0; server.requests.isEmpty() || billing.getBillingType(game) != billingType; i++) {
			step(i);
		}
		return game;
	}

	@After
	public void stopGame() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper and gives worker threads a moment; fails after about five seconds. */
	static void step(int i) throws InterruptedException {
		// Steps 0 through 250 sleep 20 ms each, 251 × 20 = 5020 ms, so the test fails just after
		// five seconds.
		if (i > 250) {
			fail("timed out");
		}
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowSmsManager.TextSmsParams waitForSms() throws InterruptedException {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// A sent SMS appears only once OrderTask's worker thread gets to sendSms, after its
		// createOrder request.
		for (int i = 0; sms.getLastSentTextMessageParams() == null; i++) {
			step(i);
		}
		return sms.getLastSentTextMessageParams();
	}

	void waitForOrderStatus(String status) throws InterruptedException {
		// OrderStatusTask reports on its own thread, so the status shows up on the server some
		// time after the handler's result.
		for (int i = 0; !server.orderStatus.containsValue(status); i++) {
			step(i);
		}
	}
}
