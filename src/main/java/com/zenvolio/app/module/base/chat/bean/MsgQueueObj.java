package com.zenvolio.app.module.base.chat.bean;

import org.json.JSONObject;

/**
 * Pairs a JSON message with its temp id. tempId is 0 until set, and the setter stores the JSON
 * reference as given.
 */
public class MsgQueueObj {
    private JSONObject msgObj;
    private long tempId;

    public JSONObject getMsgObj() {
        return this.msgObj;
    }

    public void setMsgObj(JSONObject msgObj) {
        this.msgObj = msgObj;
    }

    public long getTempId() {
        return this.tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
