/*
 * Queued on success of "hs". It adds consume to hearts first and only then calls Eliminate.next;
 * the body is identical to the "hf" task.
 */
package cn.beldatra.xiaochu;

class AddHeartHsNextTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddHeartHsNextTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyHeart(consume);
		Eliminate.next();
	}
	
}
