/*
 * Runnable that calls Eliminate.pauseTimeProgess; it is the counterpart of the three resume tasks
 * BillingCallback queues.
 */
package cn.beldatra.xiaochu;

class PauseTimeTask implements Runnable{

	final Eliminate game;
	PauseTimeTask(Eliminate game){
		this.game=game;
	}
	@Override
	public void run() {
		Eliminate.pauseTimeProgess();
	}
	
}
