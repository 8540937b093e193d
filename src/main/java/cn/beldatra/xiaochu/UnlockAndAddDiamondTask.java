/*
 * Queued on success of "js". It calls Eliminate.unlock before adding consume to diamonds, and it
 * is the only success task that unlocks.
 */
package cn.beldatra.xiaochu;

class UnlockAndAddDiamondTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	UnlockAndAddDiamondTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.unlock();
		Eliminate.modifyDiamod(consume);
	}
	
}
