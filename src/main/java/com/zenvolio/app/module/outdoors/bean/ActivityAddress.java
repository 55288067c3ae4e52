/*
 * Serializable value holder for an address, a long time value, an untyped leaders value and a
 * selection flag, with plain getters and setters.
 */
package com.zenvolio.app.module.outdoors.bean;

import java.io.Serializable;

public class ActivityAddress implements Serializable{
	private String address;
	/**
	 * Any object fits here, but serializing this holder throws NotSerializableException unless the
	 * stored value is itself serializable.
	 */
	private Object leaders;
	private long time;
	private boolean isSelect;

	public String getAddress() {
		return address;
	}

	public Object getLeaders() {
		return leaders;
	}

	public long getTime() {
		return time;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLeaders(Object leaders) {
		this.leaders = leaders;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
