/*
 * Reply of the roles club list, mapped by Gson. "create_club_message" fills a text field, and
 * "rolesClubs" fills a list of RolesClub taken from the account request package. Both stay null
 * when their key is missing from the JSON, so callers must check before iterating the list.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesClubListResponse extends AbstractResponse {
    @SerializedName("create_club_message")
    private String createClubMessage;
    @SerializedName("rolesClubs")
    private List<RolesClub> rolesClubs;

    public String getCreateClubMessage() {
	return this.createClubMessage;
    }

    public List<RolesClub> getRolesClubs() {
	return this.rolesClubs;
    }

    public void setCreateClubMessage(String createClubMessage) {
	this.createClubMessage = createClubMessage;
    }

    public void setRolesClubs(List<RolesClub> rolesClubs) {
	this.rolesClubs = rolesClubs;
    }
}
