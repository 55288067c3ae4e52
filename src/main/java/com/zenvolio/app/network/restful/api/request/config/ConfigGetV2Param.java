/*
 * Request for the versioned config endpoint whose URL carries {timestamp} and {interestId}
 * placeholders. getPathParams fills these from the two boxed fields, so the fields must be set
 * before it is read, and the reply is parsed as ConfigGetV2Response.
 */
package com.zenvolio.app.network.restful.api.request.config;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ConfigGetV2Param extends AbstractParam {

    private Long apiInterestId;

    private Long apiTimestamp;

    public ConfigGetV2Param(String tag) {
        super(tag);
    }

    public Long getApiInterestId() {
        return apiInterestId;
    }

    public Long getApiTimestamp() {
        return apiTimestamp;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Method code 0, whereas UsersCreateClubVerifyParam and CollectDelParam return 1.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Both path values are always written and null becomes an empty string, so a request given
        // only a timestamp still supplies both keys. Each call overwrites the previous entries.
        if (apiTimestamp != null) {
            setPathParams("timestamp", valueToString(apiTimestamp));
        } else {
            setPathParams("timestamp", "");
        }
        if (apiInterestId != null) {
            setPathParams("interestId", valueToString(apiInterestId));
        } else {
            setPathParams("interestId", "");
        }
        return pathParams;
    }

    @Override
    public Class<ConfigGetV2Response> getResponseClazz() {
        return ConfigGetV2Response.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/config/getV2?&timestamp={timestamp}&interestId={interestId}";
    }

    public void setApiInterestId(Long interestId) {
        this.apiInterestId = interestId;
    }

    public void setApiTimestamp(Long timestamp) {
        this.apiTimestamp = timestamp;
    }
}
