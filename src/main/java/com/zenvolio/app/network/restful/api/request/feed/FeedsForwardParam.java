/*
 * Describes the request that forwards an existing feed entry, optionally with new text, location,
 * device and club details. Callers fill in any subset of ten fields through the setters. getParams
 * then writes every one of them into the inherited params map and substitutes an empty string for
 * each null, so the server always receives the same ten keys. The path parameters stay unused
 * because the URL is fixed, and the reply is parsed as FeedCreateResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:转发动态信息
 */
public class FeedsForwardParam extends AbstractParam {

    public FeedsForwardParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 1, the value used by the requests here that send their arguments through
        // getParams instead of a URL template.
        return 1;
    }

    @Override
    public Class<FeedCreateResponse> getResponseClazz() {
        return FeedCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/forward";
    }

    @Override
    public Map<String, String> getParams() {
        // Keys are written in a fixed order and all ten are always set. For example, a forward
        // with no added text still sends feedContent as "".
        if (this.apiForwardFeedId != null) {
            setParam("forwardFeedId", this.valueToString(this.apiForwardFeedId));
        } else {
            setParam("forwardFeedId", "");
        }
        if (this.apiBelongId != null) {
            setParam("belongId", this.valueToString(this.apiBelongId));
        } else {
            setParam("belongId", "");
        }
        if (this.apiFeedContent != null) {
            setParam("feedContent", this.valueToString(this.apiFeedContent));
        } else {
            setParam("feedContent", "");
        }
        // Coordinates are Float objects, each checked on its own. If only one of lng and lat is
        // set, the other is still sent as an empty string, so the pair is not checked for
        // consistency here.
        if (this.apiLng != null) {
            setParam("lng", this.valueToString(this.apiLng));
        } else {
            setParam("lng", "");
        }
        if (this.apiLat != null) {
            setParam("lat", this.valueToString(this.apiLat));
        } else {
            setParam("lat", "");
        }
        // loc is the one field without the api prefix, and its key is the plain name loc.
        if (this.loc != null) {
            setParam("loc", this.valueToString(this.loc));
        } else {
            setParam("loc", "");
        }
        if (this.apiPhoneType != null) {
            setParam("phoneType", this.valueToString(this.apiPhoneType));
        } else {
            setParam("phoneType", "");
        }
        if (this.apiSource != null) {
            setParam("source", this.valueToString(this.apiSource));
        } else {
            setParam("source", "");
        }
        // Because the flag is a Boolean object, it can be left unset, in which case it is sent as
        // an empty string rather than as false.
        if (this.apiIsBelongClub != null) {
            setParam("isBelongClub", this.valueToString(this.apiIsBelongClub));
        } else {
            setParam("isBelongClub", "");
        }
        // notifyRoleIds is passed through as one String, and no splitting or joining happens here.
        if (this.apiNotifyRoleIds != null) {
            setParam("notifyRoleIds", this.valueToString(this.apiNotifyRoleIds));
        } else {
            setParam("notifyRoleIds", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public void setApiForwardFeedId(Long forwardFeedId) {
        this.apiForwardFeedId = forwardFeedId;
    }

    public Long getApiForwardFeedId() {
        return this.apiForwardFeedId;
    }
    public void setApiBelongId(Long belongId) {
        this.apiBelongId = belongId;
    }

    public Long getApiBelongId() {
        return this.apiBelongId;
    }
    public void setApiFeedContent(String feedContent) {
        this.apiFeedContent = feedContent;
    }

    public String getApiFeedContent() {
        return this.apiFeedContent;
    }
    public void setApiLng(Float lng) {
        this.apiLng = lng;
    }

    public Float getApiLng() {
        return this.apiLng;
    }
    public void setApiLat(Float lat) {
        this.apiLat = lat;
    }

    public Float getApiLat() {
        return this.apiLat;
    }
    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getLoc() {
        return this.loc;
    }
    public void setApiPhoneType(String phoneType) {
        this.apiPhoneType = phoneType;
    }

    public String getApiPhoneType() {
        return this.apiPhoneType;
    }
    public void setApiSource(String source) {
        this.apiSource = source;
    }

    public String getApiSource() {
        return this.apiSource;
    }
    public void setApiIsBelongClub(Boolean isBelongClub) {
        this.apiIsBelongClub = isBelongClub;
    }

    public Boolean getApiIsBelongClub() {
        return this.apiIsBelongClub;
    }
    public void setApiNotifyRoleIds(String notifyRoleIds) {
        this.apiNotifyRoleIds = notifyRoleIds;
    }

    public String getApiNotifyRoleIds() {
        return this.apiNotifyRoleIds;
    }

    private Long apiForwardFeedId;

    private Long apiBelongId;

    private String apiFeedContent;

    private Float apiLng;

    private Float apiLat;

    private String loc;

    private String apiPhoneType;

    private String apiSource;

    private Boolean apiIsBelongClub;

    private String apiNotifyRoleIds;

}
