/*
 * Describes the request for the component comment-delete endpoint. getPathParams copies five
 * nullable fields, filled by setters, into the path-parameter map, with null becoming an empty
 * string, and getRestUrl returns the matching template. The reply is read as the generic
 * ApiResponse rather than a dedicated type.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ComponentCommentDelParam extends AbstractParam{

    /**
     * Boxed Longs and a String, so an unset value stays null and is sent empty.
     */
    private Long apiCtime;
    private Long apiId;
    private Long apiIid;
    private String apiKeyPoint;
    private Long apiRoleId;

    public ComponentCommentDelParam(String path) {
        super(path);
    }

    public Long getApiCtime() {
        return this.apiCtime;
    }

    public Long getApiId() {
        return this.apiId;
    }

    public Long getApiIid() {
        return this.apiIid;
    }

    public String getApiKeyPoint() {
        return this.apiKeyPoint;
    }

    public Long getApiRoleId() {
        return this.apiRoleId;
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
     * Writes all five keys, id, iid, keyPoint, roleId and ctime, from the current fields on every
     * call. With only apiId set to 5, id gets valueToString(5) and the other four get "".
     */
    @Override
    public Map<String, String> getPathParams() {
        if (this.apiId != null) {
            setPathParams("id", valueToString(this.apiId));
        } else {
            setPathParams("id", "");
        }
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
        if (this.apiRoleId != null) {
            setPathParams("roleId", valueToString(this.apiRoleId));
        } else {
            setPathParams("roleId", "");
        }
        if (this.apiCtime != null) {
            setPathParams("ctime", valueToString(this.apiCtime));
        } else {
            setPathParams("ctime", "");
        }
        return this.pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The placeholders match the keys in getPathParams one for one; keep the two in step.
        return ApiUrls.API_BASE_URL + "/v1/component/comment/del?id={id}&iid={iid}&keyPoint={keyPoint}&roleId={roleId}&ctime={ctime}&";
    }

    public void setApiCtime(Long apiCtime) {
        this.apiCtime = apiCtime;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiKeyPoint(String apiKeyPoint) {
        this.apiKeyPoint = apiKeyPoint;
    }

    public void setApiRoleId(Long apiRoleId) {
        this.apiRoleId = apiRoleId;
    }
}
