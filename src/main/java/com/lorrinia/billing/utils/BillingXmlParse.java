/*
 * Reads billing settings from billing.xml in the app assets and a channel id from mmiap.xml on the
 * class path. Each DOM method opens and parses billing.xml again and picks elements by tag and
 * attribute; nothing is shared between calls. The channel id is the only shared state: it is held
 * in a static field and returned from there once set. getBillingType(InputStream) also parses
 * server responses that use the same billing_type element.
 */
package com.lorrinia.billing.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BillingXmlParse {
	
	private static final String CHANNEL_FILE = "mmiap.xml";
	
	/**
	 * Cached channel id. While it is non-null, getMMChannelID returns it without reading
	 * CHANNEL_FILE.
	 */
	private static String channelID = "0000000000";

	/**
	 * 获得支持的计费类型
	 * 
	 * @param context
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static String getAllBillingType(Context context)
			throws IOException, ParserConfigurationException, SAXException {
		// Only the first all_billing_type element counts; if there is none, item(0) is null and
		// the call throws NullPointerException.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(context.getAssets().open("billing.xml"));
		Element documentElement = doc.getDocumentElement();
		NodeList typeList = documentElement
				.getElementsByTagName("all_billing_type");
		return typeList.item(0).getTextContent();
	}

	/**
	 * 获得计费类型对应的参数
	 * 
	 * @param context
	 * @param name
	 * @param billingType
	 * 
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static Map getBillingNodeParams(Context context, String name,
			int billingType) throws IOException, ParserConfigurationException,
			SAXException {
		// Finds the first billing_node whose name attribute matches, then maps name to value for
		// each billing_param below it whose type equals billingType. For example, with billingType
		// 2, a param with type="2" name="key" value="x" adds key=x, while a type="1" param is
		// skipped. A later param with the same name overwrites an earlier one. A missing or
		// non-numeric type attribute throws NumberFormatException.
		Map params = new HashMap();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(context.getAssets().open("billing.xml"));
		Element documentElement = doc.getDocumentElement();
		NodeList billings = documentElement.getElementsByTagName("billing_node");
		for (int i = 0; i < billings.getLength(); i++) {
			Element billing = (Element) billings.item(i);
			if (name.equals(billing.getAttribute("name"))) {
				NodeList billingParams = billing
						.getElementsByTagName("billing_param");
				for (int j = 0; j < billingParams.getLength(); j++) {
					Element billingParam = (Element) billingParams.item(j);
					if (Integer.valueOf(billingParam.getAttribute("type")) == billingType) {
						params.put(billingParam.getAttribute("name"),
								billingParam.getAttribute("value"));
					}
				}
				// Only the first billing_node with that name is read; an empty map means no node
				// matched or it had no params of that type.
				break;
			}
		}
		return params;
	}

	/**
	 * 读取设置的计费类型
	 * 
	 * @param context
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static int getBillingType(Context context) throws IOException,
			ParserConfigurationException, SAXException {
		return getBillingType(context.getAssets().open("billing.xml"));
	}

	/**
	 * 读取设置的计费类型
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static int getBillingType(InputStream is) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(is);
		Element documentElement = doc.getDocumentElement();
		NodeList typeList = documentElement.getElementsByTagName("billing_type");
		// Integer.valueOf does not trim, so surrounding whitespace in the text, such as "\n2\n",
		// throws NumberFormatException. A missing billing_type element throws
		// NullPointerException.
		return Integer.valueOf(typeList.item(0).getTextContent());
	}

	/**
	 * 获得计费参数
	 * 
	 * @param context
	 * @param billingType
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static Map getInitParams(Context context, int billingType)
			throws IOException, ParserConfigurationException, SAXException {
		// Collects every init_param below the first billing element whose type attribute equals
		// billingType. The map is empty when no element matches.
		Map params = new HashMap();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(context.getAssets().open("billing.xml"));

		Element documentElement = doc.getDocumentElement();
		NodeList billingList = documentElement.getElementsByTagName("billing");
		for (int i = 0; i < billingList.getLength(); i++) {
			Element billingItem = (Element) billingList.item(i);
			if (Integer.valueOf(billingItem.getAttribute("type")) == billingType) {
				NodeList initParams = billingItem
						.getElementsByTagName("init_param");
				for (int j = 0; j < initParams.getLength(); j++) {
					Element item = (Element) initParams.item(j);
					params.put(item.getAttribute("name"),
							item.getAttribute("value"));
				}
				break;
			}
		}
		return params;
	}

	public static String getMMChannelID(Context context) {
		if (channelID != null) {
			return channelID;
		}
		
		try {
			// A null result, for a missing file, makes getBytes throw; the catch-all below then
			// returns the unchanged channelID.
			String resFileContent = getResFileContent(context, CHANNEL_FILE);
			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	        XmlPullParser parser = factory.newPullParser();
	        byte[] resByte = resFileContent.getBytes();
	        InputStream is = new ByteArrayInputStream(resByte);
	        parser.setInput(is, "utf-8");
	        int eventType = parser.getEventType();
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	        	switch (eventType) {
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("channel".equals(nodeName)) {
						// nextText reads the element's text. If several channel elements exist,
						// the last one read wins.
						channelID = parser.nextText();
					}
					break;
				}
	        	eventType = parser.next();
	        }
		} catch (Exception e) {}
		
		return channelID;
		
	}
	
	/**
	 * Looks the file up on the class path of the context's class loader, not in the assets. It
	 * returns null when the file is absent or reading fails. readLine drops line breaks, so the
	 * lines are joined with no separator.
	 */
	public static String getResFileContent(Context context, String fileName) {
		String res = null;
		BufferedReader br = null;
		try {
			InputStream resourceAsStream = context.getClass().getClassLoader().getResourceAsStream(fileName);
			if (resourceAsStream == null) {
				return res;
			}
			StringBuilder sb = new StringBuilder();
			br = new BufferedReader(new InputStreamReader(resourceAsStream));
			while (br.ready()) {
				sb.append(br.readLine());
			}
			br.close();
			res = sb.toString();
		} catch (IOException e) {
		}
		return res;
	}

	/**
	 * 获取银联的支付密钥
	 * 
	 * @param context
	 * @return
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static String getUpayKey(Context context) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(context.getAssets().open("billing.xml"));
		Element documentElement = doc.getDocumentElement();
		Element upaykeyElement = (Element) documentElement
				.getElementsByTagName("upaykey").item(0);
		// Only the first upaykey element counts; getAttribute returns an empty string when it has
		// no value attribute.
		return upaykeyElement.getAttribute("value");
	}
}
