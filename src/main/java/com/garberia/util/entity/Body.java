/*
 * Holds one set of body readings for a family as a plain bean whose getters and setters return and
 * store values unchanged. Every numeric reading starts at -1 instead of Java's default 0, so
 * callers see -1 rather than 0 for any reading whose setter was never called.
 */
package com.garberia.util.entity;

/**
 * 体征实体类
 */
public class Body {
	/**
	 * ID, FamilyID and IsDeleted are not given the -1 default, so they start at 0.
	 */
	private int ID;// ID
	private String BodyID;// BodyID
	private int FamilyID;// FamilyID
	private float Weight=-1F;// 体重
	private float BMI=-1F;// BMI
	private float Fat=-1F;// 脂肪百分比(%)
	private float VisceralFat=-1F;// 内脏脂肪(等级)
	private float Water=-1F;// 水分(%)
	private float Muscle=-1F;// 肌肉(%)
	private float Bone=-1F;// 骨量(Kg)
	/**
	 * The two int readings use the same -1 default as the float readings.
	 */
	private int BMR=-1;// 基础代谢(Kcal)
	private int PhysicalAge=-1;// 身体年龄(岁)
	/**
	 * Dates and the timestamp are kept as unparsed Strings and stay null until set.
	 */
	private String RecordDate;// 记录时间
	private String CreatedDate;// 创建时间
	private String UpdatedDate;// 修改时间
	private int IsDeleted;// 是否删除
	private String Timestamp;// Timestamp
	private float LBM=-1F;//瘦体重
	
	public float getBMI() {
		return BMI;
	}
	public int getBMR() {
		return BMR;
	}
	public String getBodyID() {
		return BodyID;
	}
	public float getBone() {
		return Bone;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public int getFamilyID() {
		return FamilyID;
	}
	public float getFat() {
		return Fat;
	}
	public int getID() {
		return ID;
	}
	public int getIsDeleted() {
		return IsDeleted;
	}
	//瘦体重
	public float getLBM() {
		return LBM;
	}
	public float getMuscle() {
		return Muscle;
	}
	public int getPhysicalAge() {
		return PhysicalAge;
	}
	public String getRecordDate() {
		return RecordDate;
	}
	public String getTimestamp() {
		return Timestamp;
	}
	public String getUpdatedDate() {
		return UpdatedDate;
	}
	public float getVisceralFat() {
		return VisceralFat;
	}
	public float getWater() {
		return Water;
	}
	public float getWeight() {
		return Weight;
	}
	/**
	 * The setters accept any value, including negatives, and do no range checking, so -1 can also
	 * be set explicitly.
	 */
	public void setBMI(float bMI) {
		BMI = bMI;
	}
	public void setBMR(int bMR) {
		BMR = bMR;
	}
	public void setBodyID(String bodyID) {
		BodyID = bodyID;
	}
	public void setBone(float bone) {
		Bone = bone;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public void setFamilyID(int familyID) {
		FamilyID = familyID;
	}
	public void setFat(float fat) {
		Fat = fat;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}
	//瘦体重
	public void setLBM(float lBM) {
		LBM = lBM;
	}
	public void setMuscle(float muscle) {
		Muscle = muscle;
	}
	public void setPhysicalAge(int physicalAge) {
		PhysicalAge = physicalAge;
	}
	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}
	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}
	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}
	public void setVisceralFat(float visceralFat) {
		VisceralFat = visceralFat;
	}
	public void setWater(float water) {
		Water = water;
	}
	public void setWeight(float weight) {
		Weight = weight;
	}
	
	/**
	 * The order differs from the field order because LBM is printed first.
	 */
	@Override
	public String toString() {
		return "Body [LBM=" + LBM + ", ID=" + ID + ", BodyID=" + BodyID
				+ ", FamilyID=" + FamilyID + ", Weight=" + Weight + ", BMI="
				+ BMI + ", Fat=" + Fat + ", VisceralFat=" + VisceralFat
				+ ", Water=" + Water + ", Muscle=" + Muscle + ", Bone=" + Bone
				+ ", BMR=" + BMR + ", PhysicalAge=" + PhysicalAge
				+ ", RecordDate=" + RecordDate + ", CreatedDate=" + CreatedDate
				+ ", UpdatedDate=" + UpdatedDate + ", IsDeleted=" + IsDeleted
				+ ", Timestamp=" + Timestamp + "]";
	}
	
	
}
