/*
 * Serializable bean for one mother record. It holds an id, the owning family's id, four int values
 * and two strings, read and written through plain accessors that do no checks, and toString prints
 * every field.
 */
package com.garberia.util.entity;

import java.io.Serializable;

public class Mother implements Serializable {
	/**
	 * The fixed serialVersionUID keeps instances serialized earlier readable as long as the field
	 * layout stays compatible, so change it only to break that on purpose.
	 */
	private static final long serialVersionUID = 5515207541646080607L;
	private int id;
	private int familyId;
	private int pregnant;
	private int youngMother;
	private int twins;
	private int isIBW;
	private String childBirth;
	private String LMP;

	public String getChildBirth() {
		return childBirth;
	}

	public int getFamilyId() {
		return familyId;
	}

	public int getId() {
		return id;
	}

	public int getIsIBW() {
		return isIBW;
	}

	public String getLMP() {
		return LMP;
	}

	public int getPregnant() {
		return pregnant;
	}

	public int getTwins() {
		return twins;
	}

	public int getYoungMother() {
		return youngMother;
	}

	public void setChildBirth(String childBirth) {
		this.childBirth = childBirth;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsIBW(int isIBW) {
		this.isIBW = isIBW;
	}

	/**
	 * The parameter differs from the field only in letter case, so the bare name LMP refers to the
	 * field and no this is needed.
	 */
	public void setLMP(String lMP) {
		LMP = lMP;
	}

	public void setPregnant(int pregnant) {
		this.pregnant = pregnant;
	}

	public void setTwins(int twins) {
		this.twins = twins;
	}

	public void setYoungMother(int youngMother) {
		this.youngMother = youngMother;
	}

	@Override
	public String toString() {
		return "Mother [id=" + id + ", familyId=" + familyId + ", pregnant=" + pregnant + ", youngMother=" + youngMother + ", twins=" + twins + ", isIBW=" + isIBW + ", childBirth=" + childBirth + ", LMP="
				+ LMP + "]";
	}
}
