/*
 * Adds the join list to the shared AbstractResponse shape, with each entry a JoinMate. It uses the
 * same joinActivityList key as JoinedActivityMemberResponse, but with a different element type.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class MateGetJoinListResponse extends AbstractResponse {

	@SerializedName("joinActivityList")
	private java.util.List<JoinMate> joinActivityList;

	public java.util.List<JoinMate> getJoinActivityList() {
		return joinActivityList;
	}

	public void setJoinActivityList(java.util.List<JoinMate> joinActivityList) {
		this.joinActivityList = joinActivityList;
	}	
}
