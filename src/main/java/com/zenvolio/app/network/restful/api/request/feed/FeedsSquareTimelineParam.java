/*
 * Describes the request that pulls the square timeline. Unlike the other timeline requests, it
 * takes an iid and an afterTime instead of a count and a query timestamp. getPathParams writes
 * both into the placeholders of the URL template at call time, and the reply is parsed as the
 * shared FeedsTimelineResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:拉取广场信息流
 */
public class FeedsSquareTimelineParam extends AbstractParam {

    public FeedsSquareTimelineParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, like every other template-based request in this package.
        return 0;
    }

    @Override
    public Class<FeedsTimelineResponse> getResponseClazz() {
        return FeedsTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/square_timeline?iid={iid}&afterTime={afterTime}&";
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Both keys are always written, and a null iid or afterTime is sent as an empty string.
        // For example, calling only setApiIid(7L) gives afterTime as "".
        if (this.apiIid != null) {
            setPathParams("iid", this.valueToString(this.apiIid));
        } else {
            setPathParams("iid", "");
        }
        if (this.apiAfterTime != null) {
            setPathParams("afterTime", this.valueToString(this.apiAfterTime));
        } else {
            setPathParams("afterTime", "");
        }
        return pathParams;
    }

    public void setApiIid(Long iid) {
        this.apiIid = iid;
    }

    public Long getApiIid() {
        return this.apiIid;
    }
    public void setApiAfterTime(Long afterTime) {
        this.apiAfterTime = afterTime;
    }

    public Long getApiAfterTime() {
        return this.apiAfterTime;
    }

    private Long apiIid;

    private Long apiAfterTime;

}
