package com.zenvolio.app.module.shopping.bean;

import java.util.List;

/**
 * A parcel's route as the logistics query returns it, newest step first.
 */
public class Logistics {

	private List<LogisticsItem> data;

	public List<LogisticsItem> getData() {
		return data;
	}
}
