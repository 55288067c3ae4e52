package com.zenvolio.app.bean;

/**
 * A place on the map: sent in chat (message body type 5), attached to feeds, opened in
 * MapShowActivity.
 */
public class Location {

    /** The place's address as shown. */
    public String address;
    public double latitude;
    public double longitude;
}
