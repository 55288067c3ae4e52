/*
 * Holds one entry of the mate join list as Gson maps it from JSON; MateGetJoinListResponse carries
 * a list of these. Each @SerializedName string names the entry's key. Accessors only read and
 * write the fields, so missing keys leave numbers at 0 and references at null.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.google.gson.annotations.SerializedName;

public class JoinMate {

	@SerializedName("agent")
	private String agent;
	
	/**
	 * Gson turns the JSON value into a Date using the date handling of the Gson instance in use. A
	 * value it can't read fails the parse of the whole response, not just this field.
	 */
	@SerializedName("createTime")
	private java.util.Date createTime;
	
	@SerializedName("head")
	private String head;
	
	@SerializedName("id")
	private long id;
	
	@SerializedName("iid")
	private long iid;
	
	@SerializedName("joinType")
	private int joinType;
	
	@SerializedName("label")
	private String label;
	
	@SerializedName("mateId")
	private long mateId;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("phone")
	private String phone;
	
	@SerializedName("remark")
	private String remark;
	
	@SerializedName("rid")
	private long rid;
	
	@SerializedName("sex")
	private int sex;
	
	@SerializedName("source")
	private int source;
	
	@SerializedName("uid")
	private long uid;
	
	@SerializedName("updateTime")
	private java.util.Date updateTime;

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	/**
	 * Returns the stored Date object itself. Since Date is mutable, changing it through this
	 * reference changes this record too.
	 */
	public java.util.Date getCreateTime() {
		return createTime;
	}

	/**
	 * Stores the given Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
	public void setCreateTime(java.util.Date createTime) {
		this.createTime = createTime;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIid() {
		return iid;
	}

	public void setIid(long iid) {
		this.iid = iid;
	}

	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getMateId() {
		return mateId;
	}

	public void setMateId(long mateId) {
		this.mateId = mateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	/**
	 * Same as getCreateTime: the caller gets the stored mutable Date, not a copy.
	 */
	public java.util.Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(java.util.Date updateTime) {
		this.updateTime = updateTime;
	}

	
}
