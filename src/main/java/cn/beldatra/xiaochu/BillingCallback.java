/*
 * Receives the outcome of each billing request from the HandlerAbstract base and turns it into a
 * toast plus game-state changes. Each of onCancel, onFail and onSuccess first calls its super
 * method and then branches on the request code, the same codes EliminateHandler passes to
 * showBillingDialog. Most state changes are not made in place: they are wrapped in small Runnable
 * tasks and queued on Eliminate.instance.mGLSurfaceView. Every path of every method ends by
 * queueing a resume-time task, so time progress is resumed whatever the outcome.
 */
package cn.beldatra.xiaochu;

import android.os.Message;
import android.widget.Toast;

import com.lorrinia.billing.HandlerAbstract;

/**
 * Toasts use game.context on the thread that delivers the callback, while rewards and close or
 * resume calls go through queueEvent. The q1, q2, d1 and d2 flag setters in onCancel and onFail
 * are the exception: they are called directly on the callback thread.
 */
class BillingCallback extends HandlerAbstract {

	final Eliminate game;

	BillingCallback(Eliminate game) {
		this.game = game;
	}

	@Override
	public void onCancel(String request, Message msg) {
		super.onCancel(request, msg);
		if (request.equals("js")) {
			Toast.makeText(game.context, "取消解锁成功！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("dlb")) {
			Toast.makeText(game.context, "您已取消领取大礼包！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("qz")) {
			Toast.makeText(game.context, "您已取消抢钻！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("bqz")) {
			// Cancelling "bqz" shows no toast here. It calls game.send_lqz_msg instead, which
			// moves on to a different request.
			game.send_lqz_msg();
		} else if (request.equals("lqz")) {
			Toast.makeText(game.context, "您已取消抢钻！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("hs")) {
			// For "hs", and for "hf" just below, Eliminate.close is queued ahead of the resume
			// task queued at the end of this method. Cancel is the only outcome that closes;
			// onFail queues no close task for these codes.
			Eliminate.instance.mGLSurfaceView.queueEvent(new CloseAfterCancelTask(this));
			Toast.makeText(game.context, "您已取消生命值购买,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("hf")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new CloseAfterFailTask(this));
			Toast.makeText(game.context, "您已取消生命值购买,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("ha")) {
			Toast.makeText(game.context, "您已取消生命值购买,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("sp")) {
			Toast.makeText(game.context, "您已取消惊喜礼包领取,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("q1")) {
			// Cancelling still sets the flag to the same value as a success: "q1" gets 1 here and
			// 1 from QzOnAndAddDiamondTask, while "q2" gets 0 both ways. The flag therefore ends
			// up the same whether the payment is cancelled, fails or succeeds.
			Eliminate.setQZBilling(1);
			Toast.makeText(game.context, "您已取消了抢钻,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("q2")) {
			Eliminate.setQZBilling(0);
			Toast.makeText(game.context, "您已取消了抢钻,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("d1")) {
			Eliminate.setDBBilling(1);
			Toast.makeText(game.context, "您已取消大礼包的领取,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("d2")) {
			Eliminate.setDBBilling(0);
			Toast.makeText(game.context, "您已取消大礼包的领取,请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(game.context, "您已取消充值！", Toast.LENGTH_LONG)
					.show();
		}
		// This runs after every branch, including the unmatched else, so time progress is resumed
		// for every cancelled request.
		Eliminate.instance.mGLSurfaceView.queueEvent(new ResumeTimeAfterCancelTask(this));
	}

	@Override
	public void onFail(String request, Message msg) {
		super.onFail(request, msg);
		if (request.equals("js")) {
			Toast.makeText(game.context, "当前关卡解锁失败，请稍后再试！",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("dlb")) {
			Toast.makeText(game.context, "领取大礼包失败,请稍后再试", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("qz")) {
			Toast.makeText(game.context, "抢钻失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("bqz")) {
			Toast.makeText(game.context, "抢钻失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("lqz")) {
			Toast.makeText(game.context, "抢钻失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("hs")) {
			Toast.makeText(game.context, "购买生命值失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("hf")) {
			Toast.makeText(game.context, "购买生命值失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("ha")) {
			Toast.makeText(game.context, "购买生命值失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("sp")) {
			Toast.makeText(game.context, "领取惊喜礼包失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("q1")) {
			Toast.makeText(game.context, "抢钻失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
			// The flag is set after the toast is shown. The two steps do not depend on each other,
			// so their order only affects what the user sees first.
			Eliminate.setQZBilling(1);
		} else if (request.equals("q2")) {
			Toast.makeText(game.context, "抢钻失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
			Eliminate.setQZBilling(0);
		} else if (request.equals("d1")) {
			Toast.makeText(game.context, "领取大礼包失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
			Eliminate.setDBBilling(1);
		} else if (request.equals("d2")) {
			Toast.makeText(game.context, "领取大礼包失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
			Eliminate.setDBBilling(0);
		} else {
			Toast.makeText(game.context, "当前充值失败,请稍后再试！", Toast.LENGTH_LONG)
					.show();
		}
		// As in onCancel, the resume task is queued on every path, including an unknown request
		// code.
		Eliminate.instance.mGLSurfaceView.queueEvent(new ResumeTimeAfterFailTask(this));
	}

	@Override
	public void onSuccess(String request, Message msg) {
		super.onSuccess(request, msg);
		// msg.arg1 is the amount every success task receives. For example, an arg1 of 30 on "qz"
		// queues AddDiamondQzTask, whose run calls modifyDiamod(30).
		int consume = msg.arg1;
		if (request.equals("dlb")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondAndCountTask(this,consume));
			Toast.makeText(game.context, "恭喜您已领取成功,祝您玩的愉快",
					Toast.LENGTH_LONG).show();
		} else if (request.equals("js")) {
			// "js" is the only code whose task unlocks as well as credits diamonds.
			Eliminate.instance.mGLSurfaceView.queueEvent(new UnlockAndAddDiamondTask(this,consume));
			Toast.makeText(game.context, "解锁成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("qz")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondQzTask(this,consume));
			Toast.makeText(game.context, "抢钻成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("hs")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddHeartHsNextTask(this,consume));
			Toast.makeText(game.context, "购买生命值成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("hf")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddHeartHfNextTask(this,consume));
			Toast.makeText(game.context, "购买生命值成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("ha")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddHeartHaTask(this,consume));
			Toast.makeText(game.context, "购买生命值成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("sp")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new SpRewardTask(this,consume));
			Toast.makeText(game.context, "领取惊喜礼包成功,祝您玩的愉快！", Toast.LENGTH_LONG)
					.show();
		} else if (request.equals("bqz")) {
			// "bqz" and "lqz" share one task type, so both credit diamonds in exactly the same
			// way.
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondLqzTask(this,consume));
			Toast.makeText(game.context, "抢钻成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("lqz")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondLqzTask(this,consume));
			Toast.makeText(game.context, "抢钻成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("q1")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new QzOnAndAddDiamondTask(this,consume));
			Toast.makeText(game.context, "抢钻成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("q2")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondQzOffTask(this,consume));
			Toast.makeText(game.context, "抢钻成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("d1")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondDbOnTask(this,consume));
			Toast.makeText(game.context, "领取大礼包成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else if (request.equals("d2")) {
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondDbOffTask(this,consume));
			Toast.makeText(game.context, "领取大礼包成功,祝您玩的愉快！", Toast.LENGTH_LONG)
			.show();
		} else {
			// Any code not listed above, such as "cz", "mfb" or "sgj" from EliminateHandler, falls
			// here and is treated as a plain diamond charge.
			Eliminate.instance.mGLSurfaceView.queueEvent(new AddDiamondChargeTask(this,consume));
			Toast.makeText(game.context, "恭喜您已充值成功,祝您玩的愉快", Toast.LENGTH_LONG)
			.show();
		}
		// The resume task is queued after the reward task, so the reward is already on the queue
		// before time resumes.
		Eliminate.instance.mGLSurfaceView.queueEvent(new ResumeTimeAfterSuccessTask(this));
	}
}
