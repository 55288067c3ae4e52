/*
 * Describes the request that pulls the home timeline. getPathParams copies the direction flag,
 * item count and query timestamp set by the caller into the placeholders of the URL template.
 * getParams and getHeaders return the inherited maps untouched. The reply is parsed as
 * FeedsTimelineResponse, which the club, square and user timeline requests share.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:拉取首页信息流
 */
public class FeedsHomeTimelineParam extends AbstractParam {

    public FeedsHomeTimelineParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, as the other template-based requests in this package do.
        return 0;
    }

    @Override
    public Class<FeedsTimelineResponse> getResponseClazz() {
        return FeedsTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Unlike the club and user timelines, the first placeholder is isBefore rather than an
        // owner id. Each placeholder name must stay equal to the key used in getPathParams.
        return ApiUrls.BASE_URL + "/v1/feeds/home_timeline?isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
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
        // Fields are read at call time and nulls are sent as empty strings. For example, a request
        // with only setApiNumber(20) called yields isBefore and queryTimestamp as "".
        if (this.apiIsBefore != null) {
            setPathParams("isBefore", this.valueToString(this.apiIsBefore));
        } else {
            setPathParams("isBefore", "");
        }
        if (this.apiNumber != null) {
            setPathParams("number", this.valueToString(this.apiNumber));
        } else {
            setPathParams("number", "");
        }
        if (this.apiQueryTimestamp != null) {
            setPathParams("queryTimestamp", this.valueToString(this.apiQueryTimestamp));
        } else {
            setPathParams("queryTimestamp", "");
        }
        return pathParams;
    }

    public void setApiIsBefore(Boolean isBefore) {
        this.apiIsBefore = isBefore;
    }

    public Boolean getApiIsBefore() {
        return this.apiIsBefore;
    }
    public void setApiNumber(Integer number) {
        this.apiNumber = number;
    }

    public Integer getApiNumber() {
        return this.apiNumber;
    }
    public void setApiQueryTimestamp(Long queryTimestamp) {
        this.apiQueryTimestamp = queryTimestamp;
    }

    public Long getApiQueryTimestamp() {
        return this.apiQueryTimestamp;
    }

    private Boolean apiIsBefore;

    private Integer apiNumber;

    private Long apiQueryTimestamp;

}
