package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry serves; a map
 * service is not rebuilt here.
 * The address found for a point: here none (null).
 */
public class ReverseGeoCodeResult {

    /** The parts of an address. */
    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    public String getAddress() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return null;
    }
}
