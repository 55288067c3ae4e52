/*
 * Holds one activity entry as seven fields, including the role id it is cached for; every method
 * just stores or returns a field.
 */
package com.zenvolio.app.database.bean;

/**
 * An outdoor activity cached for a role.
 */
public class LocalActivityInfo {
    private Long id;
    private String title;
    private String address;
    /**
     * A plain long with no unit or range enforced; an unset value reads 0.
     */
    private long startTime;
    private String poster;
    /**
     * Boxed Integer, so a status can be absent (null) as well as any int; == between two Integer
     * objects compares references, so compare with equals or unbox after a null check.
     */
    private Integer activityStatus;
    private long roleid;

    public LocalActivityInfo() {
    }

    /**
     * title, address and poster are Strings and startTime and roleid are both long, so arguments
     * given in the wrong order compile.
     */
    public LocalActivityInfo(Long id, String title, String address, long startTime, String poster, Integer activityStatus, long roleid) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.startTime = startTime;
        this.poster = poster;
        this.activityStatus = activityStatus;
        this.roleid = roleid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }
}
