/*
 * Gson model for one entry of the radar locations list: city, distance, last update time,
 * coordinates and a role object. Each field is bound to its JSON key by @SerializedName and
 * exposed through plain getters and setters.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class LocationRoles {

    @SerializedName("city")
    private String city;
    /**
     * The numeric fields are primitives, so Gson leaves them at 0 when their key is missing from
     * the reply, and an absent value cannot be told from a real 0.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("last_update_time")
    private long lastUpdateTime;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * A single UserRole, so the JSON value under roles must be an object; Gson rejects an array
     * here.
     */
    @SerializedName("roles")
    private UserRole roles;

    public String getCity() {
        return city;
    }

    public double getDistance() {
        return distance;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public UserRole getRoles() {
        return roles;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRoles(UserRole roles) {
        this.roles = roles;
    }
}
