package com.zenvolio.app.module.base.chat.bean;

/**
 * body and sender are null until assigned; tempID defaults to 0.
 */
public class MessageContent {
    public MessageBody body;
    public String cid;
    public MessageSender sender;
    public long tempID;
}
