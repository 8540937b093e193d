/*
 * Handles the purchase popup's ok button. It closes the popup, then calls pay with the point and
 * the type fixed when the popup was built, so a type the server answers meanwhile does not change
 * this purchase.
 */
package com.lorrinia.billing;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

class PayListener implements View.OnClickListener {

	final BillingAbstract billing;
	private final Context context;
	private final PopupWindow popup;
	private final String point;
	private final int type;
	private final HandlerAbstract handler;

	PayListener(BillingAbstract billing, Context context, PopupWindow popup, String point, int type,
			HandlerAbstract handler) {
		this.billing = billing;
		this.context = context;
		this.popup = popup;
		this.point = point;
		this.type = type;
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		billing.pay(context, point, type, handler);
	}
}
