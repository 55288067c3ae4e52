/*
 * Holds one page of cheers for a feed: Gson fills actions from the JSON key actions and hasNext
 * from has_next, which stays false when the key is absent, while actions stays null.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedsCheersListResponse extends AbstractResponse{
	
	@SerializedName("has_next")
	private boolean hasNext;
	@SerializedName("actions")
	private List<FeedAction> actions;
	
	public List<FeedAction> getActions() {
		return actions;
	}
	public boolean isHasNext() {
		return hasNext;
	}
	public void setActions(List<FeedAction> actions) {
		this.actions = actions;
	}
	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

}
