/*
 * Carries one shop message as plain fields, including a delivery company and number and a
 * free-form extra string, alongside a separate string key. No method derives or checks one field
 * from another. The fifteen-argument constructor copies its arguments in field order, and the
 * setters store values unchanged.
 */
package com.zenvolio.app.database.bean;

/**
 * One shop message (order, logistics, price or account news). primary_id is "id_time" and keys the
 * row.
 */
public class BusinessMessage {
    /**
     * For example, id 77 and time 5000 give the key "77_5000", so two messages with id 77 at times
     * 5000 and 6000 stay as separate rows. setId and setTime do not rebuild this key; a caller
     * changing either must set the key again.
     */
    private String primary_id;
    private long id;
    private String title;
    private String desc;
    private int type;
    private String typeName;
    private String goodImg;
    private String businessDetailId;
    /**
     * This is an int flag like syscode, and the class attaches no meaning to its values. A
     * no-argument instance starts at 0.
     */
    private int isRead;
    private int syscode;
    private long rid;
    private long time;
    private String transportCompany;
    private String transportNumber;
    private String extra;

    public BusinessMessage() {
    }

    /**
     * isRead and syscode are adjacent ints, and rid and time are adjacent longs. Swapping either
     * pair compiles without error and stores the wrong values.
     */
    public BusinessMessage(String primary_id, long id, String title, String desc, int type, String typeName, String goodImg, String businessDetailId, int isRead, int syscode, long rid, long time, String transportCompany, String transportNumber, String extra) {
        this.primary_id = primary_id;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.typeName = typeName;
        this.goodImg = goodImg;
        this.businessDetailId = businessDetailId;
        this.isRead = isRead;
        this.syscode = syscode;
        this.rid = rid;
        this.time = time;
        this.transportCompany = transportCompany;
        this.transportNumber = transportNumber;
        this.extra = extra;
    }

    public String getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(String primary_id) {
        this.primary_id = primary_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public String getBusinessDetailId() {
        return businessDetailId;
    }

    public void setBusinessDetailId(String businessDetailId) {
        this.businessDetailId = businessDetailId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSyscode() {
        return syscode;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public void setTransportCompany(String transportCompany) {
        this.transportCompany = transportCompany;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    /**
     * Holds whatever string the caller put in; nothing in this class parses or checks it.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
