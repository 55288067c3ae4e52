/*
 * One entry of the nearby-clubs result. Gson maps the JSON keys onto a city, a nested Club, a
 * distance, a last update time and coordinates. The numeric fields are primitives, so a missing
 * key leaves them at 0 rather than null, and callers cannot tell that apart from a real zero.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.google.gson.annotations.SerializedName;

public class LocationClub {
	@SerializedName("city")
	private String city;
	@SerializedName("club")
	private Club club;
	@SerializedName("distance")
	private double distance;
	@SerializedName("last_update_time")
	private long lastUpdateTime;
	@SerializedName("latitude")
	private double latitude;
	@SerializedName("longitude")
	private double longitude;

	public String getCity() {
		return this.city;
	}

	public Club getClub() {
		return this.club;
	}

	public double getDistance() {
		return this.distance;
	}

	public long getLastUpdateTime() {
		return this.lastUpdateTime;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClub(Club club) {
		this.club = club;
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
}
