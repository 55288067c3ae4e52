package com.zenvolio.app.network.restful.api.request.update;

import com.google.gson.annotations.SerializedName;

/**
 * A newer version of the app: what it brings and where its APK is downloaded.
 */
public class AppVersion {
    @SerializedName("description")
    private String description;
    @SerializedName("download")
    private String download;

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }
}
