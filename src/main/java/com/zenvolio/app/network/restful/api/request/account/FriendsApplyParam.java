/*
 * Describes one friend-apply request. Callers set the apply id, world rid and message through the
 * setters. The request code then reads the URL template, the path parameter map, the method code 0
 * and the response type FriendsApplyResponse. getPathParams copies the three fields into the
 * inherited pathParams map under the same names as the placeholders in getRestUrl, so the setters
 * must be called before it.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 添加好友
 * 
 */
public class FriendsApplyParam extends AbstractParam {

    /**
     * The cancelAt string is handed unchanged to AbstractParam.
     */
    public FriendsApplyParam(String cancelAt) {
        super(cancelAt);
    }

    private Long apiApplyId;

    private String apiMessage;

    private Long apiWorldRid;

    public Long getApiApplyId() {
        return apiApplyId;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public Long getApiWorldRid() {
        return apiWorldRid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // A null field is stored as an empty string rather than left out, so each of the three
        // placeholders still has an entry; with only applyId set, worldRid and message both map to
        // "".
        if (apiApplyId != null) {
            setPathParams("applyId", valueToString(apiApplyId));
        } else {
            setPathParams("applyId", "");
        }
        if (apiWorldRid != null) {
            setPathParams("worldRid", valueToString(apiWorldRid));
        } else {
            setPathParams("worldRid", "");
        }
        if (apiMessage != null) {
            setPathParams("message", valueToString(apiMessage));
        } else {
            setPathParams("message", "");
        }
        return pathParams;
    }

    @Override
    public Class<FriendsApplyResponse> getResponseClazz() {
        return FriendsApplyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/friends/apply?applyId={applyId}&worldRid={worldRid}&message={message}&";
    }

    public void setApiApplyId(Long apiApplyId) {
        this.apiApplyId = apiApplyId;
    }

    public void setApiMessage(String apiMessage) {
        this.apiMessage = apiMessage;
    }

    public void setApiWorldRid(Long apiWorldRid) {
        this.apiWorldRid = apiWorldRid;
    }
}
