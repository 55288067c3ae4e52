/*
 * Request parameters for /v1/activity/note/del/app, identifying a note by its iid, rid and note
 * id. getParams writes the three into the inherited params map, and getResponseClazz pairs the
 * request with ActivityNoteDelAppResponse. Headers and path params come from AbstractParam as they
 * are.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityNoteDelAppParam extends AbstractParam {

    private Long apiIid;
    /**
     * A String, matching the note id type in ActivityNoteAddAppParam.
     */
    private String apiNoteId;
    private Long apiRid;

    /**
     * Hands the flag string to AbstractParam unchanged.
     */
    public ActivityNoteDelAppParam(String useSimpleMeta) {
        super(useSimpleMeta);
    }

    public Long getApiIid() {
        return apiIid;
    }

    public String getApiNoteId() {
        return apiNoteId;
    }

    public Long getApiRid() {
        return apiRid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Writes iid, rid, then noteId, using an empty string for any null field, so a noteId of
        // "n-5" with no ids set gives iid "", rid "" and noteId "n-5".
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }
        if (apiNoteId != null) {
            setParam("noteId", valueToString(apiNoteId));
        } else {
            setParam("noteId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityNoteDelAppResponse> getResponseClazz() {
        return ActivityNoteDelAppResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/activity/note/del/app";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiNoteId(String apiNoteId) {
        this.apiNoteId = apiNoteId;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
