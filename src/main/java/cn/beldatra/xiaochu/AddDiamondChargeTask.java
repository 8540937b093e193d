/*
 * Queued by BillingCallback.onSuccess for any request code no other branch matches. It only adds
 * consume, taken from the message's arg1, to diamonds.
 */
package cn.beldatra.xiaochu;

class AddDiamondChargeTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondChargeTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
	}
	
}
