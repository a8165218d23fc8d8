/*
 * An Application instance lives as long as the process, so values set here survive screen changes
 * until clearUser or a process restart. UnitConverter reads the conversion ratios below, and the
 * handler fields let weighing code post to whichever screen registered itself.
 */
package com.garberia.util;

import android.app.Application;
import android.os.Handler;

/**
 * The application object, shared by every screen as (Config) getApplicationContext(). The static
 * fields carry the unit names and the flags that screens leave for each other; the instance keeps
 * the weighing in progress and the handlers of the screens that take scale readings.
 */
public class Config extends Application {
	/** 单位名称，与偏好设置中保存的值相同 */
	public static final String WEIGHT_UNIT_METRIC = "公斤";
	public static final String WEIGHT_UNIT_IMPERIAL = "磅";
	public static final String HEIGHT_UNIT_METRIC = "厘米";
	public static final String HEIGHT_UNIT_IMPERIAL = "英寸";
	/**
	 * These aliases hold the same strings as the imperial unit names, so a comparison against
	 * either name gives the same result.
	 */
	public static final String UNIT_LB = WEIGHT_UNIT_IMPERIAL;
	public static final String UNIT_INCH = HEIGHT_UNIT_IMPERIAL;
	/** 公斤换算为磅 */
	public static final float kgToLbRatio = 2.2046226F;
	/** 磅换算为公斤 */
	public static final float LB_TO_KG = 0.45359237F;
	/** 厘米换算为英寸 */
	public static final float cmToInRatio = 0.3937008F;
	/** 服务端分配给本应用的编号 */
	public static final int APP_ID = 1;
	public static final int appId = APP_ID;

	public static boolean familyChanged;
	public static boolean needRefresh;
	/** 选择宝宝页或宝宝身高页关闭时置为 true */
	public static boolean babySelectClosed;
	public static boolean isMixMode;
	public static int modeIndex;
	/** 1 表示妈妈抱着宝宝称重 */
	public static int isHuaiBao;
	public static float enterWeight;
	public static int weighMode;
	public static boolean motherWeightFinished;
	public static boolean weightModeOpened;
	public static boolean weightHandled;
	public static int weightModeSource;

	private float weight;
	private float displayWeight;
	private float lastWeight;
	private float difference;
	private float motherWeight;
	/**
	 * Stays 0 until a member is chosen, and returns to 0 after clearUser.
	 */
	private int familyId;
	private String ipAddress;
	private Handler mainHandler;
	private Handler measureHandler;
	private Handler menuHandler;

	/** 称得的重量（公斤） */
	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * Reads the same field as getWeight and getReferenceWeight; the static enterWeight is a
	 * separate value.
	 */
	public float getEnterWeight() {
		return weight;
	}

	/**
	 * Writes the same field as setWeight.
	 */
	public void setEnterWeight(float weight) {
		this.weight = weight;
	}

	/** 妈妈抱着宝宝时的总重 */
	public float getReferenceWeight() {
		return weight;
	}

	public void setDisplayWeight(float displayWeight) {
		this.displayWeight = displayWeight;
	}

	public void setLastWeight(float lastWeight) {
		this.lastWeight = lastWeight;
	}

	public float getDifference() {
		return difference;
	}

	public void setDifference(float difference) {
		this.difference = difference;
	}

	public float getMotherWeight() {
		return motherWeight;
	}

	public void setMotherWeight(float motherWeight) {
		this.motherWeight = motherWeight;
	}

	/** 选中的宝宝 */
	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Handler getMainHandler() {
		return mainHandler;
	}

	public void setMainHandler(Handler mainHandler) {
		this.mainHandler = mainHandler;
	}

	/** 正在接收体重秤数据的其他页面（妈妈体重页） */
	public Handler getMeasureHandler() {
		return measureHandler;
	}

	/**
	 * Returns the handler stored by setHandler, the same one getMeasureHandler returns; it is null
	 * until a screen registers.
	 */
	public Handler getBluetoothHandler() {
		return measureHandler;
	}

	public void setHandler(Handler handler) {
		this.measureHandler = handler;
	}

	public void setMenuHandler(Handler menuHandler) {
		this.menuHandler = menuHandler;
	}

	/** 退出登录时清除本次登录的数据 */
	public void clearUser() {
		// Resets the weighing values and the selected family, but leaves the display and last
		// weights, the server address, the handlers and every static flag unchanged.
		weight = 0;
		difference = 0;
		motherWeight = 0;
		familyId = 0;
	}
}
