/*
 * Mutable holder for one order row: id, numeric order type and status with their own name strings,
 * a title, two description strings, a pay price and a String user id. It has only getters and
 * setters and does not implement Serializable.
 */
package com.zenvolio.app.module.outdoors.bean;

public class OrderItem {
	private long id;
	/**
	 * The numeric codes and their name fields are set independently; changing orderType or status
	 * does not update orderTypeName or statusName.
	 */
	private int orderType;
	private int status;
	private String title;
	private String desc1;
	private String desc2;
	private String orderTypeName;
	private String statusName;
	/**
	 * This field is a double, so fractional amounts are binary approximations.
	 */
	private double payPrice;
	private String userId;
	public String getDesc1() {
		return desc1;
	}
	public String getDesc2() {
		return desc2;
	}
	public long getId() {
		return id;
	}
	public int getOrderType() {
		return orderType;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public double getPayPrice() {
		return payPrice;
	}
	public int getStatus() {
		return status;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getTitle() {
		return title;
	}
	public String getUserId() {
		return userId;
	}
	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}
	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	
}
