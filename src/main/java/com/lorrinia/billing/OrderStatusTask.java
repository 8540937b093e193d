/*
 * Reports an order's final status ("1" paid, "0" failed) to the billing server off the main
 * thread. A failed request is only logged, and the result already sent to the handler stands.
 */
package com.lorrinia.billing;

import com.lorrinia.billing.utils.HttpUtils;

import java.io.IOException;

class OrderStatusTask implements Runnable {

	private final String orderId;
	private final String status;

	OrderStatusTask(String orderId, String status) {
		this.orderId = orderId;
		this.status = status;
	}

	@Override
	public void run() {
		try {
			HttpUtils.updateOrderStatus(orderId, status);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
