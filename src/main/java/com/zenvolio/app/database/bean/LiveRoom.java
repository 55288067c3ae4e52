/*
 * Holds the identifiers and settings of one live room as a plain mutable record. Three
 * constructors build it empty, with only roomNo, or with every field. Each getter and setter then
 * reads or writes one field unchanged. No method checks or derives a value, so null strings or
 * out-of-range coordinates come back exactly as stored. The two boolean flags are read through
 * getOfflineMode and getRoomCreated rather than is-prefixed names.
 */
package com.zenvolio.app.database.bean;

public class LiveRoom {
    private String roomNo;
    private String coverPath;
    private String title;
    private long uid;
    private long rid;
    private long iid;
    private long createTime;
    private String location;
    /**
     * Unset coordinates read as 0.0, so these two fields alone cannot tell a missing position from
     * the real point 0,0.
     */
    private double longitude;
    private double latitude;
    /**
     * Kept as a raw string; no format is parsed or enforced here.
     */
    private String videoSize;
    private boolean offlineMode;  // true不需要网络，false需要网络
    private boolean roomCreated; // true为直播间已经建立，false为没有

    /**
     * Leaves every string null, every number 0 and both flags false, so a fresh instance reads as
     * needing the network and as not yet created.
     */
    public LiveRoom() {

    }

    /**
     * Only roomNo is set; all other fields keep the defaults described for the no-arg constructor.
     */
    public LiveRoom(String roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * Arguments are positional and many share a type: uid, rid, iid and createTime are longs,
     * longitude and latitude are doubles, and the last two are booleans. A swapped pair therefore
     * compiles and silently stores values in the wrong fields.
     */
    public LiveRoom(String roomNo, String coverPath, String title,
                    long uid, long rid, long iid, long createTime, String location,
                    double longitude, double latitude, String videoSize, boolean offlineMode, boolean roomCreated) {
        this.roomNo = roomNo;
        this.coverPath = coverPath;
        this.title = title;
        this.uid = uid;
        this.rid = rid;
        this.iid = iid;
        this.createTime = createTime;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.videoSize = videoSize;
        this.offlineMode = offlineMode;
        this.roomCreated = roomCreated;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getIid() {
        return iid;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getOfflineMode() {
        return offlineMode;
    }

    public long getRid() {
        return rid;
    }

    public boolean getRoomCreated() {
        return roomCreated;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomCreated(boolean roomCreated) {
        this.roomCreated = roomCreated;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}
