/*
 * Carries one item that mixes location fields, media paths and URLs, a duration, text and a view
 * type. It implements Parcelable so it can pass between Android components: writeToParcel writes
 * eleven fields, and the protected constructor, called by CREATOR, reads them back in the same
 * order. The GeoCoder and Handler fields are not written, so any copy rebuilt from a parcel has
 * both set to null.
 */
package com.zenvolio.app.module.base.bnb.bean;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.geocode.GeoCoder;

public class CustomInfoBean implements Parcelable {

    private double latitude;
    private double longitude;
    private String address;
    /**
     * A Baidu map geocoder kept with the item; it lives only in this object and is lost across
     * parceling.
     */
    private GeoCoder geoCoder;
    private Handler reverseGeoCodeTiming;
    private int viewType;
    private String path;
    private String thumbPath;
    private int duration;
    private String url;
    private String thumbUrl;
    private String text;
    private boolean locating;

    /**
     * Leaves every field at its default: zeros, false and nulls.
     */
    public CustomInfoBean() {

    }

    /**
     * The reads must follow writeToParcel's order exactly. Swapping two lines, such as latitude
     * and url, would make readDouble consume a string's bytes and shift every later field.
     */
    protected CustomInfoBean(Parcel in) {
        viewType = in.readInt();
        text = in.readString();
        latitude = in.readDouble();
        url = in.readString();
        address = in.readString();
        thumbUrl = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        locating = in.readByte() != 0;
        longitude = in.readDouble();
        thumbPath = in.readString();
        duration = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeString(text);
        dest.writeDouble(latitude);
        dest.writeString(url);
        dest.writeString(address);
        dest.writeString(thumbUrl);
        dest.writeByte((byte) (locating ? 1 : 0));
        dest.writeDouble(longitude);
        dest.writeString(thumbPath);
        dest.writeInt(duration);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CustomInfoBean> CREATOR = new Creator<CustomInfoBean>() {
        @Override
        public CustomInfoBean createFromParcel(Parcel in) {
            return new CustomInfoBean(in);
        }

        @Override
        public CustomInfoBean[] newArray(int size) {
            return new CustomInfoBean[size];
        }
    };

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setReverseGeoCodeTiming(Handler reverseGeoCodeTiming) {
        this.reverseGeoCodeTiming = reverseGeoCodeTiming;
    }

    public Handler getReverseGeoCodeTiming() {
        return reverseGeoCodeTiming;
    }

    public GeoCoder getGeoCoder() {
        return geoCoder;
    }

    public void setGeoCoder(GeoCoder geoCoder) {
        this.geoCoder = geoCoder;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
