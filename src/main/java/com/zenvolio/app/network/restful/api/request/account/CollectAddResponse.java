/*
 * The reply to the collect-add call, adding a collect_id read as a long. The id stays 0 when the
 * key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class CollectAddResponse extends AbstractResponse {

	@SerializedName("collect_id")
	private long collectId;

	public long getCollectId() {
		return collectId;
	}

	public void setCollectId(long collectId) {
		this.collectId = collectId;
	}
}
