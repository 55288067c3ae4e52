/*
 * Reply to the invite-agreement request. On top of the inherited fields it adds one Club read from
 * the JSON key clubBO, which is null when that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class ClubMemberAgreeInviteResponse extends AbstractResponse {

    @SerializedName("clubBO")
    private Club clubBO;

    public Club getClubBO() {
        return clubBO;
    }

    public void setClubBO(Club clubBO) {
        this.clubBO = clubBO;
    }

}
