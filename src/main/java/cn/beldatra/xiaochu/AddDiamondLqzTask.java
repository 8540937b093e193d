/*
 * Queued on success of both "bqz" and "lqz". It only adds consume to diamonds and leaves every
 * billing flag as it is.
 */
package cn.beldatra.xiaochu;

class AddDiamondLqzTask implements Runnable {

	final BillingCallback callback;
	private final int consume;

	AddDiamondLqzTask(BillingCallback callback, int consume) {
		this.callback = callback;
		this.consume = consume;
	}

	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
	}

}
