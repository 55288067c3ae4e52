package com.zenvolio.app.module.base.chat.bean;

import java.io.Serializable;

/**
 * Must stay Serializable: the Serializable group create and members-add results hold lists of it.
 */
public class GroupChatMember implements Serializable {
    public long addTime;
    public String avatar;
    public Boolean isShowKikedIcon;
    public String nick_name;
    public String remark_name;
    public long rid;
    public long uid;

    @Override
    public String toString() {
        return "uid=" + this.uid + " rid=" + this.rid + " nickname=" + this.nick_name + " avatar=" + this.avatar + " remark_name = " + this.remark_name;
    }
}
