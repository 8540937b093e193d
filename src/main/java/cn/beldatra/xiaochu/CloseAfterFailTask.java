/*
 * Despite its name, it is queued by BillingCallback.onCancel for "hf", not by onFail. It runs
 * Eliminate.close.
 */
package cn.beldatra.xiaochu;

class CloseAfterFailTask implements Runnable{

	final BillingCallback callback;
	
	CloseAfterFailTask(BillingCallback callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		Eliminate.close();
	}
	
}
