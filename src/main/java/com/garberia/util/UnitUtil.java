/*
 * Converts kilogram and centimetre values for display according to the stored unit preferences. It
 * also builds unit labels and image file names.
 */
package com.garberia.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public final class UnitUtil {
	
	/**
	 * @param c
	 * @param weight-kg
	 */
	public static float convertWeight(Context c,float weight) {
		String weightUnit=SharedPrefsUtil.getWeightUnit(c);
		//公制
		if(weightUnit.equals(Config.WEIGHT_UNIT_METRIC)){
			return UnitConverter.round(weight);
		}
		//英制
		else{
			// Imperial weight is rounded to one decimal by scaling by ten: a product of 123.46
			// becomes 1234.6, rounds to 1235 and returns 123.5.
			return  ((float)Math.round(Config.kgToLbRatio*weight*10))/10;
		}
	}
	/**
	 * @param c
	 * @param height-cm
	 */
	public static float convertHeight(Context c,float height) {//height by cm
		String weightUnit=SharedPrefsUtil.getHeightUnit(c);
		//公制
		if(weightUnit.equals(Config.HEIGHT_UNIT_METRIC)){
			return height;
		}
		//英制
		else{
			return  ((float)Math.round(Config.cmToInRatio*height * 10))/10;
		}
	}
	public static String getWeightUnitLabel(Context c){
		String weight_unit = SharedPrefsUtil.getWeightUnit(c);
		return weight_unit.equals(Config.WEIGHT_UNIT_METRIC) ? "kg" : "lb";
	}
	public static String getHeightUnitLabel(Context c){
		String height_unit = SharedPrefsUtil.getHeightUnit(c);
		return height_unit.equals(Config.HEIGHT_UNIT_METRIC) ? "cm" : "in";
	}
	public static String generateImageFileName(){
		Date ddate=new Date(System.currentTimeMillis());
		// Uses the 12-hour hh field, then appends an underscore and a random number from 0 to
		// 99998.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_hhmmssSSS");
		String s =df.format(ddate);
		
		Random rand = new Random();
		int i = rand.nextInt(99999);
		return s + "_" + i;
	}

}
