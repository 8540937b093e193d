/*
 * Queued last by BillingCallback.onFail, after its toast and flag updates, to call
 * Eliminate.resumeTimeProgess.
 */
package cn.beldatra.xiaochu;

class ResumeTimeAfterFailTask implements Runnable{

	final BillingCallback callback;
	
	ResumeTimeAfterFailTask(BillingCallback callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		Eliminate.resumeTimeProgess();
	}
	
}
