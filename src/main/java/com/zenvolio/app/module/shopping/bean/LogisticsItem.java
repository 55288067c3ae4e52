package com.zenvolio.app.module.shopping.bean;

/**
 * One step of a parcel's route: what happened (context) and when (time, as the carrier writes it).
 */
public class LogisticsItem {

	private String context;
	private String time;

	public String getContext() {
		return context;
	}

	public String getTime() {
		return time;
	}
}
