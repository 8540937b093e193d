package com.lorrinia.billing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Settles the pending order with the radio's answer to its SMS: RESULT_OK pays it, any other code
 * fails it.
 */
class SmsSentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String orderId = BillingAbstract.pendingOrderId;
		if (orderId == null) {
			return;
		}
		BillingAbstract.pendingOrderId = null;
		boolean paid = getResultCode() == Activity.RESULT_OK;
		new Thread(new OrderStatusTask(orderId, paid ? "1" : "0")).start();
		BillingAbstract.sendResult(BillingAbstract.billingHandler,
				paid ? HandlerAbstract.BILLING_SUCCESS : HandlerAbstract.BILLING_FAIL,
				BillingAbstract.pendingPoint, BillingAbstract.pendingConsume);
	}
}
