/*
 * Response object for the activity list call, holding the activity entries, a list of
 * ArticleBanner items and a record count. Gson SerializedName annotations fix the JSON key for
 * each field.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetGfActListResponse extends AbstractResponse {

    @SerializedName("activityList")
    private List<ActivityInfo> activityList;
    @SerializedName("banners")
    private List<ArticleBanner> banners;
    /**
     * The JSON key total_record differs from the Java field name, so this annotation is what binds
     * the two; the other keys match their field names.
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
