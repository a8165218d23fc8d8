/*
 * Holds one raw body measurement record as a Serializable bean; each getter returns its field and
 * each setter stores its value with no checks. Unlike Body, only Weight starts at -1, while
 * Resistance, Height, Age, Gender, Waistline and Hipline start at 0, so a zero in those fields
 * cannot be told apart from a value that was never set. toString prints the fields in declaration
 * order.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * 体征测量原始数据实体类
 */
public class BodyDB implements Serializable{
	/**
	 * Set explicitly so the serialized form keeps the same identity across recompiles; change it
	 * only when the fields change incompatibly.
	 */
	private static final long serialVersionUID = -3208777112703571390L;
	private int ID;// ID
	private String BodyID;// BodyID
	private int FamilyID;// FamilyID
	private int Resistance=0;// 阻抗值
	private float Weight=-1F;// 体重
	private int Height=0;// 身高
	private int Age=0;// 年龄
	private int Gender=0;// 性别，默认为0
	private int Waistline=0;//腰围
	private int Hipline=0;//臀围
	/**
	 * Dates and the timestamp are unparsed Strings that stay null until set.
	 */
	private String RecordDate;// 记录时间
	private String CreatedDate;// 创建时间
	private String UpdatedDate;// 修改时间
	private int IsDeleted;// 是否删除
	private String Timestamp;// Timestamp
	public int getAge() {
		return Age;
	}
	public String getBodyID() {
		return BodyID;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public int getFamilyID() {
		return FamilyID;
	}
	public int getGender() {
		return Gender;
	}
	public int getHeight() {
		return Height;
	}
	public int getHipline() {
		return Hipline;
	}
	public int getID() {
		return ID;
	}
	public int getIsDeleted() {
		return IsDeleted;
	}
	public String getRecordDate() {
		return RecordDate;
	}
	public int getResistance() {
		return Resistance;
	}
	public String getTimestamp() {
		return Timestamp;
	}
	public String getUpdatedDate() {
		return UpdatedDate;
	}
	public int getWaistline() {
		return Waistline;
	}
	public float getWeight() {
		return Weight;
	}
	public void setAge(int age) {
		Age = age;
	}
	public void setBodyID(String bodyID) {
		BodyID = bodyID;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public void setFamilyID(int familyID) {
		FamilyID = familyID;
	}
	/**
	 * Stores any int; no check limits gender to particular values.
	 */
	public void setGender(int gender) {
		Gender = gender;
	}
	public void setHeight(int height) {
		Height = height;
	}
	public void setHipline(int hipline) {
		Hipline = hipline;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}
	public void setResistance(int resistance) {
		Resistance = resistance;
	}
	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}
	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}
	public void setWaistline(int waistline) {
		Waistline = waistline;
	}
	public void setWeight(float weight) {
		Weight = weight;
	}
	
	@Override
	public String toString() {
		return "BodyDB [ID=" + ID + ", BodyID=" + BodyID + ", FamilyID="
				+ FamilyID + ", Resistance=" + Resistance + ", Weight="
				+ Weight + ", Height=" + Height + ", Age=" + Age + ", Gender="
				+ Gender + ", Waistline=" + Waistline + ", Hipline=" + Hipline
				+ ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate
				+ ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted
				+ ", Timestamp=" + Timestamp + "]";
	}


}
