/*
 * Queued last by BillingCallback.onSuccess, after the reward task, to call
 * Eliminate.resumeTimeProgess.
 */
package cn.beldatra.xiaochu;

class ResumeTimeAfterSuccessTask implements Runnable{

	final BillingCallback callback;
	
	ResumeTimeAfterSuccessTask(BillingCallback callback){
		this.callback=callback;
	}
	@Override
	public void run() {
		Eliminate.resumeTimeProgess();
	}
	
}
