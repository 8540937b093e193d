/*
 * Queued on success of "q1". It adds consume to diamonds, then sets the QZ billing flag to 1, the
 * same value that cancel and fail set.
 */
package cn.beldatra.xiaochu;

class QzOnAndAddDiamondTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	QzOnAndAddDiamondTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.setQZBilling(1);
	}
	
}
