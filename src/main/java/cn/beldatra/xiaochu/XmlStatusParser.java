/*
 * Fetches an XML document over HTTP and reduces it to a map holding up to four text values, keyed
 * "status", "url", "tips" and "debug". fetchFromUrl downloads and parses the document, then passes
 * the result, which may be null, to parseDocument. parseDocument returns null for a null document
 * and otherwise returns a map, which may be empty.
 */
package cn.beldatra.xiaochu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取配置文件状态
 */
public class XmlStatusParser {
	/**
	 * Any failure, such as a malformed URL, either 15-second timeout, an HTTP error or a parse
	 * error, is printed to stderr and leaves xml null. The caller then gets null rather than an
	 * exception.
	 */
	HashMap<String, String> fetchFromUrl(String url) {
		Document xml = null;
		try {
			URL targetURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) targetURL
					.openConnection();
			conn.setConnectTimeout(15000); // milliseconds
			conn.setReadTimeout(15000); // milliseconds

			conn.connect();
			InputStream istream = conn.getInputStream();

			DocumentBuilderFactory dbfactory = DocumentBuilderFactory
					.newInstance();
			// 禁止 DOCTYPE，防止外部实体注入
			try {
				// The feature is set before newDocumentBuilder so that the builder inherits it. A
				// parser that lacks the feature throws ParserConfigurationException, which is
				// ignored, and parsing then goes ahead with DOCTYPE declarations allowed.
				dbfactory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (ParserConfigurationException e) {
				// 当前解析器不支持该特性
			}
			DocumentBuilder builder = dbfactory.newDocumentBuilder();
			xml = builder.parse(istream);
			istream.close();
			conn.disconnect();

		} catch (Exception e) {
			System.err.println(e);
		}

		return parseDocument(xml);
	}

	HashMap<String, String> parseDocument(Document xml) {

		if (xml != null) {
			HashMap<String, String> result = new HashMap<String, String>();

			Element root = xml.getDocumentElement();

			// Only direct children of the root are scanned, but each value is read from the first
			// element of that name anywhere in the document, in document order. For example,
			// <r><x><status>2</status></x><status>1</status></r> yields status "2", not "1".
			NodeList listOfNodes = root.getChildNodes();

			for (int i = 0; i < listOfNodes.getLength(); i++) {
				Node node = listOfNodes.item(i);

				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element elm = (Element) node;

					// Names are matched exactly and case-sensitively, and any other element or
					// text node is skipped. A root with no matching children therefore yields an
					// empty map, and a repeated name just rewrites its key with the same first
					// value.
					if ("status".equals(elm.getNodeName())) {
						NodeList statusNo = xml
								.getElementsByTagName("status");
						Node statusElement = statusNo.item(0);
						result.put("status",
								statusElement.getTextContent());

					} else if ("url".equals(elm.getNodeName())) {
						NodeList urlNo = xml.getElementsByTagName("url");
						Node urlElement = urlNo.item(0);
						result.put("url", urlElement.getTextContent());
					} else if ("tips".equals(elm.getNodeName())) {
						NodeList tipsNo = xml.getElementsByTagName("tips");
						Node tipsElement = tipsNo.item(0);
						result.put("tips", tipsElement.getTextContent());
					} else if ("debug".equals(elm.getNodeName())) {
						NodeList debugNo = xml.getElementsByTagName("debug");
						Node debugElement = debugNo.item(0);
						result.put("debug", debugElement.getTextContent());
					}

				}
			}

			return result;
		}

		return null;
	}
}
