/*
 * Holds one question-and-reply record as a plain bean. Each getter returns its field and each
 * setter stores its value unchanged, with no checks or conversions. The class is Serializable, so
 * an instance can be passed whole through Java serialization, and toString prints every field on
 * one line for logging.
 */
package com.garberia.util.entity;

import java.io.Serializable;
import java.util.Arrays;

public class AskDocHistoryDTO implements Serializable{
	/**
	 * Set explicitly so the serialization identity stays the same when the class is recompiled; it
	 * has to be changed by hand if the fields change incompatibly.
	 */
	private static final long serialVersionUID = -6968098172251678151L;
	/**
	 * The int ids read 0 when never set, while the String fields read null.
	 */
	private int id;
	private int memberId;
	/**
	 * The accessors are named getClinetKey and setClinetKey after this field, so renaming it means
	 * changing both accessors and every caller.
	 */
	private String clinetKey;
	private int familyId;
	private String ask_avatar;
	private String ask_username;
	private String ask_date_time;
	private String ask_title;
	private String content;
	private String ask_reply;
	private String is_read;
	private String description;
	/**
	 * Set independently of attachmentstring; nothing here keeps the two consistent with each
	 * other.
	 */
	private String attachments;
	
	//回复部分
	private String doc_avatar;
	private String doc_name;
	private String doc_content;
	private String doc_time;
	/**
	 * This C-style declaration gives the field the type String[].
	 */
	private String attachmentstring[];
	
	private String customer_id_in_provider;//客户编号Id
	
	private String doctor_title;//医生职称
	private String doctor_department;//所在科室
	private String doctor_hospital;//所在医院
	private String doctor_introduction;//医生简介
	public String getAsk_avatar() {
		return ask_avatar;
	}
	public String getAsk_date_time() {
		return ask_date_time;
	}
	public String getAsk_reply() {
		return ask_reply;
	}
	public String getAsk_title() {
		return ask_title;
	}
	public String getAsk_username() {
		return ask_username;
	}

	public String getAttachments() {
		return attachments;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object's
	 * state.
	 */
	public String[] getAttachmentstring() {
		return attachmentstring;
	}
	public String getClinetKey() {
		return clinetKey;
	}
	public String getCustomer_id_in_provider() {
		return customer_id_in_provider;
	}
	public String getDescription() {
		return description;
	}
	public String getDoc_avatar() {
		return doc_avatar;
	}
	public String getDoc_content() {
		return doc_content;
	}
	public String getDoc_name() {
		return doc_name;
	}

	public String getDoc_time() {
		return doc_time;
	}
	public String getDoctor_department() {
		return doctor_department;
	}
	public String getDoctor_hospital() {
		return doctor_hospital;
	}
	public String getDoctor_introduction() {
		return doctor_introduction;
	}
	public String getDoctor_title() {
		return doctor_title;
	}
	public int getFamilyId() {
		return familyId;
	}
	public int getId() {
		return id;
	}
	public String getIs_read() {
		return is_read;
	}
	public int getMemberId() {
		return memberId;
	}
	public void setAsk_avatar(String ask_avatar) {
		this.ask_avatar = ask_avatar;
	}
	public void setAsk_date_time(String ask_date_time) {
		this.ask_date_time = ask_date_time;
	}
	public void setAsk_reply(String ask_reply) {
		this.ask_reply = ask_reply;
	}
	public void setAsk_title(String ask_title) {
		this.ask_title = ask_title;
	}
	public void setAsk_username(String ask_username) {
		this.ask_username = ask_username;
	}

	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}
	/**
	 * Stores the caller's array reference as given; later changes to that array show through
	 * getAttachmentstring.
	 */
	public void setAttachmentstring(String[] attachmentstring) {
		this.attachmentstring = attachmentstring;
	}

	public void setClinetKey(String clinetKey) {
		this.clinetKey = clinetKey;
	}
	public void setCustomer_id_in_provider(String customer_id_in_provider) {
		this.customer_id_in_provider = customer_id_in_provider;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDoc_avatar(String doc_avatar) {
		this.doc_avatar = doc_avatar;
	}
	public void setDoc_content(String doc_content) {
		this.doc_content = doc_content;
	}
	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}
	public void setDoc_time(String doc_time) {
		this.doc_time = doc_time;
	}
	public void setDoctor_department(String doctor_department) {
		this.doctor_department = doctor_department;
	}
	public void setDoctor_hospital(String doctor_hospital) {
		this.doctor_hospital = doctor_hospital;
	}
	public void setDoctor_introduction(String doctor_introduction) {
		this.doctor_introduction = doctor_introduction;
	}
	public void setDoctor_title(String doctor_title) {
		this.doctor_title = doctor_title;
	}
	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	
	/**
	 * attachmentstring goes through Arrays.toString so its elements are printed rather than an
	 * identity hash, and a null array prints as "null".
	 */
	@Override
	public String toString() {
		return "AskDocHistoryDTO [id=" + id + ", memberId=" + memberId
				+ ", clinetKey=" + clinetKey + ", familyId=" + familyId
				+ ", ask_avatar=" + ask_avatar + ", ask_username="
				+ ask_username + ", ask_date_time=" + ask_date_time
				+ ", ask_title=" + ask_title + ", content=" + content
				+ ", ask_reply=" + ask_reply + ", is_read=" + is_read
				+ ", description=" + description + ", attachments=" + attachments
				+ ", doc_avatar=" + doc_avatar + ", doc_name="
				+ doc_name + ", doc_content=" + doc_content
				+ ", doc_time=" + doc_time + ", attachmentstring=" + Arrays.toString(attachmentstring)
				+ ", customer_id_in_provider=" + customer_id_in_provider
				+ ", doctor_title=" + doctor_title + ", doctor_department="
				+ doctor_department + ", doctor_hospital=" + doctor_hospital
				+ ", doctor_introduction=" + doctor_introduction + "]";
	}
	
	
}
