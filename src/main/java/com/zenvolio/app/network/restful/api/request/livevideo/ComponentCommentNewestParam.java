/*
 * Describes the request for the component comment-newest endpoint. It matches the get request but
 * has no isLt flag. getPathParams copies four nullable fields into the path-parameter map to fill
 * getRestUrl's template, and the reply is read as ComponentCommentNewestResponse.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ComponentCommentNewestParam extends AbstractParam{

    /**
     * Boxed, so an unset value stays null and is later sent as an empty string.
     */
    private Long apiCtime;
    private Long apiIid;
    private String apiKeyPoint;
    private String apiSubKeyPoint;

    public ComponentCommentNewestParam(String path) {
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
        // The same constant 0 method code as the other component comment params.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Refreshes the four keys iid, keyPoint, subKeyPoint and ctime from the fields on every call.
     * With only apiCtime set, ctime holds its text and the other three hold "".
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
        return this.pathParams;
    }

    @Override
    public Class<ComponentCommentNewestResponse> getResponseClazz() {
        return ComponentCommentNewestResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The placeholders match the four keys in getPathParams exactly, so change both together.
        return ApiUrls.API_BASE_URL + "/v1/component/comment/newest?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&ctime={ctime}&";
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
}
