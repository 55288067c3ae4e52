/*
 * Response object for the getMyActV2 call, carrying a list of ActivityInfo entries, a list of
 * ArticleBanner items and a record count. Each field is tied to its JSON key by a Gson
 * SerializedName annotation.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetMyActV2Response extends AbstractResponse {

    @SerializedName("activityList")
    private List<ActivityInfo> activityList;
    @SerializedName("banners")
    private List<ArticleBanner> banners;
    /**
     * The JSON key total_record does not match the field name, so this annotation is needed to
     * fill totalRecord; it stays 0 if the key is missing.
     */
    @SerializedName("total_record")
    private long totalRecord;

    public List<ActivityInfo> getActivityList() {
        return activityList;
    }

    public List<ArticleBanner> getBanners() {
        return banners;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setActivityList(List<ActivityInfo> activityList) {
        this.activityList = activityList;
    }

    public void setBanners(List<ArticleBanner> banners) {
        this.banners = banners;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
