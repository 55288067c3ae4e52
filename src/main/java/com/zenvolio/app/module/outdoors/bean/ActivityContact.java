/*
 * Serializable contact record whose identity is its numeric id. Both equals and hashCode read only
 * id, so contacts with equal ids collapse to one entry in hash sets and match in List.contains or
 * indexOf even when names or the selection flag differ. All other members are plain getter and
 * setter pairs.
 */
package com.zenvolio.app.module.outdoors.bean;

import java.io.Serializable;

public class ActivityContact implements Serializable {
    private long id;
    private String uid;
    private String identifyId;
    private String nickName;
    private int sex;
    private String mobile;
    private String address;
    private String groupName;
    /**
     * The selection flag sits outside equality, so toggling it never changes how a contact matches
     * in a collection.
     */
    private boolean isSelect;

    /**
     * Equality is by id alone; every other field, including the selection flag, is ignored. Null
     * or any other type is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ActivityContact)) {
            return false;
        }
        ActivityContact contact = (ActivityContact) obj;
        return contact.getId() == id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 before truncating, the same mix Long.hashCode
        // uses; e.g. id 0x100000005 gives 5 ^ 1 = 4.
        return (int) (id ^ (id >>> 32));
    }

    public String getAddress() {
        return address;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the primitive field autoboxed, so the result is never null; an unset contact reports
     * 0.
     */
    public Integer getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The Long argument is unboxed on assignment, so passing null throws NullPointerException; the
     * same holds for setSex.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifyId(String identifyId) {
        this.identifyId = identifyId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
