/*
 * Holds one map place and can be passed between Android components as a Parcelable: name, address,
 * city, district, coordinates, distance, kind, uid, tag and a selected flag. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because Parcel values carry no
 * names. The Handler and GeoCoder references live only in memory. They are not written, so a copy
 * rebuilt from a parcel has both set to null.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.geocode.GeoCoder;

public class PlaceInfo implements Parcelable {
    private int kind;
    private String name;
    private double latitude;
    private String uid;
    private boolean selected;
    private double longitude;
    private String address;
    private int distance;
    private String city;
    private String tag;
    /**
     * Not parceled: set by the caller and lost when the object crosses a parcel, as is geoCoder.
     */
    private Handler handler;
    private GeoCoder geoCoder;
    private String district;

    /**
     * An empty instance to fill through the setters; every field keeps its Java default until set.
     */
    public PlaceInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two string reads, such
     * as city and district, would silently swap their values, and mixing a string read with a
     * double read would misread the rest of the parcel.
     */
    protected PlaceInfo(Parcel in) {
        kind = in.readInt();
        name = in.readString();
        latitude = in.readDouble();
        city = in.readString();
        district = in.readString();//区域
        uid = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        selected = in.readByte() !=0;
        longitude = in.readDouble();
        address = in.readString();
        distance = in.readInt();
        tag = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<PlaceInfo> CREATOR = new Creator<PlaceInfo>() {
        @Override
        public PlaceInfo createFromParcel(Parcel in) {
            return new PlaceInfo(in);
        }

        @Override
        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }
    };

    public int getKind() {
        return kind;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setGeoCoder(GeoCoder decoder) {
        this.geoCoder = decoder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCity() {
        return city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUid() {
        return uid;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public String getTag() {
        return tag;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isSelected() {
        return selected;
    }

    public GeoCoder getGeoCoder() {
        return geoCoder;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back.
        dest.writeInt(kind);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(uid);
        dest.writeByte((byte) (selected ? 1 : 0)); //if selected = true, byte =1
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeInt(distance);
        dest.writeString(tag);

    }
}
