package com.zenvolio.app.module.base.chat.bean;

public class MessageObj {
    public Long autoID;
    public MessageContent content;
    public long date;
    public int flag;
    public long id;
    /**
     * New objects start unread; this is the only Boolean with a non-null default.
     */
    public Boolean isUnRead = Boolean.valueOf(true);
    public Long myRoleId;
    public int scope;
}
