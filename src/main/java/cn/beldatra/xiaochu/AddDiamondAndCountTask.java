/*
 * Queued by BillingCallback.onSuccess for request "dlb". It adds consume, the success message's
 * arg1, to diamonds and then updates the billing count.
 */
package cn.beldatra.xiaochu;

class AddDiamondAndCountTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondAndCountTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.modifyBillingCount();
	}
	
}
