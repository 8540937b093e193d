/*
 * Asks the billing server which billing type to use, on a worker thread started by resume. It
 * stores the answer in BillingAbstract's static serverBillingType, which getBillingType then
 * prefers over billing.xml for every later popup.
 */
package com.lorrinia.billing;

import android.content.Context;

import com.lorrinia.billing.utils.BillingUtils;
import com.lorrinia.billing.utils.HttpUtils;

class BillingTypeQuery implements Runnable {

	final BillingAbstract billing;
	private final Context context;

	BillingTypeQuery(BillingAbstract billing, Context context) {
		this.billing = billing;
		this.context = context;
	}

	@Override
	public void run() {
		// Without a network no request is made, so the type already in force stays unchanged.
		if (!BillingUtils.networkDetector(context)) {
			return;
		}
		try {
			BillingAbstract.serverBillingType = HttpUtils.getBillingType(context,
					String.valueOf(BillingUtils.getVersionCode(context)),
					billing.getGameId(), billing.getCustomerId(context));
		} catch (Exception e) {
			// the type in force stays
			e.printStackTrace();
		}
	}
}
