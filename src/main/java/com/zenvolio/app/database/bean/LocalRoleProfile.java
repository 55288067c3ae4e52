/*
 * Holds another role's profile string and nickname together with two role ids, the viewer's and
 * the viewed role's, as five fields with plain accessors.
 */
package com.zenvolio.app.database.bean;

/**
 * The cached profile of another role, as seen by an own role.
 */
public class LocalRoleProfile {
    private Long id;
    /**
     * myRoleId is the viewing role and roleId the viewed one; both are long and adjacent in the
     * constructor, so swapping them compiles and stores each id in the other's field.
     */
    private long myRoleId;
    private long roleId;
    /**
     * The nickname is kept apart from profileStr, so setProfileStr does not change it; both
     * setters are needed to keep them in step.
     */
    private String roleNickName;
    private String profileStr;

    public LocalRoleProfile() {
    }

    public LocalRoleProfile(Long id, long myRoleId, long roleId, String roleNickName, String profileStr) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.roleId = roleId;
        this.roleNickName = roleNickName;
        this.profileStr = profileStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    public String getProfileStr() {
        return profileStr;
    }

    public void setProfileStr(String profileStr) {
        this.profileStr = profileStr;
    }
}
