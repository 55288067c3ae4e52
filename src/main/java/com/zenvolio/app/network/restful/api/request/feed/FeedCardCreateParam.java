/*
 * Builds the create request for a feed card. It posts type, title, image, click, descr and url for
 * the card, together with the belong id, feed content, coordinates, location text, phone type,
 * source, club flag and notify role ids. The reply is parsed as FeedCreateResponse to obtain the
 * new feed_id. Callers set only the values they need before the request is built; getParams then
 * writes all fifteen keys, using empty strings for the unset ones.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 发动态
 */
public class FeedCardCreateParam extends AbstractParam {
    private Integer apiType;
    private String apiTitle;
    private String apiImage;
    private String apiClick;
    private String apiDescr;
    private String apiUrl;
    private Long apiBelongId;
    private String apiFeedContent;
    /**
     * Longitude and latitude are Float, so they carry single precision only; their text form comes
     * from valueToString in getParams.
     */
    private Float apiLng;
    private Float apiLat;
    /**
     * Unlike its neighbours this field has no api prefix, but getParams treats it the same way and
     * sends it under the key "loc".
     */
    private String loc;
    private String apiPhoneType;
    private String apiSource;
    /**
     * Boxed so that an unset flag can be told apart from false; getParams sends an unset flag as
     * an empty string, not as "false".
     */
    private Boolean apiIsBelongClub;
    /**
     * Held as one string, so any list of role ids must already be joined by the caller in whatever
     * format the server expects; it is passed on unchanged to valueToString.
     */
    private String apiNotifyRoleIds;

    public FeedCardCreateParam(String cancelAt) {
        super(cancelAt);
    }

    public Integer getApiType() {
        return apiType;
    }

    public void setApiType(Integer apiType) {
        this.apiType = apiType;
    }

    public String getApiTitle() {
        return apiTitle;
    }

    public void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
    }

    public String getApiImage() {
        return apiImage;
    }

    public void setApiImage(String apiImage) {
        this.apiImage = apiImage;
    }

    public String getApiClick() {
        return apiClick;
    }

    public void setApiClick(String apiClick) {
        this.apiClick = apiClick;
    }

    public String getApiDescr() {
        return apiDescr;
    }

    public void setApiDescr(String apiDescr) {
        this.apiDescr = apiDescr;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public Long getApiBelongId() {
        return apiBelongId;
    }

    public void setApiBelongId(Long apiBelongId) {
        this.apiBelongId = apiBelongId;
    }

    public String getApiFeedContent() {
        return apiFeedContent;
    }

    public void setApiFeedContent(String apiFeedContent) {
        this.apiFeedContent = apiFeedContent;
    }

    public Float getApiLng() {
        return apiLng;
    }

    public void setApiLng(Float apiLng) {
        this.apiLng = apiLng;
    }

    public Float getApiLat() {
        return apiLat;
    }

    public void setApiLat(Float apiLat) {
        this.apiLat = apiLat;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getApiPhoneType() {
        return apiPhoneType;
    }

    public void setApiPhoneType(String apiPhoneType) {
        this.apiPhoneType = apiPhoneType;
    }

    public String getApiSource() {
        return apiSource;
    }

    public void setApiSource(String apiSource) {
        this.apiSource = apiSource;
    }

    public Boolean getApiIsBelongClub() {
        return apiIsBelongClub;
    }

    public void setApiIsBelongClub(Boolean apiIsBelongClub) {
        this.apiIsBelongClub = apiIsBelongClub;
    }

    public String getApiNotifyRoleIds() {
        return apiNotifyRoleIds;
    }

    public void setApiNotifyRoleIds(String apiNotifyRoleIds) {
        this.apiNotifyRoleIds = apiNotifyRoleIds;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getRestUrl() {
        // Uses a fixed path with no placeholders, which is why getPathParams adds nothing.
        return ApiUrls.BASE_URL + "/v1/feed_card/create";
    }

    @Override
    public Class<FeedCreateResponse> getResponseClazz() {
        // The response type's only own field is feed_id, the id of the feed this request creates.
        return FeedCreateResponse.class;
    };

    @Override
    public Map<String, String> getParams() {
        // Each block follows the same rule: if the value is set it goes through valueToString,
        // otherwise it is sent as an empty string. As a result every one of the fifteen keys is
        // present on every call, and adding a field means adding a matching block here.
        if (apiType != null) {
            setParam("type", valueToString(apiType));
        } else {
            setParam("type", "");
        }
        if (apiTitle != null) {
            setParam("title", valueToString(apiTitle));
        } else {
            setParam("title", "");
        }
        if (apiImage != null) {
            setParam("image", valueToString(apiImage));
        } else {
            setParam("image", "");
        }
        if (apiClick != null) {
            setParam("click", valueToString(apiClick));
        } else {
            setParam("click", "");
        }
        if (apiDescr != null) {
            setParam("descr", valueToString(apiDescr));
        } else {
            setParam("descr", "");
        }
        if (apiUrl != null) {
            setParam("url", valueToString(apiUrl));
        } else {
            setParam("url", "");
        }
        if (apiBelongId != null) {
            setParam("belongId", valueToString(apiBelongId));
        } else {
            setParam("belongId", "");
        }
        if (apiFeedContent != null) {
            setParam("feedContent", valueToString(apiFeedContent));
        } else {
            setParam("feedContent", "");
        }
        if (apiLng != null) {
            setParam("lng", valueToString(apiLng));
        } else {
            setParam("lng", "");
        }
        if (apiLat != null) {
            setParam("lat", valueToString(apiLat));
        } else {
            setParam("lat", "");
        }
        if (loc != null) {
            setParam("loc", valueToString(loc));
        } else {
            setParam("loc", "");
        }
        if (apiPhoneType != null) {
            setParam("phoneType", valueToString(apiPhoneType));
        } else {
            setParam("phoneType", "");
        }
        if (apiSource != null) {
            setParam("source", valueToString(apiSource));
        } else {
            setParam("source", "");
        }
        // A null Boolean gives "" instead of "false", so the server receives an empty value when
        // the caller never chose.
        if (apiIsBelongClub != null) {
            setParam("isBelongClub", valueToString(apiIsBelongClub));
        } else {
            setParam("isBelongClub", "");
        }
        if (apiNotifyRoleIds != null) {
            setParam("notifyRoleIds", valueToString(apiNotifyRoleIds));
        } else {
            setParam("notifyRoleIds", "");
        }

        // Returns the inherited params field after all fifteen setParam calls.
        return params;
    };

    @Override
    public Map<String, String> getPathParams() {
        // Returns the inherited pathParams and headers fields untouched, since the values are sent
        // only through getParams.
        return pathParams;
    };

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    };
}
