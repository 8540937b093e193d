/*
 * Robolectric tests of the Eliminate activity, each started through GameCase with the billing type
 * the server should answer. They cover what resume turns on and pause and destroy turn off, the
 * tip toasts and dialogs, and the shake that draws the lottery. They also cover engine queries
 * answered from the package and assets, the features each billing type unlocks, and reading the
 * customer id when custom.xml is missing.
 */
package cn.beldatra.xiaochu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.lorrinia.billing.BillingAbstract;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.Host;
import stubs.ShadowEliminate;

@RunWith(RobolectricTestRunner.class)
public class EliminateTest extends GameCase {

	@Test
	public void startResumesWithServersBillingTypeAndPauseAndDestroyUndoIt() throws Exception {
		startGame(9, 1, null);
		// The first request is resume's billing type query. It carries the version code, game id,
		// customer id, every type listed in billing.xml and the operator code from the SIM.
		assertTrue(server.requests.get(0).startsWith("/updateBillingType.action?version=1&gameId=006&customerId=1001-01&allType=1,6,9,10&operator=1"));
		// A fresh GameBilling still reports 9 because the server's answer lives in a static field,
		// not in the instance.
		assertEquals(9, new GameBilling().getBillingType(game));
		assertTrue(ShadowEliminate.musicOn && ShadowEliminate.soundOn);
		assertTrue(com.umeng.a.e.sessionOpen);
		assertEquals("100101", com.umeng.a.e.channel);
		ShadowSensorManager sensors = shadowOf((SensorManager) game.getSystemService(Context.SENSOR_SERVICE));
		assertEquals(1, sensors.getListeners().size());
		// init registered the SMS sent receiver on the application, so the broadcast reaches it
		// whichever activity is showing.
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(BillingAbstract.SMS_SENT_ACTION)));

		controller.pause();
		assertFalse(ShadowEliminate.musicOn || ShadowEliminate.soundOn);
		assertFalse(com.umeng.a.e.sessionOpen);
		assertTrue(sensors.getListeners().isEmpty());
		// destroy must unregister the receiver. controller is cleared so stopGame does not pause
		// and destroy the activity a second time.
		controller.stop().destroy();
		controller = null;
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(BillingAbstract.SMS_SENT_ACTION)));
	}

	@Test
	public void tipsShowTheirToastAndDialogs() throws Exception {
		startGame(6, 1, null);
		game.send_tips_diamond_msg();
		// The toast appears only after the main looper runs the game's message.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("每抽一次奖要消耗3个钻石，钻石数量不够！", ShadowToast.getTextOfLatestToast());

		game.send_showTipsGet3Diamond_msg();
		assertLatestDialog("你已经成功获取2个钻石，明天可以继续领取");
		game.send_showTipsHasReceiveDiamond_msg();
		assertLatestDialog("亲爱的小伙伴，你今天已经领取过了，明天可以继续领取哦！");
		game.send_showActivityExpired_msg();
		assertLatestDialog("亲爱的小伙伴，活动已经过期了！");
		game.send_showActivityNotto_msg();
		assertLatestDialog("亲爱的小伙伴，活动还没到哦！");
		game.showTipsDialog();
		assertLatestDialog("本地区不支持该项！");
	}

	/**
	 * Each tip is shown through the main looper, so it is idled before the latest dialog is read.
	 */
	private static void assertLatestDialog(String message) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void onlyAShakeOver15VibratesAndDrawsTheLottery() throws Exception {
		startGame(6, 1, null);
		SensorManager sensorManager = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager sensors = shadowOf(sensorManager);

		// A y reading of exactly -15 is not enough: neither the lottery count nor the vibrator
		// moves.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {3f, -15f, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowEliminate.lotteries);
		assertEquals(0, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// At -15.5 the shake counts, giving one lottery draw and a 200 ms vibration.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {3f, -15.5f, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowEliminate.lotteries);
		assertEquals(200, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void engineQueriesAnswerFromThePackageAndAssets() throws Exception {
		startGame(6, 1, null);
		assertSame(game, Eliminate.getInstance());
		assertEquals("1001-01", game.getCustomId());
		assertEquals(1, game.getVersion());
		MessageDigest sha = MessageDigest.getInstance("SHA");
		// Expected hash: the SHA-1 digest of the signing certificate's bytes, Base64 encoded and
		// trimmed of the newline Base64.DEFAULT appends.
		String keyHash = Base64.encodeToString(sha.digest(Host.SIGNATURE.toByteArray()), Base64.DEFAULT).trim();
		assertEquals(keyHash, game.getKeyHash(game));
		// Type 6 unlocks neither billing28 nor the surprise pack.
		assertFalse(game.getBilling28());
		assertFalse(game.canPopSurprisePkg());

		File apk = Host.DOWNLOAD;
		// While the downloaded file is missing, installApk starts nothing. Once it exists,
		// installApk starts a view intent for it with the package-archive MIME type.
		apk.delete();
		game.installApk();
		assertNull(shadowOf(game).getNextStartedActivity());
		apk.getParentFile().mkdirs();
		apk.createNewFile();
		game.installApk();
		Intent install = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file:///data/data/cn.beldatra.xiaochu/files/mlgb.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		apk.delete();
	}

	@Test
	public void billing28NeedsType10() throws Exception {
		startGame(10, 1, null);
		// Type 10 turns billing28 on, yet the surprise pack stays off.
		assertTrue(game.getBilling28());
		assertFalse(game.canPopSurprisePkg());
	}

	@Test
	public void surprisePackNeedsType9AndAChinaMobileSim() throws Exception {
		startGame(9, 1, null);
		assertTrue(game.canPopSurprisePkg());
		// A subscriber id with the 46001 prefix, provider 2 in getProviders' mapping, makes
		// canPopSurprisePkg false even under type 9.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460011234567890");
		assertFalse(game.canPopSurprisePkg());
	}

	@Test(expected = FileNotFoundException.class)
	public void customIdNeedsCustomXml() throws Exception {
		// parseCustomId reads custom.xml from the assets and lets the FileNotFoundException for
		// the missing file through.
		Eliminate.parseCustomId(new NoAssets(Host.prepare()));
	}

	@Test
	public void customerIdFallsBackTo9999WithoutCustomXml() throws Exception {
		// CustomerConfig caches the id in a static field. It is cleared first to force a fresh
		// read, and again afterwards so no later test sees "9999".
		ReflectionHelpers.setStaticField(CustomerConfig.class, "cachedCustomerId", null);
		try {
			assertEquals("9999", CustomerConfig.getCustomerId(new NoAssets(Host.prepare())));
		} finally {
			ReflectionHelpers.setStaticField(CustomerConfig.class, "cachedCustomerId", null);
		}
	}

	/** A context whose assets are the framework's alone, so the app's custom.xml is missing. */
	static class NoAssets extends ContextWrapper {
		NoAssets(Context base) {
			super(base);
		}

		@Override
		public AssetManager getAssets() {
			return AssetManager.getSystem();
		}
	}
}
