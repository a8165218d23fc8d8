/*
 * Finds a Bluetooth scale by its advertised name, connects to it over an RFCOMM socket and turns
 * its byte stream into messages for the Handler set through setmHandler. ConnectBluetooth
 * registers the receiver and starts the discovery loop, which restarts discovery every four
 * seconds while discoveryflag is set. The receiver's first name match clears that flag, cancels
 * discovery and calls Connect. ConnectThread opens the socket and starts DataThread, which parses
 * frames until the stream ends or CloseBluetooth clears dataflag. The socket and discoveryflag are
 * static, so every instance shares them, and the Handler must be set before any connection begins.
 */
package com.garberia.util.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.util.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

@SuppressLint("NewApi")
public class BluetoothOperation {
	/**
	 * Service UUID passed to both socket factory calls in ConnectThread.
	 */
	public static final UUID MyUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * A found name is trimmed and then compared exactly and case-sensitively with each entry, so
	 * any other spelling is skipped.
	 */
	static final String[] sBluetoothName = {
		"ElecScalesBH",
		"XJK-BC102",
		"XJK_BC102",
		"BOLUTEK",
		"BIGCARE",
		"BIGCARE_BC101",
		"BIGCARE_BC102",
		"BIGCARE_BC103",
		"BIGCARE-BC101",
		"BIGCARE-BC102",
		"BIGCARE-BC103",
		"XJK_BC502"
		};
	/**
	 * Message.what codes for mHandler: BTDATA0 carries an int[5] under the key "BTDATA0", BTUPDATE
	 * and BTWRONG carry a boolean under their own names, and LINK_START and LINK_SUCCESS carry an
	 * empty Bundle.
	 */
	public static final int BTDATA0 = 210;
	public static final int BTWRONG = 212;
	public static final int BTUPDATE = 213;
	public static final int LINK_SUCCESS = 214;
	public static final int LINK_START = 215;
	public final static String ACL_CONNECTED = "android.bluetooth.device.action.ACL_CONNECTED";
	public final static String ACL_DISCONNECTED = "android.bluetooth.device.action.ACL_DISCONNECTED";
	public final static String DISCOVERY_FINISHED = "android.bluetooth.adapter.action.DISCOVERY_FINISHED";
	public final static String ACTION_STATE_CHANGED = "android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED";
	public final static String FOUND = BluetoothDevice.ACTION_FOUND;
	private Context mContext;
	private Config config;
	/**
	 * Static, so the socket opened by one instance is the one every instance reads and
	 * CloseBluetooth closes.
	 */
	static BluetoothSocket mSocket;
	DataThread dataThread;
	Handler mHandler;
	// ///////////////BT////////////////////
	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	/**
	 * True while DiscoveryThread's loop runs; ConnectBluetooth checks it so that a second loop is
	 * not started.
	 */
	boolean connflag = false;
	/**
	 * Set once the receiver is registered; CloseBluetooth closes the link and unregisters only
	 * while it is set, so a repeated call does nothing more.
	 */
	private boolean recevierflag = false;
	private static BluetoothDevice btDev;
	BluetoothDevice device;
	InputStream inputStream;
	/**
	 * Cleared by CloseBluetooth to end DataThread's loop after its next read returns, and to keep
	 * a stream end from being reported as a failure.
	 */
	boolean dataflag = false;
	/**
	 * Volatile because the receiver and CloseBluetooth write it on one thread while the discovery
	 * loop reads it on another.
	 */
	static volatile boolean discoveryflag = true;
	private BroadcastReceiver BluetoothReceiver = new BluetoothFoundReceiver();
	/**
	 * Only used as the Runnable handed to a new Thread in ConnectBluetooth, so it can run again
	 * after its loop has ended.
	 */
	Thread discoveryThread = new DiscoveryThread();


	/*************************** 程序BLUETOOTH 启动初始化 *******************************/
	public BluetoothOperation(Context mContext) {
		this.mContext = mContext;
		config = (Config)this.mContext.getApplicationContext();
	}


