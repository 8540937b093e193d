/*
 * Queued on success of "q2". It adds consume to diamonds, then sets the QZ billing flag to 0, as
 * cancel and fail also do for "q2".
 */
package cn.beldatra.xiaochu;

class AddDiamondQzOffTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondQzOffTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.setQZBilling(0);
	}
	
}
