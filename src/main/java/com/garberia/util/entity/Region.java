/*
 * Plain holder filled through its setters; id can be set but has no getter, and the other fields
 * start null.
 */
package com.garberia.util.entity;

/**
 * 国家或地区：名称、区号和手机号码的正则表达式（区号加号码）
 */
public class Region {
	private int id;
	private String name;
	private String regex;
	private String code;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
