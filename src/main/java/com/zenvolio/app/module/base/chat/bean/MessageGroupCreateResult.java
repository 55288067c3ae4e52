package com.zenvolio.app.module.base.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so members relies on GroupChatMember staying Serializable.
 */
public class MessageGroupCreateResult implements Serializable {
    public String channel_name;
    public int code;
    public String id;
    public String logo;
    public long master;
    public List<GroupChatMember> members;
}
