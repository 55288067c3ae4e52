/*
 * The reply to the friends list call: a list of RoleFriend entries under friends, which is null
 * rather than empty when the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsAllResponse extends AbstractResponse {

	@SerializedName("friends")
	private List<RoleFriend> friends;

	public List<RoleFriend> getFriends() {
		return friends;
	}

	public void setFriends(List<RoleFriend> friends) {
		this.friends = friends;
	}
}
