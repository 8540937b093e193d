/*
 * Background thread, started by EliminateHandler for GAME_UPDATE, that checks for updates only
 * when NetworkTypes reports a type other than -1.
 */
package cn.beldatra.xiaochu;

import android.os.Looper;

class CheckThread extends Thread {
	
	final EliminateHandler handler;
	CheckThread(EliminateHandler handler){
		this.handler=handler;
	}
	@Override
	public void run() {
		// Looper.prepare gives this thread a message queue before the check, and Looper.loop then
		// services it. Any exception from the check is swallowed, so loop is still reached.
		Looper.prepare();
		try {
			int networkType = NetworkTypes
					.getNetworkType(Eliminate.instance);
			if (networkType != -1) {
				UpdateChecker checker = new UpdateChecker(
						Eliminate.instance);
				checker.checkUpdate(Eliminate.instance);
			}
		} catch (Exception e) {

		}
		Looper.loop();
	}
}
