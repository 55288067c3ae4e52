/*
 * Holds one friend entry as plain fields with getters and setters and no logic. It is
 * Serializable, and every field is a primitive, a String or a Long, so an instance can be written
 * out whole with Java serialization. The full constructor sets all fifteen fields in declaration
 * order.
 */
package com.zenvolio.app.database.bean;

import java.io.Serializable;

/**
 * A friend of one own role (myRoleId); id is the friend's role id and title the index letter of the
 * list.
 */
public class Contact implements Serializable {
    /**
     * This key is boxed and null until set. It is kept apart from id, which holds the friend's
     * role id, so id alone need not differ between entries that have different myRoleId values.
     */
    private Long autoID;
    private long id;
    private long myRoleId;
    private long userId;
    private String nickename;
    private String imgPath;
    private long interestId;
    private int level;
    private int sex;
    private String label;
    /**
     * Stores whatever index string it is given; nothing here derives it from nickename.
     */
    private String title;
    /**
     * This is an int rather than a boolean. There is no range check, and a new instance starts at
     * 0.
     */
    private int isChecked;
    private long addtime;
    private int source;
    /**
     * This is a long like addtime, and the class holds no unit or format for either one.
     */
    private long birthdate;

    public Contact() {
    }

    /**
     * id, myRoleId and userId are three adjacent longs. Swapping any of them compiles without
     * error, so callers must keep this order.
     */
    public Contact(Long autoID, long id, long myRoleId, long userId, String nickename, String imgPath, long interestId, int level, int sex, String label, String title, int isChecked, long addtime, int source, long birthdate) {
        this.autoID = autoID;
        this.id = id;
        this.myRoleId = myRoleId;
        this.userId = userId;
        this.nickename = nickename;
        this.imgPath = imgPath;
        this.interestId = interestId;
        this.level = level;
        this.sex = sex;
        this.label = label;
        this.title = title;
        this.isChecked = isChecked;
        this.addtime = addtime;
        this.source = source;
        this.birthdate = birthdate;
    }

    public Long getAutoID() {
        return autoID;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickename() {
        return nickename;
    }

    public void setNickename(String nickename) {
        this.nickename = nickename;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public long getInterestId() {
        return interestId;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(long birthdate) {
        this.birthdate = birthdate;
    }
}
