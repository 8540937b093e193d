/*
 * Supplies the two identifiers used by billing and the update request: a fixed game id, and a
 * customer id read once from the bundled custom.xml asset, cached, and replaced by "9999" when
 * reading fails.
 */
package cn.beldatra.xiaochu;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class CustomerConfig {
    /**
     * Null until the first getCustomerId call; after that it is never cleared, so the asset is
     * parsed at most once per successful or failed lookup.
     */
    private static String cachedCustomerId = null;

    public static String getGameId() {
        return "006";
    }

    public static String getCustomerId(Context context) {
        if (cachedCustomerId == null) {
            try {
                cachedCustomerId = readCustomerIdFromXml(context);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a missing asset or no customid element (the null element
                // makes getAttribute throw), caches "9999", so the asset is not read again.
                cachedCustomerId = "9999";
            }
        }
        return cachedCustomerId;
    }

    public static String readCustomerIdFromXml(Context context) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilder dombuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        try (InputStream inputStream = context.getAssets().open("custom.xml")) {
            Element root = dombuilder.parse(inputStream).getDocumentElement();
            // Only the first customid element counts; if its value attribute is absent, DOM
            // getAttribute returns an empty string rather than null.
            Element element = (Element) root.getElementsByTagName("customid").item(0);
            return element.getAttribute("value");
        }
    }
}