	/**************************** 蓝牙连接线程 *****************************/
	class ConnectThread extends Thread {
		@SuppressLint("NewApi")
		public ConnectThread(BluetoothDevice device) {
			// The constructor runs on the caller's thread, the receiver's thread when Connect is
			// used, so LINK_START is posted before the socket exists; mHandler is not null-checked
			// here.
			Message msgSend = new Message();
			Bundle b = new Bundle();
			msgSend.setData(b);
			msgSend.what = LINK_START;
			mHandler.sendMessage(msgSend);
			try {
				int version = Integer.parseInt(android.os.Build.VERSION.SDK);
				// SDK level 10 and up get the insecure (unauthenticated) RFCOMM socket; older
				// levels get the secure one.
				if (version >= 10) {
					
					mSocket = device.createInsecureRfcommSocketToServiceRecord(MyUUID);
				}
				else {
					mSocket = device.createRfcommSocketToServiceRecord(MyUUID);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("BT", "ConnectThread" + e);
			}
		}

		public void run() {
			try {
				// A null socket means creation failed, and it is reported like a failed connect:
				// BTUPDATE false, then BTWRONG true.
				if (mSocket != null) {
					mSocket.connect();
					inputStream = mSocket.getInputStream();
					updateStatus(true);
					// The stream goes into the shared field before DataThread starts, because
					// DataThread reads it from there.
					dataThread = new DataThread();
					dataThread.start();
				} else {
					updateStatus(false);
					clean(true);
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				updateStatus(false);
				clean(true);
			}
		}
	}
	/******************* 连接蓝牙 ****************************/
	final void Connect(String addr){
		
		// Stored in the static btDev; Connect returns at once and the connection proceeds on the
		// new thread.
		btDev = adapter.getRemoteDevice(addr); // 获取蓝牙remoteDevice对象
		new ConnectThread(btDev).start();
	}
	
	/**************************** 搜索线程 *****************************/
	private class DiscoveryThread extends Thread {
		public void run() {
			connflag = true;
			super.run();
			// Each pass calls Discovery and then sleeps 4000 ms; an interrupt is swallowed and the
			// loop goes on until discoveryflag is cleared.
			while (discoveryflag) {
				Discovery();
				try {
					sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// connflag stays set through the final sleep, so a ConnectBluetooth call in that
			// window sets discoveryflag again and this loop carries on instead of a new one
			// starting.
			connflag = false;
		}
	}
	/*************** 蓝牙接收数据线程  *****************/
	class DataThread extends Thread {
		public void run() {
			if (inputStream != null)
				try {
					int data0 = 0;
					int[] data3 = null;
					dataflag = true;
					// The first byte is read and dropped; because read() blocks, LINK_SUCCESS is
					// posted only once data arrives.
					data0 = inputStream.read();
					Message msgSend = new Message();
					Bundle b = new Bundle();
					msgSend.setData(b);
					msgSend.what = LINK_SUCCESS;
					mHandler.sendMessage(msgSend);
					// A frame is a 255 byte, six header bytes that must equal 255, 255, 2, 80,
					// 221, 7, a type byte, four payload bytes, two further bytes and a checksum;
					// bytes consumed by a rejected header are not rescanned for a new 255.
					while (data0 != -1 && dataflag) {
						data0 = inputStream.read();
						if (data0 == 255) {
							int head = inputStream.read();
							int data1 = inputStream.read();
							int data2 = inputStream.read();
							int data3data0 = inputStream.read();
							int data3data1 = inputStream.read();
							int data3data2 = inputStream.read();
							if (head == 255 && data1 == 255 && data2 == 2
									&& data3data0 == 80 && data3data1 == 221
									&& data3data2 == 7) {
								int type = inputStream.read();
								// The checksum is the XOR of the last three header bytes, the
								// type, the four payload bytes and the two bytes after them; for
								// example, 80^221^7 is 0x8A, and with type 0xCE the running value
								// starts at 0x44.
								int xor = data3data0 ^ data3data1 ^ data3data2
										^ type;
								// Any other type is ignored without reading further, so the rest
								// of that frame is scanned as ordinary bytes.
								if (type == 0xCE || type == 0xCA) {
									// A fresh array per frame, so an array already posted to the
									// Handler is never overwritten.
									data3 = new int[5];
									data3[0] = type;
									for (int i = 1; i < 5; i++) {
										data0 = inputStream.read();
										xor = xor ^ data0;
										if (data0 < 0)
											data3[i] = data0 + 256;
										else
											data3[i] = data0;
									}
									data1 = inputStream.read();
									data2 = inputStream.read();
									int checksum = inputStream.read();
									// A frame that fails the checksum is dropped without notice,
									// and scanning resumes with the next byte.
									if ((xor ^ data1 ^ data2) == checksum) {
										msgSend = new Message();
										b = new Bundle();
										b.putIntArray("BTDATA0", data3);
										msgSend.setData(b);
										msgSend.what = BTDATA0;
										mHandler.sendMessage(msgSend);
									}
								}
							}
						}
					}
					// End of stream while still reading: the scale closed the link, reported as a
					// failure like a read error.
					if (dataflag) {
						updateStatus(false);
						clean(true);
					}
				} catch (Exception e) {
					// Any read error reports BTUPDATE false and then BTWRONG true, whatever
					// dataflag holds.
					updateStatus(false);
					clean(true);
					e.printStackTrace();
				}
			else {
				updateStatus(false);
				clean(true);
			}
		}
	}
	/**************************** 蓝牙搜索接收器 *****************************/
	private class BluetoothFoundReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// State-change, ACL and discovery-finished broadcasts are received but do nothing;
			// only FOUND is acted on.
			if (intent.getAction().equals(ACTION_STATE_CHANGED)) {
			} else if (intent.getAction().equals(ACL_CONNECTED)) {
			} else if (intent.getAction().equals(ACL_DISCONNECTED)) {
			} else if (intent.getAction().equals(DISCOVERY_FINISHED)) {
			} else if (intent.getAction().equals(FOUND)) {
				device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null) {
					// Found devices are ignored once discoveryflag is off, so a device reported
					// after a match does not start a second connection.
					if (discoveryflag){
						String device_name = device.getName();
						if (device_name != null && !device_name.equals("")) {
							System.err.println("搜索到的设备" + device_name);
							device_name = device_name.trim();
							for (int i = 0; i < sBluetoothName.length; i++) {
								if (!discoveryflag)
									return;
								if (device_name.equals(sBluetoothName[i])) {
									Log.e(sBluetoothName[i], "我找到设备了");
									// Clearing the flag first blocks later matches and ends the
									// discovery loop after its current sleep; discovery is
									// cancelled before the connect starts.
									discoveryflag = false;
									adapter.cancelDiscovery();
									Connect(device.getAddress());
									return;
								}
							}
						}
					}
				}
			}
		}
	}	
	/*************************** 搜索蓝牙 ******************************/
	final void Discovery() {
		// enable() returns before the adapter is on, so startDiscovery can fail on this pass; the
		// next loop pass tries again.
		if (!adapter.isEnabled()) {
			adapter.enable();
		}
		if (discoveryflag && !adapter.isDiscovering())
			adapter.startDiscovery();
	}

