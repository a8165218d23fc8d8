/*
 * Reacts to Bluetooth adapter state broadcasts and A2DP connection broadcasts by stepping a
 * counter that lives on the owning MainActivity. Both actions feed the same counter. Its first
 * step closes the scale link, and its fourth reopens the link and resets the count to zero, so
 * events two and three do nothing.
 */
package com.garberia.babyscale.main;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙事件广播接收器
 * <p>当蓝牙状态或A2DP连接状态改变时触发！</p>
 * @类名: BluetoothStateReceiver
 * @功能描述: 蓝牙事件广播接收器
 * @更新包名: com.garberia.babyscale.main
 */
final class BluetoothStateReceiver extends BroadcastReceiver {

	private final MainActivity mainActivity;
	BluetoothStateReceiver(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		/*
		 * 通过bluetoothEventCount计数：第1次时关闭蓝牙，第4次时重新连接并清零
		 */
		String action=intent.getAction();

		if(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
			// Example: four broadcasts in a row give counts 1 (close), 2 and 3 (no action), then 4
			// (reconnect and back to 0).
			mainActivity.bluetoothEventCount++;
			if(mainActivity.bluetoothEventCount==4){
				mainActivity.initBluetooth();
				mainActivity.bluetoothEventCount=0;
			}else if(mainActivity.bluetoothEventCount==1){
				mainActivity.closeBluetooth();
			}
		}else if( BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) )
				{
					mainActivity.bluetoothEventCount ++ ;
		    		if( mainActivity.bluetoothEventCount == 4 )
		    		{
		    			mainActivity.initBluetooth();
						mainActivity.bluetoothEventCount = 0;
		    		}
		    		else if( mainActivity.bluetoothEventCount == 1 )
		    		{
		    			mainActivity.closeBluetooth();
		    		}
				}
	}
}
