/*
 * Builds the query that fetches comments for a resource id, starting from a ctime value. The two
 * values are placed into the URL through path parameters instead of form parameters, and the reply
 * is parsed as ComponentCommentGetbyRidResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ComponentCommentGetbyRidParam extends AbstractParam {
    private Long apiCtime;
    private Long apiRid;

    public ComponentCommentGetbyRidParam(String cancelAt) {
        super(cancelAt);
    }

    public void setApiCtime(Long apiCtime) {
        this.apiCtime = apiCtime;
    }

    public Long getApiCtime() {
        return apiCtime;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public Long getApiRid() {
        return apiRid;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getRestUrl() {
        // The {ctime} and {rid} placeholders match the keys that getPathParams sets.
        return ApiUrls.BASE_URL + "/v1/component/comment/getbyRid?ctime={ctime}&rid={rid}&";
    }

    @Override
    public Class<ComponentCommentGetbyRidResponse> getResponseClazz() {
        return ComponentCommentGetbyRidResponse.class;
    };

    @Override
    public Map<String, String> getParams() {

        // Returns the params field with no entries added here, because both values travel in the
        // URL.
        return params;
    };

    @Override
    public Map<String, String> getPathParams() {
        // A null value is set to an empty string, so both placeholders always have an entry even
        // when the caller never set them.
        if (apiCtime != null) {
            setPathParams("ctime", valueToString(apiCtime));
        } else {
            setPathParams("ctime", "");
        }
        if (apiRid != null) {
            setPathParams("rid", valueToString(apiRid));
        } else {
            setPathParams("rid", "");
        }

        return pathParams;
    };

    @Override
    public Map<String, String> getHeaders() {

        return headers;
    };
}
