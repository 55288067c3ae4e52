/*
 * Request parameters for /v1/activity/note/add/app, which sends a note id, the iid, uid and rid
 * values, and a title, image, description, tags, trip duration and content. Setters fill the
 * nullable fields, and getParams flattens all ten into the inherited params map as strings.
 * getResponseClazz names the base ApiResponse rather than a subclass of its own. Headers and path
 * params pass through from AbstractParam.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ActivityNoteAddAppParam extends AbstractParam {

    private String apiContent;
    private String apiDesc;
    private Long apiIid;
    private String apiImage;
    /**
     * Typed as String here, while iid, uid and rid are Long.
     */
    private String apiNoteId;
    private Long apiRid;
    private String apiTags;
    private String apiTitle;
    /**
     * An Integer, so an unset duration is null and goes out as an empty string rather than 0.
     */
    private Integer apiTripDur;
    private Long apiUid;

    /**
     * Passes the flag string to AbstractParam unchanged.
     */
    public ActivityNoteAddAppParam(String useSimpleMeta) {
        super(useSimpleMeta);
    }

    public String getApiContent() {
        return apiContent;
    }

    public String getApiDesc() {
        return apiDesc;
    }

    public Long getApiIid() {
        return apiIid;
    }

    public String getApiImage() {
        return apiImage;
    }

    public String getApiNoteId() {
        return apiNoteId;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public String getApiTags() {
        return apiTags;
    }

    public String getApiTitle() {
        return apiTitle;
    }

    public Integer getApiTripDur() {
        return apiTripDur;
    }

    public Long getApiUid() {
        return apiUid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Fixed method code; no field changes it.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Writes noteId, iid, uid, rid, title, image, desc, tags, tripDur and content in that
        // order, setting each on every call with an empty string for a null field; for example,
        // setting only apiTitle "Ridge walk" and apiTripDur 3 gives title "Ridge walk", tripDur
        // "3" and empty strings for the other eight keys.
        if (apiNoteId != null) {
            setParam("noteId", valueToString(apiNoteId));
        } else {
            setParam("noteId", "");
        }
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        if (apiUid != null) {
            setParam("uid", valueToString(apiUid));
        } else {
            setParam("uid", "");
        }
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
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
        if (apiDesc != null) {
            setParam("desc", valueToString(apiDesc));
        } else {
            setParam("desc", "");
        }
        if (apiTags != null) {
            setParam("tags", valueToString(apiTags));
        } else {
            setParam("tags", "");
        }
        if (apiTripDur != null) {
            setParam("tripDur", valueToString(apiTripDur));
        } else {
            setParam("tripDur", "");
        }
        if (apiContent != null) {
            setParam("content", valueToString(apiContent));
        } else {
            setParam("content", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        // Pairs this request with the base ApiResponse type, not a response subclass of its own.
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The path is appended to ApiUrls.baseUrl each time this runs.
        return ApiUrls.baseUrl + "/v1/activity/note/add/app";
    }

    public void setApiContent(String apiContent) {
        this.apiContent = apiContent;
    }

    public void setApiDesc(String apiDesc) {
        this.apiDesc = apiDesc;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiImage(String apiImage) {
        this.apiImage = apiImage;
    }

    public void setApiNoteId(String apiNoteId) {
        this.apiNoteId = apiNoteId;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiTags(String apiTags) {
        this.apiTags = apiTags;
    }

    public void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
    }

    public void setApiTripDur(Integer apiTripDur) {
        this.apiTripDur = apiTripDur;
    }

    public void setApiUid(Long apiUid) {
        this.apiUid = apiUid;
    }
}
