/*
 * Plain holder for one row of a percentile reference table: a day count plus the values at the
 * 3rd, 25th, 75th and 97th percentiles, set and read through unchecked accessors.
 */
package com.garberia.util.entity;

/**
 * 描述：点实体类  day :天数
 * 
 */
public class Point {
	/** 天 */
	private int day ;
	/** 低于3%的值 */
	private float p3 ;
	/** 低于25%的值 */
	private float p25 ;
	/** 低于75%的值 */
	private float p75 ;
	/**低于97%的值 */
	private float p97 ;
	
	public int getDay() {
		return day;
	}
	
	public float getP25() {
		return p25;
	}
	
	public float getP3() {
		return p3;
	}
	
	public float getP75() {
		return p75;
	}
	
	public float getP97() {
		return p97;
	}
	
	public void setDay(int day) {
		this.day = day;
	}
	
	public void setP25(float p25) {
		this.p25 = p25;
	}
	
	public void setP3(float p3) {
		this.p3 = p3;
	}
	
	public void setP75(float p75) {
		this.p75 = p75;
	}
	
	public void setP97(float p97) {
		this.p97 = p97;
	}
	
	@Override
	public String toString() {
		// Float fields print in Java's default float format, such as 12.0 or 3.5.
		return "Point [day=" + day + ", p3=" + p3 + ", p25=" + p25 + ", p75=" + p75 + ", p97=" + p97 + "]";
	}
	
}
