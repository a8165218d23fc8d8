/*
 * Main-thread handler for scale messages on the mother weight screen: what 210 carries a reading
 * that is shown in kg or lb and drives the submit task, and what 212 drops and may reopen the
 * Bluetooth link.
 */
package com.garberia.babyscale.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.babyscale.R;
import com.garberia.util.BodyWeightUtil;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;

//处理 体重数据 震动
final class MotherWeightHandler extends Handler {
	final MotherWeightActivity activity;
	MotherWeightHandler(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 210:
				// The first reading after a disconnect vibrates, marks the link connected and
				// hides the keypad panel.
				if(activity.notConnected){
					activity.playVibrator();
					activity.setConnected();
					activity.panelLayout.setVisibility(View.INVISIBLE);
				}
				int[] fat = msg.getData().getIntArray("BTDATA0");
				float weight_qn;
				if (fat != null) {
					// Bytes 1 and 2 form the weight in tenths of a kilogram, e.g. 2 and 188 give
					// (512+188)/10 = 70.0; imperial multiplies by kgToLbRatio and rounds to one
					// decimal.
					if(SharedPrefsUtil.getWeightUnit(activity.context).equals(Config.WEIGHT_UNIT_IMPERIAL))
						weight_qn =BodyWeightUtil.roundToOneDecimal( (fat[1] * 256 + fat[2])/10.0f*Config.kgToLbRatio);
					else
						weight_qn = (fat[1] * 256 + fat[2])/(float)10.0 ;
					activity.weightInput.setText(""+weight_qn);
					activity.statusIcon.setImageResource(R.drawable.main_bluetooth_using);

					// A first byte of 206 with a positive weight starts the submit task once.
					// Anything else clears active and stops the task.
					if (fat[0] == 206 && weight_qn > 0) {	
						if (!activity.active) {
							activity.active = true;							
							activity.startSubmitTask();
						}
					} else {
						activity.active = false;
						activity.stopSubmitTask();
					}
				} else {
					System.out.println("202");
				}
				break;
			case 213:
				msg.getData().getBoolean("BTUPDATE");
				break;
			case 212:
				boolean wrongver = msg.getData().getBoolean("BTWRONG");
				// The link is always dropped first; only when BTWRONG is true is it reopened.
				activity.disconnectBluetooth();
				// something wrong
				if (wrongver) {
					activity.connectBluetooth();
				}
				break;

		}
		return;
	}
}
