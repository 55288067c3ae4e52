/*
 * Holds the reply to a cheer request; Gson maps the JSON keys cheer_id and count onto the two
 * fields, and a missing key leaves its field at 0.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class FeedsCheerResponse extends AbstractResponse {
	
	@SerializedName("cheer_id")
	private long cheerId;
	@SerializedName("count")
	private int count;
	
	public long getCheerId() {
		return cheerId;
	}
	public int getCount() {
		return count;
	}
	public void setCheerId(long cheerId) {
		this.cheerId = cheerId;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
