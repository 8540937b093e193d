/*
 * Queued last by BillingCallback.onCancel, after any close task, to call
 * Eliminate.resumeTimeProgess.
 */
package cn.beldatra.xiaochu;

class ResumeTimeAfterCancelTask implements Runnable{

	final BillingCallback callback;
	
	ResumeTimeAfterCancelTask(BillingCallback callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		Eliminate.resumeTimeProgess();
	}
	
}
