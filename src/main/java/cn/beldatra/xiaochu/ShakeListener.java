/*
 * Sensor listener that acts only while Eliminate.judeCanShake returns true. It treats a large
 * reading on any axis as a shake, vibrates for 200 milliseconds and posts SENSOR_SHAKE to
 * game.handler. EliminateHandler answers that message by calling Eliminate.lottery.
 */
package cn.beldatra.xiaochu;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

class ShakeListener implements SensorEventListener {
	
	final Eliminate game;
	ShakeListener(Eliminate game){
		this.game=game;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (Eliminate.judeCanShake()) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// Each axis is tested on its own rather than by vector magnitude. Readings (3, 16, 0)
			// trigger, while (10, 10, 10), with a magnitude of about 17.3, does not. Every event
			// over the threshold posts another message.
			int shakeThreshold = 15;
			if (Math.abs(x) > shakeThreshold || Math.abs(y) > shakeThreshold
					|| Math.abs(z) > shakeThreshold) {
				game.vibrator.vibrate(200);
				// 发送摇一摇抽奖消息
				Message msg = new Message();
				msg.what = Eliminate.SENSOR_SHAKE;
				game.handler.sendMessage(msg);
			}
		}
	}

}
