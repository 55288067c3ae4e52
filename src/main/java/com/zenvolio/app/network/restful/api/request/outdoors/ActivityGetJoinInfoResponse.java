/*
 * Response object holding one ActivityInfo and a list of JoinActivity entries, with plain getters
 * and setters. Each field is bound to the JSON key of the same name by a Gson SerializedName
 * annotation, and it stays null if that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetJoinInfoResponse extends AbstractResponse {

    @SerializedName("activityInfo")
    private ActivityInfo activityInfo;
    @SerializedName("joinActivityList")
    private List<JoinActivity> joinActivityList;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public List<JoinActivity> getJoinActivityList() {
        return joinActivityList;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setJoinActivityList(List<JoinActivity> joinActivityList) {
        this.joinActivityList = joinActivityList;
    }
}
