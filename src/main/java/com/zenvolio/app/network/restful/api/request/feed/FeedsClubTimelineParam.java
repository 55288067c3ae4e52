/*
 * Describes the request that pulls a club's timeline. The caller sets the club id, item count and
 * query timestamp through the setters, and getPathParams copies them into the placeholders of the
 * URL template returned by getRestUrl. getParams and getHeaders return the inherited maps
 * unchanged, so this request passes its arguments only through the template. The reply is parsed
 * as FeedsTimelineResponse, the same type used by the home, square and user timeline requests.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:拉取帮派主页信息流
 */
public class FeedsClubTimelineParam extends AbstractParam {

    public FeedsClubTimelineParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, as does every request in this package that fills a URL template instead of
        // the params map.
        return 0;
    }

    @Override
    public Class<FeedsTimelineResponse> getResponseClazz() {
        return FeedsTimelineResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Each {name} placeholder corresponds to a key written by getPathParams, so the two must
        // be renamed together.
        return ApiUrls.BASE_URL + "/v1/feeds/club_timeline?cid={cid}&number={number}&queryTimestamp={queryTimestamp}&";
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
        // Fields are read only when this runs, so the setters must be called first. A null field
        // still writes its key with an empty string; for example, an unset number yields number
        // mapped to "".
        if (this.apiCid != null) {
            setPathParams("cid", this.valueToString(this.apiCid));
        } else {
            setPathParams("cid", "");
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

    public void setApiCid(Long cid) {
        this.apiCid = cid;
    }

    public Long getApiCid() {
        return this.apiCid;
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

    private Long apiCid;

    private Integer apiNumber;

    private Long apiQueryTimestamp;

}
