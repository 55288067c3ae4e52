package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry serves; a map
 * service is not rebuilt here.
 * Converts a point into the map's coordinates; here no datum shift is made, the point is kept.
 */
public class CoordinateConverter {

    /** The coordinates a point is given in. */
    public enum CoordType {
        GPS, COMMON
    }

    private LatLng point;

    public CoordinateConverter from(CoordType from) {
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        this.point = point;
        return this;
    }

    public LatLng convert() {
        return point;
    }
}
