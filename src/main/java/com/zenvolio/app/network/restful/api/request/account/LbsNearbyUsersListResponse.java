/*
 * Parsed nearby-users reply. Gson reads the "locations" array into LocationRoles objects and the
 * snake_case "has_next" key into hasNext. hasNext is false when the key is missing, and its getter
 * is named isHasNext.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取用户附近的用户
 * 
 */
public class LbsNearbyUsersListResponse extends AbstractResponse {


        @SerializedName("locations")
    private List<LocationRoles> locations;
        @SerializedName("has_next")
        private boolean hasNext;

        public List<LocationRoles> getLocations() {
            return locations;
        }

        public boolean isHasNext() {
            return hasNext;
        }


        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }


        public void setLocations(List<LocationRoles> locations) {
            this.locations = locations;
        }
}
