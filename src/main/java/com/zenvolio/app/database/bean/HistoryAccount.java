/*
 * Keeps one earlier login as four plain fields: the account name, role id, avatar and display
 * name.
 */
package com.zenvolio.app.database.bean;

/**
 * An account that logged in on this device. The account name is the phone number or login name
 * typed in.
 */
public class HistoryAccount {
    private String accountName;
    private long roleId;
    private String userImg;
    private String userName;

    public HistoryAccount() {
    }

    /**
     * userImg and userName are adjacent Strings, so passing them swapped compiles without error.
     */
    public HistoryAccount(String accountName, long roleId, String userImg, String userName) {
        this.accountName = accountName;
        this.roleId = roleId;
        this.userImg = userImg;
        this.userName = userName;
    }

    /**
     * Returns accountName, but there is no getAccountName. Under JavaBeans naming this getter and
     * setAccountName form two separate properties: phone, which can only be read, and accountName,
     * which can only be written.
     */
    public String getPhone() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
