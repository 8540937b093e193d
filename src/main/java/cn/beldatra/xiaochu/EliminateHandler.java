/*
 * Dispatches messages on msg.what using Eliminate's constants. Most branches open a billing dialog
 * through game.showBillingDialog with a request code, and the result of that dialog comes back to
 * BillingCallback under the same code. The other branches show tips or toasts, start the
 * update-check thread or run the lottery. The handler is built with Handler's no-argument
 * constructor, so it delivers on the Looper of the thread that creates it.
 */
package cn.beldatra.xiaochu;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinia.billing.utils.BillingXmlParse;

import java.io.IOException;
import java.io.InputStream;

class EliminateHandler extends Handler {

	final Eliminate game;

	EliminateHandler(Eliminate game) {
		this.game = game;
	}

	@Override
	public void handleMessage(Message msg) {
		// Because this is an if/else chain, only the first matching constant acts. A what that
		// matches none of them only reaches super.handleMessage at the end.
		if (msg.what == Eliminate.BILLING_COLOR) {
			game.showBillingDialog(game.context, "mfb");
		} else if (msg.what == Eliminate.BILLING_TIME) {
			game.showBillingDialog(game.context, "sgj");
		} else if (msg.what == Eliminate.BILLING_DIAMOND) {
			game.showBillingDialog(game.context, "cz");
		} else if (msg.what == Eliminate.BILLING_SPREE) {// 领取大礼包弹窗
			game.showBillingDialog(game.context, "dlb");
		} else if (msg.what == Eliminate.BILLING_UNLOCK) {// 解锁关卡
			game.showBillingDialog(game.context, "js");
		} else if (msg.what == Eliminate.SHOW_GET_DIAMOND) {
			game.showTipsGet3Diamond();
		} else if (msg.what == Eliminate.SHOW_RECEIVE_DIAMOND) {
			game.showTipsHasReceiveDiamond();
		} else if (msg.what == Eliminate.SHOW_ACTIVITY_EXPIRED) {
			game.showActivityExpired();
		} else if (msg.what == Eliminate.SHOW_ACTIVITY_NOTO) {
			game.showActivityNotto();
		} else if (msg.what == Eliminate.BILLING_HS) {
			// Only "hs" uses the returned PopupWindow; after the dialog is shown, it is handed to
			// game.setStars.
			PopupWindow popup = game.showBillingDialog(game.context,
					"hs");
			game.setStars(popup);

		} else if (msg.what == Eliminate.BILLING_HF) {
			game.showBillingDialog(game.context, "hf");
		} else if (msg.what == Eliminate.BILLING_HA) {
			// The "ha" dialog's content view must contain R$id.billing_getlifeCount, or setText
			// would throw NullPointerException. The TextView shows the current heart count:
			// getHeart() returning 4 displays "4".
			View popviewGetLife = game
					.showBillingDialog(game.context, "ha")
					.getContentView();
			TextView getLifeCount = (TextView) popviewGetLife
					.findViewById(R$id.billing_getlifeCount);
			getLifeCount.setText(String.valueOf(Eliminate.getHeart()));
		} else if (msg.what == Eliminate.BILLING_SP) {
			game.showBillingDialog(game.context, "sp");
		}

		else if (msg.what == Eliminate.GAME_UPDATE) {// 检查更新
			// A new CheckThread is created for every GAME_UPDATE message. Nothing here reuses or
			// stops an earlier one.
			CheckThread t = new CheckThread(this);
			t.start();
		} else if (msg.what == Eliminate.TIPS_DIAMOND) {// 抽奖奖励不足(摇一摇)
			Toast.makeText(Eliminate.instance, "每抽一次奖要消耗3个钻石，钻石数量不够！",
					Toast.LENGTH_LONG).show();
		} else if (msg.what == Eliminate.SENSOR_SHAKE) {// 摇一摇抽奖
			Eliminate.lottery();
		} else if (msg.what == Eliminate.QIANG_ZUAN) {// 抢钻
			// billingType starts at -1, so when billing.xml cannot be opened or parsed, the "qz"
			// dialog is chosen. Only a parsed type of exactly 1 selects "bqz".
			int billingType = -1;
			try {
				InputStream openfileInput = game.getAssets().open(
						"billing.xml");
				billingType = BillingXmlParse.getBillingType(openfileInput);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (billingType == 1) {
				game.showBillingDialog(game.context, "bqz");
			} else {
				game.showBillingDialog(game.context, "qz");
			}
		} else if (msg.what == Eliminate.QIANG_ZUAN_L) {
			game.showBillingDialog(game.context, "lqz");
		}

		else if (msg.what == Eliminate.BILLING_Q1) {
			game.showBillingDialog(game.context, "q1");
		}

		else if (msg.what == Eliminate.BILLING_Q2) {
			game.showBillingDialog(game.context, "q2");
		}

		else if (msg.what == Eliminate.BILLING_D1) {
			game.showBillingDialog(game.context, "d1");
		}

		else if (msg.what == Eliminate.BILLING_D2) {
			game.showBillingDialog(game.context, "d2");
		}
		// Called after every branch, including the one where no constant matches.
		super.handleMessage(msg);
	}
	
}
