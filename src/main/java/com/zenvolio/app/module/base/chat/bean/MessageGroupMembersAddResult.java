package com.zenvolio.app.module.base.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so append_members relies on GroupChatMember staying Serializable.
 */
public class MessageGroupMembersAddResult implements Serializable {
    public List<GroupChatMember> append_members;
    public String cid;
    public int code;
    public String logo;
}
