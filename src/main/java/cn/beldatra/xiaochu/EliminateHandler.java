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
		if (msg.what == 1) {
			game.showBillingDialog(game.context, "mfb");
		} else if (msg.what == 2) {
			game.showBillingDialog(game.context, "sgj");
		} else if (msg.what == 3) {
			game.showBillingDialog(game.context, "cz");
		} else if (msg.what == 4) {// 领取大礼包弹窗
			game.showBillingDialog(game.context, "dlb");
		} else if (msg.what == 5) {// 解锁关卡
			game.showBillingDialog(game.context, "js");
		} else if (msg.what == 6) {
			game.showTipsGet3Diamond();
		} else if (msg.what == 7) {
			game.showTipsHasReceiveDiamond();
		} else if (msg.what == 8) {
			game.showActivityExpired();
		} else if (msg.what == 9) {
			game.showActivityNotto();
		} else if (msg.what == 16) {
			PopupWindow showBillingDialog = game.showBillingDialog(game.context,
					"hs");
			game.setStars(showBillingDialog);

		} else if (msg.what == 17) {
			game.showBillingDialog(game.context, "hf");
		} else if (msg.what == 18) {
			View popviewGetLife = game
					.showBillingDialog(game.context, "ha")
					.getContentView();
			TextView getLifeCount = (TextView) popviewGetLife
					.findViewById(R$id.billing_getlifeCount);
			getLifeCount.setText(String.valueOf(Eliminate.getHeart()));
		} else if (msg.what == 19) {
			game.showBillingDialog(game.context, "sp");
		}

		else if (msg.what == 10) {// 检查更新
			CheckThread t = new CheckThread(this);
			t.start();
		} else if (msg.what == 11) {// 抽奖奖励不足(摇一摇)
			Toast.makeText(Eliminate.instance, "每抽一次奖要消耗3个钻石，钻石数量不够！",
					Toast.LENGTH_LONG).show();
		} else if (msg.what == 12) {// 摇一摇抽奖
			Eliminate.lottery();
		} else if (msg.what == 13) {// 抢钻
			int bilingType = -1;
			try {
				InputStream openfileInput = game.getAssets().open(
						"billing.xml");
				bilingType = BillingXmlParse.getBillingType(openfileInput);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bilingType == 1) {
				game.showBillingDialog(game.context, "bqz");
			} else {
				game.showBillingDialog(game.context, "qz");
			}
		} else if (msg.what == 15) {
			game.showBillingDialog(game.context, "lqz");
		}

		else if (msg.what == 20) {
			game.showBillingDialog(game.context, "q1");
		}

		else if (msg.what == 21) {
			game.showBillingDialog(game.context, "q2");
		}

		else if (msg.what == 22) {
			game.showBillingDialog(game.context, "d1");
		}

		else if (msg.what == 23) {
			game.showBillingDialog(game.context, "d2");
		}
		super.handleMessage(msg);
	}
	
}
