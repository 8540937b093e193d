/*
 * Unit tests of the billing utilities against the host app's billing.xml and resources. They cover
 * BillingXmlParse's types and per-point params, HttpUtils' requests to a local GameServer, the
 * subscriber id prefix mapping in getProviders, the SIM and network checks, resource lookup by
 * name, and sendSms with and without a sent action.
 */
package com.lorrinia.billing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import cn.beldatra.xiaochu.R$id;
import cn.beldatra.xiaochu.R$layout;
import stubs.GameServer;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilitiesTest {
	Application app;

	@Before
	public void prepare() {
		app = Host.prepare();
	}

	@Test
	public void billingXmlGivesTypesNumbersAndEachPointsParams() throws Exception {
		assertEquals(6, BillingXmlParse.getBillingType(app));
		// billing.xml's own type is 6, and "1,6,9,10" is the allType list sent with the type
		// query.
		assertEquals("1,6,9,10", BillingXmlParse.getAllBillingType(app));
		assertEquals("10661000", BillingXmlParse.getInitParams(app, 10).get("number"));
		// A type missing from billing.xml gives an empty map, not an exception. So does a point
		// with no entry for a type, or an unknown point.
		assertTrue(BillingXmlParse.getInitParams(app, 2).isEmpty());
		Map cz = BillingXmlParse.getBillingNodeParams(app, "cz", 6);
		assertEquals("XC06CZ", cz.get("code"));
		assertEquals("20", cz.get("consume"));
		assertTrue(BillingXmlParse.getBillingNodeParams(app, "cz", 1).isEmpty());
		assertTrue(BillingXmlParse.getBillingNodeParams(app, "none", 6).isEmpty());
	}

	@Test
	public void httpUtilsAskTheBillingServerAndReportOrders() throws Exception {
		GameServer server = new GameServer(0, 1, null);
		try {
			assertEquals(1, HttpUtils.getBillingType(app, "1", "006", "1001-01"));
			HttpUtils.createOrder(app, "1", "006", "1001-01", "0061", 6, "XC06CZ");
			// The type query was request 0, so createOrder's request is at index 1. The server
			// records the order as "created", and updateOrderStatus then sets it to "1".
			assertTrue(server.requests.get(1).startsWith("/createOrder.action?version=1&orderId=0061&billingType=6&gameId=006&customerId=1001-01&operator=1&pointCode=XC06CZ&channelId="));
			assertEquals("created", server.orderStatus.get("0061"));
			HttpUtils.updateOrderStatus("0061", "1");
			assertEquals("1", server.orderStatus.get("0061"));
		} finally {
			server.stop();
		}
		// With the server stopped, updateOrderStatus throws IOException. This is the exception
		// OrderStatusTask catches and logs.
		try {
			HttpUtils.updateOrderStatus("0061", "1");
			fail("no server answered");
		} catch (IOException expected) {
		}
	}

	@Test
	public void providersFollowTheImsisOperatorPrefix() {
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// Prefixes 46000, 46002 and 46007 give 1; 46001 and 46010 give 2; 46003 gives 3. Any other
		// prefix, such as 46011, and a null subscriber id give 0.
		String[][] cases = {{"460001", "1"}, {"460021", "1"}, {"460071", "1"}, {"460011", "2"}, {"460101", "2"},
				{"460031", "3"}, {"460111", "0"}, {null, "0"}};
		for (String[] c : cases) {
			telephony.setSubscriberId(c[0]);
			assertEquals(c[0], c[1], BillingUtils.getProviders(app));
		}
	}

	@Test
	public void deviceChecksReadTheSimAndNetwork() {
		assertTrue(BillingUtils.isSIMReady(app));
		assertTrue(BillingUtils.networkDetector(app));
		// A SIM waiting for its PIN is not ready, which is the state where pay fails at once.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
		assertFalse(BillingUtils.isSIMReady(app));
		// With no active network, networkDetector is false, which makes BillingTypeQuery skip its
		// request.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(BillingUtils.networkDetector(app));
	}

	@Test
	public void resourcesAreFoundByName() {
		assertEquals(R$layout.cz_6, BillingUtils.getLayoutIdByName(app, "cz_6"));
		assertEquals(R$id.cannel, BillingUtils.getIdByName(app, "cannel"));
		// No layout exists for cz under type 1, so the lookup gives 0.
		assertEquals(0, BillingUtils.getLayoutIdByName(app, "cz_1"));
	}

	@Test
	public void smsIsSentWithTheSentActionOnlyWhenOneIsGiven() {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		BillingUtils.sendSms("10666000", "XC06CZ", "sent", app);
		assertEquals("10666000", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("XC06CZ", sms.getLastSentTextMessageParams().getText());
		assertNotNull(sms.getLastSentTextMessageParams().getSentIntent());
		BillingUtils.sendSms("10666000", "XC06MFB");
		assertEquals("XC06MFB", sms.getLastSentTextMessageParams().getText());
		assertNull(sms.getLastSentTextMessageParams().getSentIntent());
	}
}
