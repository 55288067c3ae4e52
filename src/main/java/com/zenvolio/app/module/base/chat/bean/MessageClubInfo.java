package com.zenvolio.app.module.base.chat.bean;

/**
 * Unset fields keep their defaults: code is 0 and strings are null.
 */
public class MessageClubInfo {
    public String channel_name;
    public int code;
    public String id;
    public String logo;
}
