/*
 * Queued on success of "hf". It adds consume to hearts first and only then calls Eliminate.next,
 * so the heart change is applied before next runs.
 */
package cn.beldatra.xiaochu;

class AddHeartHfNextTask implements Runnable{

	final BillingCallback callback;
	private final int consume;
	AddHeartHfNextTask(BillingCallback callback,int consume){
		this.callback=callback;
		this.consume=consume;
	}
	@Override
	public void run() {
		Eliminate.modifyHeart(consume);
		Eliminate.next();
	}
	
}
