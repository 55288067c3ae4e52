/*
 * Describes the request that pulls the timeline shown on a user's profile. The caller sets an rid,
 * an item count and a query timestamp, and getPathParams copies them into the placeholders of the
 * URL template each time it is called. The reply is parsed as FeedsTimelineResponse, the same type
 * used by the club, home and square timeline requests.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:拉取个人资料的信息列表
 */
public class FeedsUserTimelineParam extends AbstractParam {

    public FeedsUserTimelineParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, as the other template-based requests here do.
        return 0;
    }

    @Override
    public Class<FeedsTimelineResponse> getResponseClazz() {
        return FeedsTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Shares the number and queryTimestamp placeholders with the club and home timelines; only
        // the leading rid differs, and its name must stay equal to the key in getPathParams.
        return ApiUrls.BASE_URL + "/v1/feeds/user_timeline?rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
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
        // Fields are read when this runs, so the setters must be called first. Each null becomes
        // an empty string; for example, setting only rid and number sends queryTimestamp as "".
        if (this.apiRid != null) {
            setPathParams("rid", this.valueToString(this.apiRid));
        } else {
            setPathParams("rid", "");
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

    public void setApiRid(Long rid) {
        this.apiRid = rid;
    }

    public Long getApiRid() {
        return this.apiRid;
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

    private Long apiRid;

    private Integer apiNumber;

    private Long apiQueryTimestamp;

}
