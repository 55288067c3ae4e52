/*
 * Mutable holder for one group option: a name, a long count, price and prepay amounts kept as
 * strings, and a selection flag. Unlike most beans in this package, it does not implement
 * Serializable.
 */
package com.zenvolio.app.module.outdoors.bean;

public class ActivityGroupInfo {
	 private String name;
	 private long number;
	 /**
	  * Both amounts are strings, so callers must parse them before any arithmetic.
	  */
	 private String prePay;
	 private String price;
	 private boolean isSelect;
	 
	public String getName() {
		return name;
	}
	public long getNumber() {
		return number;
	}
	public String getPrePay() {
		return prePay;
	}
	public String getPrice() {
		return price;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(long number) {
		this.number = number;
	}
	public void setPrePay(String prePay) {
		this.prePay = prePay;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
