package com.lorrinia.billing;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the result of a purchase. msg.what says which result, msg.obj is the billing point and
 * msg.arg1 the consume, what the purchase credits.
 */
public abstract class HandlerAbstract extends Handler {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAIL = 2;
	public static final int BILLING_CANCEL = 3;

	@Override
	public void handleMessage(Message msg) {
		String request = (String) msg.obj;
		if (msg.what == BILLING_SUCCESS) {
			onSuccess(request, msg);
		} else if (msg.what == BILLING_FAIL) {
			onFail(request, msg);
		} else if (msg.what == BILLING_CANCEL) {
			onCancel(request, msg);
		}
	}

	public void onSuccess(String request, Message msg) {
	}

	public void onFail(String request, Message msg) {
	}

	public void onCancel(String request, Message msg) {
	}
}
