/*
 * Holds one B&B's detail record as plain mutable fields, with a getter and setter for each: the
 * host's image and name, coordinates, image and phone lists, and a list of customer roles. No
 * accessor validates or converts anything, so each getter returns exactly what was last set. A
 * field that was never set reads as null for strings and lists and as zero for numbers.
 */
package com.zenvolio.app.module.base.bnb.bean;

import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

public class BnbDetailBean {
    /**
     * Stays 0 until setId is called, so 0 cannot be told apart from a record whose id was never
     * set.
     */
    private long id;
    private String hostImg;
    private String hostName;

    public String getHostImg() {
        return hostImg;
    }

    public void setHostImg(String hostImg) {
        this.hostImg = hostImg;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    private String name;
    private String address;
    private String desc;
    private String slogan;
    private String content;
    private int dataType;
    /**
     * Both coordinates default to 0.0, which is also a valid position, so a missing location
     * cannot be detected from these values alone.
     */
    private double lat;
    private double lng;
    private long flag;
    private long iid;
    private long hostRid;
    /**
     * The lists are never created here; they stay null until a setter supplies one.
     */
    private List<String> imageList;
    private List<String> phoneList;

    private List<UserRole> customers;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public long getHostRid() {
        return hostRid;
    }

    public void setHostRid(long hostRid) {
        this.hostRid = hostRid;
    }

    /**
     * Returns the stored list itself, so any change made through the returned reference shows up
     * in this bean.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public List<UserRole> getCustomers() {
        return customers;
    }

    public void setCustomers(List<UserRole> customers) {
        this.customers = customers;
    }


}
