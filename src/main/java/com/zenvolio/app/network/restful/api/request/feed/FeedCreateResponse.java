/*
 * Reply to FeedCardCreateParam, reading the new feed's id from "feed_id" on top of what
 * AbstractResponse carries.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class FeedCreateResponse extends AbstractResponse {

	@SerializedName("feed_id")
	private long feedId;

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}
	
}
