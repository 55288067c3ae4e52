/*
 * Serializable record of a member joined to an activity. Its fields are boxed Long and Integer, so
 * each can be null when unset, plus a primitive selection flag. It defines no equals or hashCode,
 * so collections compare members by object identity.
 */
package com.zenvolio.app.module.outdoors.bean;

import java.io.Serializable;

public class ActivityJoinedMember implements Serializable {
    /**
     * These fields are boxed, so unboxing a getter result into a primitive, such as long a =
     * getActivityId(), throws NullPointerException while the field is null.
     */
    private Long activityId;
    private String head;
    private Long iid;
    private String name;
    private Long period;
    private Long rid;
    private Integer sex;
    private Long uid;
    private Long id;
    /**
     * This field is primitive, so it defaults to false and is never null, unlike the other fields.
     */
    private boolean isSelect;

    public Long getActivityId() {
        return activityId;
    }

    public String getHead() {
        return head;
    }

    public Long getIid() {
        return iid;
    }

    public String getName() {
        return name;
    }

    public Long getPeriod() {
        return period;
    }

    public Long getRid() {
        return rid;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getUid() {
        return uid;
    }

    public Long getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
