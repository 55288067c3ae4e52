package com.zenvolio.app.network.restful.api.request.update;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * Whether a newer version than the one that asked exists, and which.
 */
public class AppVersionCheckResponse extends AbstractResponse {
    @SerializedName("isUpdate")
    private boolean isUpdate;
    @SerializedName("appNewVersion")
    private AppVersion appNewVersion;

    public boolean isUpdate() {
        return isUpdate;
    }

    public AppVersion getAppNewVersion() {
        return appNewVersion;
    }
}
