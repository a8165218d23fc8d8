/*
 * Broadcast receiver for the mother weight screen that counts Bluetooth audio connection changes
 * and adapter on/off changes in one shared retryCount.
 */
package com.garberia.babyscale.setting;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MotherWeightBluetoothReceiver extends BroadcastReceiver {
	final MotherWeightActivity activity;
	MotherWeightBluetoothReceiver(MotherWeightActivity p1) {
		super();
		activity = p1;
		return;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		//接收连接状态
		if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			// Both actions share one cycle: the 1st event disconnects, the 2nd and 3rd do nothing,
			// and the 4th reconnects and resets the count to 0, so the cycle repeats.
			activity.retryCount++;
			if (activity.retryCount == 4) {
			activity.connectBluetooth();
			activity.retryCount = 0;
			} else if (activity.retryCount == 1) {
				activity.disconnectBluetooth();
}
		// 蓝牙开关状态
		} else if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
			activity.retryCount++;
			if (activity.retryCount == 4) {
				activity.connectBluetooth();
				activity.retryCount = 0;
			} else if (activity.retryCount == 1) {
				activity.disconnectBluetooth();
			}
			}
	}
}
