/*
 * Queued on success of "ha". It adds consume to hearts through modifyHeart; unlike the "hs" and
 * "hf" tasks, it never calls next.
 */
package cn.beldatra.xiaochu;

class AddHeartHaTask implements Runnable {

	final BillingCallback callback;
	private final int consume;

	AddHeartHaTask(BillingCallback callback, int consume) {
		this.callback = callback;
		this.consume = consume;
	}

	@Override
	public void run() {
		Eliminate.modifyHeart(consume);
	}

}
