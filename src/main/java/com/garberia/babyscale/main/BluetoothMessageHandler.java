/*
 * Receives Bluetooth messages and applies them to MainActivity. A BTWRONG message restarts the
 * Bluetooth link, message 111 finishes the activity, and a BTDATA0 frame becomes a weight written
 * into the input field. A frame led by 206 is forwarded raw and may start WeightModeActivity. That
 * start is guarded by the static Config.weightModeOpened and Config.weightHandled flags. Any other
 * frame clears weightHandled and forwards the shown weight, so whether a later 206 frame can open
 * the screen depends on state shared through Config.
 */
package com.garberia.babyscale.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.babyscale.R;
import com.garberia.babyscale.setting.WeightModeActivity;
import com.garberia.util.BodyWeightUtil;
import com.garberia.util.Config;
import com.garberia.util.MeasureNotifier;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.bt.BluetoothOperation;

final class BluetoothMessageHandler extends Handler{
	final MainActivity activity;
	 BluetoothMessageHandler(MainActivity mainActivity){
		 activity = mainActivity;
		}

	public final void dispatchMessage(Message msg) {
      // The superclass dispatch runs first, so any posted callback or handleMessage sees each
      // message before the switch below.
      super.dispatchMessage(msg);
      Log.e("muk", "main msg.what:::"+msg.what);
      switch (msg.what) {
      default:
      return;
      case BluetoothOperation.BTUPDATE:
      Bundle bundle = msg.getData();
      boolean wrong = bundle.getBoolean("BTUPDATE");
      return;      
      case BluetoothOperation.BTWRONG:
      Bundle b = msg.getData();
      wrong = b.getBoolean("BTWRONG");
      // Bluetooth is closed in every case; the bundle flag only decides whether initBluetooth
      // opens it again.
      activity.closeBluetooth();
      if (wrong){
    	  activity.initBluetooth();
      }      
      return;
      case 111:
      activity.finish();
      return;
      case BluetoothOperation.BTDATA0:
	  int[] data = msg.getData().getIntArray("BTDATA0");
      // A frame without the BTDATA0 array is ignored; a present array must hold at least three
      // values.
      if (data != null){
      // data[1] and data[2] form a big-endian count in tenths of a kilogram: data[1]=1 and
      // data[2]=44 give 1*256+44=300, shown as 30.0 in metric, or as 30.0 times kgToLbRatio
      // rounded to one decimal in imperial.
      float bw = 0;
      if (SharedPrefsUtil.getWeightUnit(MainActivity.mainContext).equals(Config.WEIGHT_UNIT_IMPERIAL)){
    	  bw = BodyWeightUtil.roundToOneDecimal((data[1] * 256 + data[2]) / 10.0F * Config.kgToLbRatio);
      }else{
    	  bw = (data[1] * 256 + data[2]) / 10.0F;
      }
      activity.weightInput.setText(""+bw);
      activity.bluetoothIcon.setImageResource(R.drawable.scan_on);
      // Code 206 opens the weight mode screen once per measurement
      if(data[0] == 206){	
    	  if (activity.config.getMeasureHandler() != null) {
    		  MeasureNotifier.sendRawData(206, activity.config.getMeasureHandler(), data);
    	  }
	        if (!com.garberia.util.Config.weightModeOpened && !com.garberia.util.Config.weightHandled 
	        		&& bw > 0) {
	        	// Config receives the metric value even when bw was converted to pounds for
	        	// display.
	        	activity.config.setWeight((data[1] * 256 + data[2]) / 10.0F);
	        	activity.config.setLastWeight((data[1] * 256 + data[2]) / 10.0F);
	        	Intent intent = new Intent(activity, WeightModeActivity.class);
	        	intent.putExtra("weight", activity.weight);
	        	// Both flags are set before the activity starts, so 206 frames arriving meanwhile
	        	// do not open a second screen.
	        	com.garberia.util.Config.weightModeOpened = true;
	        	com.garberia.util.Config.weightHandled = true;
	        	com.garberia.util.Config.weightModeSource = 1;
	        	activity.startActivity(intent);
	        	activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	        }
      }else{
    	com.garberia.util.Config.weightHandled = false;
    	if (activity.config.getMeasureHandler() != null) {
    		// Frames not led by 206 forward the displayed value, in the user's unit, with code 2.
    		MeasureNotifier.sendWeight(2, activity.config.getMeasureHandler(), bw);
    	}
      }
      }
      break;
      }
	}

}
