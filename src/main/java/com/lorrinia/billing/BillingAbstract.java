package com.lorrinia.billing;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lorrinia.billing.utils.BillingUtils;
import com.lorrinia.billing.utils.BillingXmlParse;

import java.util.Map;

/**
 * SMS billing. A game subclass is made afresh for each call, so what lasts between calls is static:
 * the handler from init, the SMS sent receiver, the type the billing server put in force and the
 * one pending order.
 */
public abstract class BillingAbstract {
	public static final String SMS_SENT_ACTION = "com.lorrinia.billing.SMS_SENT";

	static HandlerAbstract billingHandler;
	static SmsSentReceiver smsSentReceiver;
	static volatile int serverBillingType = -1;

	static String pendingOrderId;
	static String pendingPoint;
	static int pendingConsume;

	public abstract String getGameId();

	public abstract String getCustomerId(Context context);

	public void init(Context context, HandlerAbstract handler) {
		billingHandler = handler;
		smsSentReceiver = new SmsSentReceiver();
		context.registerReceiver(smsSentReceiver, new IntentFilter(SMS_SENT_ACTION));
	}

	public void resume(Context context) {
		new Thread(new BillingTypeQuery(this, context)).start();
	}

	public void destroy(Context context) {
		if (smsSentReceiver != null) {
			context.unregisterReceiver(smsSentReceiver);
			smsSentReceiver = null;
		}
	}

	/**
	 * The type the billing server answered, else billing.xml's; -1 when neither can be read.
	 */
	public int getBillingType(Context context) {
		if (serverBillingType != -1) {
			return serverBillingType;
		}
		try {
			return BillingXmlParse.getBillingType(context);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Shows the point's layout for the type in force over the activity; its ok button pays, its
	 * cannel button cancels.
	 */
	public PopupWindow popupWindowAndBilling(Context context, String point, HandlerAbstract handler) {
		int type = getBillingType(context);
		View view = LayoutInflater.from(context).inflate(
				BillingUtils.getLayoutIdByName(context, point + "_" + type), null);
		PopupWindow popup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		view.findViewById(BillingUtils.getIdByName(context, "ok")).setOnClickListener(
				new PayListener(this, context, popup, point, type, handler));
		view.findViewById(BillingUtils.getIdByName(context, "cannel")).setOnClickListener(
				new CancelListener(popup, point, handler));
		popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		return popup;
	}

	/**
	 * Without a SIM ready the purchase fails at once. Else the order is created and the SMS sent on
	 * a worker thread; SmsSentReceiver settles it when the radio answers.
	 */
	void pay(Context context, String point, int type, HandlerAbstract handler) {
		String number;
		String code;
		int consume;
		try {
			number = (String) BillingXmlParse.getInitParams(context, type).get("number");
			Map params = BillingXmlParse.getBillingNodeParams(context, point, type);
			code = (String) params.get("code");
			consume = Integer.parseInt((String) params.get("consume"));
		} catch (Exception e) {
			e.printStackTrace();
			sendResult(handler, HandlerAbstract.BILLING_FAIL, point, 0);
			return;
		}
		if (!BillingUtils.isSIMReady(context)) {
			sendResult(handler, HandlerAbstract.BILLING_FAIL, point, consume);
			return;
		}
		String orderId = getGameId() + System.currentTimeMillis();
		pendingOrderId = orderId;
		pendingPoint = point;
		pendingConsume = consume;
		new Thread(new OrderTask(this, context, orderId, type, number, code)).start();
	}

	static void sendResult(HandlerAbstract handler, int what, String point, int consume) {
		handler.sendMessage(handler.obtainMessage(what, consume, 0, point));
	}
}
