/*
 * Gson-mapped config reply holding a timestamp, an isUpdate flag and the configuration itself as a
 * JSON string that needs a second parse before use.
 */
package com.zenvolio.app.network.restful.api.request.config;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class ConfigGetV2Response extends AbstractResponse {

    @SerializedName("confMapJsonStr")
    private String confMapJsonStr;
    /**
     * Gson binds by field and key, so the accessor names isUpdate and setUpdate do not affect
     * parsing; an absent key yields false.
     */
    @SerializedName("isUpdate")
    private boolean isUpdate;
    @SerializedName("timestamp")
    private long timestamp;


    public String getConfMapJsonStr() {
        return confMapJsonStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setConfMapJsonStr(String confMapJsonStr) {
        this.confMapJsonStr = confMapJsonStr;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
