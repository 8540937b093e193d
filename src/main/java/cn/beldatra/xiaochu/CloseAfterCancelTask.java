/*
 * Queued by BillingCallback.onCancel for "hs". It runs Eliminate.close ahead of the queued resume
 * task.
 */
package cn.beldatra.xiaochu;

class CloseAfterCancelTask implements Runnable{

	final BillingCallback callback;
	
	CloseAfterCancelTask(BillingCallback callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		Eliminate.close();
	}
	
}
