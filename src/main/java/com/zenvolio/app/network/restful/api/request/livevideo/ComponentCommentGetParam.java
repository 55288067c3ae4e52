/*
 * Describes the request for the component comment-get endpoint. Setters fill four nullable fields
 * and one boolean flag. getPathParams then fills the path-parameter map from them under the names
 * used in getRestUrl's template, and the reply is read as ComponentCommentGetResponse. Setters
 * must run before getPathParams, because the values are read at that moment.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ComponentCommentGetParam extends AbstractParam{

    private Long apiCtime;
    private Long apiIid;
    private String apiKeyPoint;
    private String apiSubKeyPoint;
    /**
     * A primitive boolean, so it is false until setLt is called and is never null.
     */
    private boolean isLt;

    public ComponentCommentGetParam(String path) {
        super(path);
    }

    public Long getApiCtime() {
        return this.apiCtime;
    }

    public Long getApiIid() {
        return this.apiIid;
    }

    public String getApiKeyPoint() {
        return this.apiKeyPoint;
    }

    public String getApiSubKeyPoint() {
        return this.apiSubKeyPoint;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Each nullable field gets its value, or "" when null, giving four keys. isLt is always
     * written as its boolean text, so the map always holds five keys. With nothing set, iid,
     * keyPoint, subKeyPoint and ctime are "" and isLt is valueToString(false).
     */
    @Override
    public Map<String, String> getPathParams() {
        if (this.apiIid != null) {
            setPathParams("iid", valueToString(this.apiIid));
        } else {
            setPathParams("iid", "");
        }
        if (this.apiKeyPoint != null) {
            setPathParams("keyPoint", valueToString(this.apiKeyPoint));
        } else {
            setPathParams("keyPoint", "");
        }
        if (this.apiSubKeyPoint != null) {
            setPathParams("subKeyPoint", valueToString(this.apiSubKeyPoint));
        } else {
            setPathParams("subKeyPoint", "");
        }
        if (this.apiCtime != null) {
            setPathParams("ctime", valueToString(this.apiCtime));
        } else {
            setPathParams("ctime", "");
        }
        setPathParams("isLt", valueToString(this.isLt));
        return this.pathParams;
    }

    @Override
    public Class<ComponentCommentGetResponse> getResponseClazz() {
        return ComponentCommentGetResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Unlike the add, delete and newest templates, this one ends with the isLt placeholder and
        // has no trailing ampersand.
        return ApiUrls.API_BASE_URL + "/v1/component/comment/get?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&ctime={ctime}&isLt={isLt}";
    }

    public boolean isLt() {
        return this.isLt;
    }

    public void setApiCtime(Long apiCtime) {
        this.apiCtime = apiCtime;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiKeyPoint(String apiKeyPoint) {
        this.apiKeyPoint = apiKeyPoint;
    }

    public void setApiSubKeyPoint(String apiSubKeyPoint) {
        this.apiSubKeyPoint = apiSubKeyPoint;
    }

    public void setLt(boolean lt) {
        this.isLt = lt;
    }
}
