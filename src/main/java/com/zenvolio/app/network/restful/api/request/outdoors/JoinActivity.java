/*
 * Holds one activity-join record as Gson maps it to and from JSON. Each @SerializedName string
 * names the JSON key for its field, and the getters and setters only read and write those fields,
 * with no checks or conversion. Keys missing from the JSON leave numeric fields at 0 and text
 * fields at null, since nothing here gives them other defaults.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.google.gson.annotations.SerializedName;

public class JoinActivity {

	@SerializedName("agent")
	private String agent;
	
	/**
	 * The JSON key is snake_case while every other key here matches its field name. Only this
	 * annotation links group_name to groupName, so the string must stay as the server spells it.
	 */
	@SerializedName("group_name")
	private String groupName;
	
	@SerializedName("head")
	private String head;
	
	@SerializedName("id")
	private long id;
	
	@SerializedName("idCode")
	private String idCode;
	
	@SerializedName("iid")
	private long iid;
	
	@SerializedName("joinNum")
	private int joinNum;
	
	@SerializedName("label")
	private String label;
	
	@SerializedName("name")
	private String name;
	
	/**
	 * Typed long, unlike payType and the other int fields. An int field fails to parse when the
	 * JSON value is outside the int range, while this one accepts the wider long range.
	 */
	@SerializedName("payState")
	private long payState;
	
	@SerializedName("payType")
	private int payType;
	
	@SerializedName("period")
	private long period;
	
	@SerializedName("phone")
	private String phone;
	
	@SerializedName("place")
	private String place;
	
	/**
	 * Kept as text, so the value arrives exactly as written in the JSON; a JSON number is also
	 * accepted and turned into its text. Parse it before doing any arithmetic.
	 */
	@SerializedName("price")
	private String price;
	
	@SerializedName("remark")
	private String remark;
	
	@SerializedName("rid")
	private long rid;
	
	@SerializedName("sex")
	private int sex;
	
	@SerializedName("type")
	private int type;
	
	@SerializedName("uid")
	private long uid;
	
	/**
	 * Declared last, yet its getter and setter come first. Gson matches by key name, so neither
	 * position affects parsing.
	 */
	@SerializedName("activityId")
	private long activityId;

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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

	public String getIdCode() {
		return idCode;
	}

	public void setIdCode(String idCode) {
		this.idCode = idCode;
	}

	public long getIid() {
		return iid;
	}

	public void setIid(long iid) {
		this.iid = iid;
	}

	public int getJoinNum() {
		return joinNum;
	}

	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getPayState() {
		return payState;
	}

	public void setPayState(long payState) {
		this.payState = payState;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
	
}
