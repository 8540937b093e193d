/*
 * Queued on success of "d1". It adds consume to diamonds, then sets the DB billing flag to 1, the
 * same value that cancel and fail set for "d1".
 */
package cn.beldatra.xiaochu;

class AddDiamondDbOnTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondDbOnTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.setDBBilling(1);
	}
	
}