	/**************************** 蓝牙连接失败处理 *****************************/
	final void clean(boolean flag) {
		// Cancels any running discovery and posts BTWRONG carrying flag; the socket is left as it
		// is.
		if (adapter.isDiscovering())
			adapter.cancelDiscovery();
		Message msgSend = new Message();
		Bundle b = new Bundle();
		b.putBoolean("BTWRONG", flag);
		msgSend.setData(b);
		msgSend.what = BTWRONG;
		if (mHandler != null)
			mHandler.sendMessage(msgSend);
	}
	/**************************** 蓝牙状态更新 *****************************/
	final void updateStatus(boolean up) {
		// Posts BTUPDATE with up, or nothing when no Handler is set.
		Message msgSend = new Message();
		Bundle b = new Bundle();
		b.putBoolean("BTUPDATE", up);
		msgSend.setData(b);
		msgSend.what = BTUPDATE;
		if (mHandler != null)
			mHandler.sendMessage(msgSend);
	}

	/*********************** 关闭蓝牙  **********************/
	public void CloseBluetooth() {
		// Both loops are told to stop even when the receiver was never registered.
		dataflag = false;
		discoveryflag = false;
		if (adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}
		if (recevierflag) {
			try {
				if (inputStream != null)
					inputStream.close();
				if (mSocket != null) {
					mSocket.close();
				}
				mSocket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Unregistering here pairs with the registration in ConnectBluetooth, which
			// recevierflag records.
			mContext.unregisterReceiver(BluetoothReceiver);
			updateStatus(false);
			recevierflag = false;
		}
	}

	/*********************** 连接蓝牙  **********************/
	public void ConnectBluetooth() {
		if (adapter != null) {
			if (!adapter.isDiscovering()) {
				adapter.cancelDiscovery();
			}
			IntentFilter filter = new IntentFilter(); // 绑定广播接收器
			filter.addAction(ACTION_STATE_CHANGED);
			filter.addAction(ACL_CONNECTED);
			filter.addAction(ACL_DISCONNECTED);
			filter.addAction(DISCOVERY_FINISHED);
			filter.addAction(FOUND);
			// recevierflag lets CloseBluetooth know it must unregister; discoveryflag is set
			// before the loop starts so that its first check passes.
			mContext.registerReceiver(BluetoothReceiver, filter);
			recevierflag = true;
			discoveryflag = true;
			if (!connflag) {
				new Thread(discoveryThread).start();
			}
		}
	}
/*****************  Open Bluetooth *****************************/
	public void OpenBluetooth(){
		// Only asks the adapter to turn on; it registers no receiver and starts no discovery.
		if (adapter != null) {// 告诉手机要打开蓝牙设备
			if (!adapter.isEnabled()) {
				adapter.enable();
			}
			
		}
	}
	
	public BluetoothAdapter getBluetooth(){return adapter;}
	/* ******************* 蓝牙消息反馈 ************************ */
	public void setmHandler(Handler h) {
		// Must be called before a device is found, because ConnectThread and DataThread send to
		// mHandler without a null check.
		mHandler = h;
	}
	
}
