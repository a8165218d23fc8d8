/*
 * Being Serializable, a whole member can be put into an intent extra or a Bundle. Every field
 * starts at 0 or null and is filled through the setters.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * A family member (a row of BS_Family). Gender 1 is male and 0 female, height is in cm, weight
 * in kg, birthday "yyyy-MM-dd" and avatar the photo's file name on the server.
 */
public class Family implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * The identifier the server returns when the member is added.
	 */
	private int familyId;
	/**
	 * The id of the account the member belongs to.
	 */
	private int memberId;
	private String name;
	private int gender;
	private int height;
	private float weight;
	private String birthday;
	private String avatar;
	/**
	 * These two dates can only be set; neither has a getter or appears in toString.
	 */
	private String createdDate;
	private String updatedDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	@Override
	public String toString() {
		return "Family [id=" + id + ", familyId=" + familyId + ", memberId=" + memberId + ", name=" + name
				+ ", gender=" + gender + ", height=" + height + ", weight=" + weight + ", birthday=" + birthday
				+ ", avatar=" + avatar + "]";
	}
}
