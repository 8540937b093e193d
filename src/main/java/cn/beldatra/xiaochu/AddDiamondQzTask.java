/*
 * Queued on success of "qz". It adds consume to diamonds and does not touch the QZ billing flag.
 */
package cn.beldatra.xiaochu;

class AddDiamondQzTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddDiamondQzTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
	}
	
}
