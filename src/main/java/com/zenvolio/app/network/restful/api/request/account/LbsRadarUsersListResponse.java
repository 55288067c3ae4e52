/*
 * Gson model for the radar user list reply: only the locations array, with each entry read into a
 * LocationRoles. The list is null when the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 雷达用户
 * /v1/lbs/radar_users/list
 */
public class LbsRadarUsersListResponse extends AbstractResponse {

    @SerializedName(value = "locations")
    private List<LocationRoles> locations;

    public List<LocationRoles> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationRoles> locations) {
        this.locations = locations;
    }
}
