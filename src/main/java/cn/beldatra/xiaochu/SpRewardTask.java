/*
 * Queued on success of "sp". It adds consume to diamonds, then calls setSPRec followed by
 * removeSP.
 */
package cn.beldatra.xiaochu;

class SpRewardTask implements Runnable {

	final BillingCallback callback;
	private final int consume;

	SpRewardTask(BillingCallback callback, int consume) {
		this.callback = callback;
		this.consume = consume;
	}

	@Override
	public void run() {
		Eliminate.modifyDiamod(consume);
		Eliminate.setSPRec();
		Eliminate.removeSP();// 刷新惊喜礼包按钮
	}

}
