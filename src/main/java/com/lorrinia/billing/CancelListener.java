/*
 * Handles the purchase popup's cannel button. It closes the popup and reports BILLING_CANCEL for
 * the point with a consume of 0, so no order is created and no SMS is sent.
 */
package com.lorrinia.billing;

import android.view.View;
import android.widget.PopupWindow;

class CancelListener implements View.OnClickListener {

	private final PopupWindow popup;
	private final String point;
	private final HandlerAbstract handler;

	CancelListener(PopupWindow popup, String point, HandlerAbstract handler) {
		this.popup = popup;
		this.point = point;
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		BillingAbstract.sendResult(handler, HandlerAbstract.BILLING_CANCEL, point, 0);
	}
}
