/*
 * Describes one goods line: id, name, image, a property text, a quantity, deposit, unit and real
 * prices, and a status. It implements Serializable and all of its fields are primitives or
 * Strings, so it can be serialized as part of an Order's property list.
 */
package com.zenvolio.app.module.shopping.bean;

import java.io.Serializable;

public class GoodsSerial implements Serializable {

	private long goodsId;
	private String goodsName;
	private String image;
	private String property;
	private double depositPrice;
	private double price;
	/**
	 * No bound is enforced on the quantity; zero or negative values are stored as given.
	 */
	private int num;
	private double realPrice;
	/**
	 * The status code is a bare int with no allowed values defined in this class.
	 */
	private int status;

	public double getDepositPrice() {
		return depositPrice;
	}
	public long getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getImage() {
		return image;
	}
	public int getNum() {
		return num;
	}
	public double getPrice() {
		return price;
	}
	public String getProperty() {
		return property;
	}
	public double getRealPrice() {
		return realPrice;
	}
	public int getStatus() {
		return status;
	}
	public void setDepositPrice(double depositPrice) {
		this.depositPrice = depositPrice;
	}
	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}
	public void setStatus(int status) {
		this.status = status;
	}


}
