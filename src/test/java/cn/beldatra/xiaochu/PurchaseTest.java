/*
 * End-to-end purchase tests. A game message opens a point's popup and a click on ok or cannel
 * follows. waitForSms catches the billing SMS, and radioAnswers fires its sent intent with a
 * result code so SmsSentReceiver settles the order. The tests check credited diamonds and hearts,
 * the timer pause, the toast, the status reported to GameServer, and the failure with no SIM
 * ready.
 */
package cn.beldatra.xiaochu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import stubs.ShadowEliminate;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends GameCase {

	/**
	 * The popup opens only after the main looper runs the game's message, so the looper is idled
	 * before the latest popup is taken.
	 */
	private PopupWindow popup() {
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	/**
	 * Both listeners dismiss the popup before anything else, so it must be closed right after the
	 * click. Idling then delivers any result already sent to the handler.
	 */
	private static void click(PopupWindow popup, int id) {
		popup.getContentView().findViewById(id).performClick();
		assertFalse(popup.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays the radio: reports the sent SMS with the given result code. */
	private static void radioAnswers(ShadowSmsManager.TextSmsParams sms, int resultCode) throws Exception {
		// The sent intent carries SMS_SENT_ACTION. Sending it with a code makes that code the
		// receiver's getResultCode, just as the radio's answer would.
		sms.getSentIntent().send(resultCode);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void diamondsPaidBySmsAreCreditedAndTheOrderReported() throws Exception {
		startGame(6, 1, null);
		game.send_billing_diamond_msg();
		PopupWindow popup = popup();
		assertTrue(ShadowEliminate.timerPaused);
		click(popup, R$id.ok);

		ShadowSmsManager.TextSmsParams sms = waitForSms();
		assertEquals("10666000", sms.getDestinationAddress());
		assertEquals("XC06CZ", sms.getText());
		assertTrue(server.orderPoints.containsValue("XC06CZ"));
		// Nothing is credited until the radio answers.
		assertEquals(0, ShadowEliminate.diamonds);

		radioAnswers(sms, Activity.RESULT_OK);
		// The 20 diamonds are cz's consume under type 6 in billing.xml, passed to the handler as
		// msg.arg1.
		assertEquals(20, ShadowEliminate.diamonds);
		assertFalse(ShadowEliminate.timerPaused);
		assertEquals("恭喜您已充值成功,祝您玩的愉快", ShadowToast.getTextOfLatestToast());
		waitForOrderStatus("1");
		assertEquals(1, server.orderStatus.size());
	}

	@Test
	public void cancelledHeartsCloseTheLevel() throws Exception {
		startGame(6, 1, null);
		game.send_billing_hs_msg();
		// The cancel path sends no SMS. The game closes the level once and the hearts stay at 5.
		click(popup(), R$id.cannel);
		assertEquals(1, ShadowEliminate.closes);
		assertEquals(5, ShadowEliminate.hearts);
		assertFalse(ShadowEliminate.timerPaused);
		assertEquals("您已取消生命值购买,请稍后再试！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
	}

	@Test
	public void failedGrabKeepsTheQzBillingOnAndReportsTheFailure() throws Exception {
		startGame(10, 1, null);
		game.send_q1_msg();
		click(popup(), R$id.ok);
		ShadowSmsManager.TextSmsParams sms = waitForSms();
		assertEquals("10661000", sms.getDestinationAddress());
		assertEquals("XC10Q1", sms.getText());

		// A generic failure code makes SmsSentReceiver send BILLING_FAIL and report status "0".
		radioAnswers(sms, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals(1, ShadowEliminate.qzBilling);
		assertEquals(0, ShadowEliminate.diamonds);
		assertFalse(ShadowEliminate.timerPaused);
		assertEquals("抢钻失败,请稍后再试！", ShadowToast.getTextOfLatestToast());
		waitForOrderStatus("0");
	}

	@Test
	public void heartsPopupShowsTheHeartCountAndPaysHearts() throws Exception {
		startGame(6, 1, null);
		ShadowEliminate.hearts = 3;
		game.send_billing_ha_msg();
		PopupWindow popup = popup();
		// The hearts popup shows the current count. Paying then adds 5, taking 3 to 8.
		assertEquals("3", ((TextView) popup.getContentView().findViewById(R$id.billing_getlifeCount)).getText().toString());
		click(popup, R$id.ok);
		radioAnswers(waitForSms(), Activity.RESULT_OK);
		assertEquals(8, ShadowEliminate.hearts);
		assertEquals(0, ShadowEliminate.diamonds);
	}

	@Test
	public void grabFollowsBillingXmlsTypeAndACancelledBqzOffersLqz() throws Exception {
		startGame(1, 1, null);
		game.send_qz_msg();
		PopupWindow qz = popup();
		click(qz, R$id.ok);
		assertEquals("XC01QZ", waitForSms().getText());
		// Clearing the recorded SMS makes waitForSms wait for the next one instead of returning
		// this one.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();

		// The qz SMS above never gets an answer. The lqz pay overwrites BillingAbstract's pending
		// order, so the single radio answer below settles lqz.
		new GameBilling().popupWindowAndBilling(game, "bqz", game.billingHandler);
		click(popup(), R$id.cannel);
		PopupWindow lqz = popup();
		assertNotSame(qz, lqz);
		click(lqz, R$id.ok);
		ShadowSmsManager.TextSmsParams sms = waitForSms();
		assertEquals("XC01LQZ", sms.getText());
		radioAnswers(sms, Activity.RESULT_OK);
		// Only the lqz purchase is credited: 8 diamonds.
		assertEquals(8, ShadowEliminate.diamonds);
	}

	@Test
	public void withoutASimReadyThePurchaseFailsAndNoSmsIsSent() throws Exception {
		startGame(6, 1, null);
		// With the SIM absent, pay sends BILLING_FAIL before any order or thread exists. The 100
		// ms sleep gives any worker a chance to show up before checking that nothing was sent.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		game.send_billing_spree_msg();
		click(popup(), R$id.ok);
		assertEquals("领取大礼包失败,请稍后再试", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowEliminate.timerPaused);
		assertEquals(0, ShadowEliminate.diamonds);
		Thread.sleep(100);
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		assertTrue(server.orderPoints.isEmpty());
	}
}
