package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry serves; a map
 * service is not rebuilt here.
 * A point on the earth, in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
