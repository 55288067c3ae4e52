package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location), which no package registry serves;
 * a location service is not rebuilt here.
 * How the position is sought; only the scan span counts here.
 */
public class LocationClientOption {

    /** Priority: network positioning before GPS. */
    public static final int NetWorkFirst = 2;

    /** Time between two positions, in ms; below 1000 a single position is given. */
    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setPriority(int priority) {
    }

    public void disableCache(boolean disableCache) {
    }

    public void setPoiNumber(int poiNumber) {
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
    }
}
