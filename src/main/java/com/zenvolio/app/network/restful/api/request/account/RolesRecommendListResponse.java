package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesRecommendListResponse extends AbstractResponse {

    private List<Club> clubs;

    @SerializedName("roles")
    private List<UserRole> roles;

    public List<Club> getClubs() {
        return clubs;
    }

    public List<UserRole> getRoles() {
        return roles;
    }

    public void setClubs(List<Club> clubs) {
        this.clubs = clubs;
    }

    public void setRoles(List<UserRole> roles) {
        this.roles = roles;
    }
}
