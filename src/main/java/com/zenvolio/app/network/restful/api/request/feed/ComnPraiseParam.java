/*
 * Builds the request that praises a resource by posting rid, iid and keyPoint to the praise
 * endpoint; the response is read as a plain ApiResponse. Callers set the three optional values,
 * and getParams turns them into form parameters when the request is assembled.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ComnPraiseParam extends AbstractParam {
    private Long apiRid;
    private Long apiIid;
    private String apiKeyPoint;

    public ComnPraiseParam(String cancelAt) {
        super(cancelAt);
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public Long getApiIid() {
        return apiIid;
    }

    public void setApiKeyPoint(String apiKeyPoint) {
        this.apiKeyPoint = apiKeyPoint;
    }

    public String getApiKeyPoint() {
        return apiKeyPoint;
    }

    @Override
    public int getMethod() {
        // Returns method code 1, the same code FeedCardCreateParam uses, whereas
        // ComponentCommentGetbyRidParam returns 0 and puts its values in the URL instead.
        return 1;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/api/praise";
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    };

    @Override
    public Map<String, String> getParams() {
        // A null value is sent as an empty string rather than being left out, so all three keys
        // rid, iid and keyPoint are set on every call.
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        if (apiKeyPoint != null) {
            setParam("keyPoint", valueToString(apiKeyPoint));
        } else {
            setParam("keyPoint", "");
        }

        // Returns the inherited params field after the three setParam calls above.
        return params;
    };

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    };

    @Override
    public Map<String, String> getHeaders() {

        return headers;
    };
}
