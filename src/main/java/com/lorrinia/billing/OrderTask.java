/*
 * Runs on the worker thread that pay starts. It records the order with the billing server, then
 * texts the point's code to the type's number with SMS_SENT_ACTION, so SmsSentReceiver settles the
 * pending order when the radio answers.
 */
package com.lorrinia.billing;

import android.content.Context;

import com.lorrinia.billing.utils.BillingUtils;
import com.lorrinia.billing.utils.HttpUtils;

import java.io.IOException;

class OrderTask implements Runnable {

	final BillingAbstract billing;
	private final Context context;
	private final String orderId;
	private final int type;
	private final String number;
	private final String code;

	OrderTask(BillingAbstract billing, Context context, String orderId, int type, String number, String code) {
		this.billing = billing;
		this.context = context;
		this.orderId = orderId;
		this.type = type;
		this.number = number;
		this.code = code;
	}

	@Override
	public void run() {
		try {
			HttpUtils.createOrder(context, String.valueOf(BillingUtils.getVersionCode(context)),
					billing.getGameId(), billing.getCustomerId(context), orderId, type, code);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An IOException from createOrder is only logged, so the SMS is still sent and the
		// purchase can still succeed without a server record.
		BillingUtils.sendSms(number, code, BillingAbstract.SMS_SENT_ACTION, context);
	}
}
