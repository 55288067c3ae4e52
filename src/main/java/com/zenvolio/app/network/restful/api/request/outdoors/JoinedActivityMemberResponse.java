/*
 * Adds the list of joined members to the shared AbstractResponse shape. Gson fills it from the
 * joinActivityList key by field name and leaves it null when that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityJoinedMember;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class JoinedActivityMemberResponse extends AbstractResponse {

	private List<ActivityJoinedMember> joinActivityList;

	public List<ActivityJoinedMember> getJoinActivityList() {
		return joinActivityList;
	}

	public void setJoinActivityList(List<ActivityJoinedMember> joinActivityList) {
		this.joinActivityList = joinActivityList;
	}
}
