/*
 * Gson-mapped response body that holds the caller's club_role and a list of SilenceMember entries,
 * with values coming only from JSON or the setters.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SilenceGetResponse extends AbstractResponse {

    /**
     * Boxed Integer, so a response without club_role leaves this null rather than 0, unlike the
     * int field in SilenceMember.
     */
    @SerializedName("club_role")
    private Integer clubRole;
    @SerializedName("list")
    private List<SilenceMember> list;

    public Integer getClubRole() {
        return clubRole;
    }

    public List<SilenceMember> getList() {
        return list;
    }

    public void setClubRole(Integer clubRole) {
        this.clubRole = clubRole;
    }

    public void setList(List<SilenceMember> list) {
        this.list = list;
    }
}
