/*
 * Reports billing events to a remote server over HTTP GET. Each call fills a URL template by
 * replacing bracketed placeholders with caller values, the carrier code, the channel id and the
 * device id from BillingUtils and BillingXmlParse. getBillingType sends the locally supported
 * billing types and reads the chosen type back from the XML response. Every request builds a new
 * HTTP client, and any response other than 200 yields null.
 */
package com.lorrinia.billing.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.SAXException;

public class HttpUtils {

	/**
	 * Placeholders are replaced with String.replace as literal text, without URL encoding, so
	 * values containing '&' or spaces alter the query.
	 */
	private static final String updateBillingTypeUrl  = "http://client.example/updateBillingType.action?version=[version]&gameId=[gameId]&customerId=[customerId]&allType=[allType]&operator=[operator]&channelId=[channelId]&imsi=[imsi]";

	private static final String createOrder=  "http://client.example/createOrder.action?version=[version]&orderId=[orderId]&billingType=[billingType]&gameId=[gameId]&customerId=[customerId]&operator=[operator]&pointCode=[pointCode]&channelId=[channelId]&imsi=[imsi]";

	private static final String updateOrderStatus = "http://client.example/updateOrderStatus.action?orderId=[orderId]&status=[status]";


	/**
	 * Sends the order and ignores the response body. A null argument makes String.replace throw
	 * NullPointerException. The [imsi] placeholder receives the value of getIMEI.
	 */
	public static void createOrder(Context context, String version,
			String gameId, String customerId, String exOrderId, int billingType,
			String pointCode) throws IOException {
		String mmChannelID = BillingXmlParse.getMMChannelID(context);
		if (mmChannelID == null) {
			mmChannelID = "";
		}
		String createOrderUrl = createOrder.replace("[version]", version)
				.replace("[orderId]", exOrderId).replace("[gameId]", gameId)
				.replace("[customerId]", customerId)
				.replace("[billingType]", String.valueOf(billingType))
				.replace("[pointCode]", pointCode)
				.replace("[operator]", BillingUtils.getProviders(context))
				.replace("[channelId]", mmChannelID)
				.replace("[imsi]", BillingUtils.getIMEI(context));
		httpByGet(createOrderUrl);
	}

	/**
	 * The response must be XML holding a billing_type element. On a non-200 status the stream is
	 * null and parsing fails with an exception.
	 */
	public static int getBillingType(Context context, String version,
			String gameId, String customerId) throws IOException,
			ParserConfigurationException, SAXException {
		String mmChannelID = BillingXmlParse.getMMChannelID(context);
		if (mmChannelID == null) {
			mmChannelID = "";
		}
		String updateBillingUrl = updateBillingTypeUrl.replace("[version]", version)
				.replace("[gameId]", gameId).replace("[customerId]", customerId)
				.replace("[allType]", BillingXmlParse.getAllBillingType(context))
				.replace("[operator]", BillingUtils.getProviders(context))
				.replace("[channelId]", mmChannelID)
				.replace("[imsi]", BillingUtils.getIMEI(context));
		InputStream updateBillingType = httpInputStreamByGet(updateBillingUrl);
		int billingType = BillingXmlParse.getBillingType(updateBillingType);
		return billingType;
	}

	/**
	 * Reads the whole body into a String only on status 200; otherwise it returns null without
	 * reading the entity.
	 */
	public static String httpByGet(String url) throws IOException {
		String result = null;

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response = httpClient.execute(get);
		StatusLine statusLine = response.getStatusLine();
		if (statusLine.getStatusCode() == 200) {
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity);
		}

		return result;
	}

	/**
	 * On status 200 the caller owns the returned content stream and must read and close it;
	 * otherwise it returns null.
	 */
	public static InputStream httpInputStreamByGet(String url)
			throws IOException {
		InputStream result = null;

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response = httpClient.execute(get);
		StatusLine statusLine = response.getStatusLine();
		if (statusLine.getStatusCode() == 200) {
			HttpEntity entity = response.getEntity();
			result = entity.getContent();
		}
		return result;
	}

	public static void updateOrderStatus(String exOrderId, String status)
			throws IOException {
		// Only the order id and status are sent; a null status or id throws NullPointerException.
		String updateOrderStatusUrl = updateOrderStatus.replace("[status]",
				status).replace("[orderId]", exOrderId);
		httpByGet(updateOrderStatusUrl);
	}
}
