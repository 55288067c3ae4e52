/*
 * Builds the collection-delete call: the caller sets a collect id, a unique key or both, and
 * getParams copies them into the inherited params map each time it runs. The setters must
 * therefore run before the request reads its parameters, and the reply is parsed as the generic
 * ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.collect;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class CollectDelParam extends AbstractParam {

    /**
     * Boxed so that an unset id (null) can be told apart from 0.
     */
    private Long apiCollectId;

    private String apiUniqKey;

    public CollectDelParam(String tag) {
        super(tag);
    }

    public Long getApiCollectId() {
        return apiCollectId;
    }

    public String getApiUniqKey() {
        return apiUniqKey;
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
        // Both keys are always written and a null field is sent as an empty string, e.g. calling
        // only setApiUniqKey("k") yields collectId="" and uniqKey=valueToString("k").
        if (apiCollectId != null) {
            setParam("collectId", valueToString(apiCollectId));
        } else {
            setParam("collectId", "");
        }
        if (apiUniqKey != null) {
            setParam("uniqKey", valueToString(apiUniqKey));
        } else {
            setParam("uniqKey", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/collect/del";
    }

    public void setApiCollectId(Long collectId) {
        this.apiCollectId = collectId;
    }

    public void setApiUniqKey(String uniqKey) {
        this.apiUniqKey = uniqKey;
    }
}
