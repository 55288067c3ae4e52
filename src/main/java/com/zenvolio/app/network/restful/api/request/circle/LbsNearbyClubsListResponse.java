/*
 * Response body for the nearby-clubs query. Gson fills locations from the JSON "locations" array
 * of LocationClub objects, and the list stays null if that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LbsNearbyClubsListResponse extends AbstractResponse {
    @SerializedName("locations")
    private List<LocationClub> locations;

    public List<LocationClub> getLocations() {
	return this.locations;
    }

    public void setLocations(List<LocationClub> locations) {
	this.locations = locations;
    }
}
