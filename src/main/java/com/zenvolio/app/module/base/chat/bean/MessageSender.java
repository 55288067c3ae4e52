package com.zenvolio.app.module.base.chat.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so it serializes as is.
 */
public class MessageSender implements Serializable {
    public String avatar;
    public long interestID;
    public String interestName;
    public String label;
    public String nick_name;
    public long roleID;
    public long uid;
}
