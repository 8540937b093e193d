/*
 * Queued on success of "d2". It adds consume to diamonds, then sets the DB billing flag to 0, the
 * same value that cancel and fail set for "d2".
 */
package cn.beldatra.xiaochu;

class AddDiamondDbOffTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondDbOffTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.setDBBilling(0);
	}
	
}
