/*
 * Adds the join result to the shared AbstractResponse shape. With no @SerializedName, Gson fills
 * it from the JSON key data.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.JoinActivityResult;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class JoinActivityResponse extends AbstractResponse {

	private JoinActivityResult data;

	public JoinActivityResult getData() {
		return data;
	}

	public void setData(JoinActivityResult data) {
		this.data = data;
	}
}
