/*
 * Collects the editable fields of a mate entry and turns them into request parameters for the
 * /v1/mate/update/app endpoint. Callers construct it with a cancelAt string and fill fields
 * through the setters. getParams then passes all sixteen values to setParam under fixed keys,
 * using an empty string for any left null, and returns the inherited params map. getResponseClazz
 * names MateCreateResponse as the reply type, and headers and pathParams come straight from
 * AbstractParam.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class MateUpdateAppParam extends AbstractParam {

    /**
     * All fields are boxed types or Strings so that null can mean never set; a fresh instance
     * passes an empty string for all sixteen keys.
     */
    private String apiAddress;

    private Integer apiCostType;

    private Long apiIid;

    private String apiIntroduce;

    private String apiLat;

    private String apiLeaderName;

    private String apiLeaderPhone;

    private String apiLng;

    /**
     * A Long here while MateInfo keeps mateId as a String, so values copied from a MateInfo need
     * converting first.
     */
    private Long apiMateId;

    private Integer apiMateNum;

    private Integer apiMateType;

    private String apiPoster;

    /**
     * Stored as apiRid but passed to setParam under the key rid. Each field's key is its name
     * minus the api prefix, starting lower-case.
     */
    private Long apiRid;

    private Long apiStartTime;

    private String apiTags;

    private String apiTitle;

    /**
     * cancelAt goes unchanged to the AbstractParam constructor; nothing else in this class uses
     * it.
     */
    public MateUpdateAppParam(String cancelAt) {
        super(cancelAt);
    }

    public String getApiAddress() {
        return apiAddress;
    }

    public Integer getApiCostType() {
        return apiCostType;
    }

    public Long getApiIid() {
        return apiIid;
    }

    public String getApiIntroduce() {
        return apiIntroduce;
    }

    public String getApiLat() {
        return apiLat;
    }

    public String getApiLeaderName() {
        return apiLeaderName;
    }

    public String getApiLeaderPhone() {
        return apiLeaderPhone;
    }

    public String getApiLng() {
        return apiLng;
    }

    public Long getApiMateId() {
        return apiMateId;
    }

    public Integer getApiMateNum() {
        return apiMateNum;
    }

    public Integer getApiMateType() {
        return apiMateType;
    }

    public String getApiPoster() {
        return apiPoster;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public Long getApiStartTime() {
        return apiStartTime;
    }

    public String getApiTags() {
        return apiTags;
    }

    public String getApiTitle() {
        return apiTitle;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Returns the same constant, 1, as PraiseGetListParam.getMethod.
     */
    @Override
    public int getMethod() {
        return 1;
    }

    /**
     * Calls setParam again with the current field values on each invocation, so setters used
     * between two calls affect the second. With apiMateId 42 and apiTitle null, setParam receives
     * ("mateId", valueToString(42L)) and ("title", "").
     */
    @Override
    public Map<String, String> getParams() {

        // Checking for null first means valueToString is only ever called with a value present.
        if (apiMateId != null) {
            setParam("mateId", valueToString(apiMateId));
        } else {
            setParam("mateId", "");
        }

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

        if (apiLeaderName != null) {
            setParam("leaderName", valueToString(apiLeaderName));
        } else {
            setParam("leaderName", "");
        }

        if (apiLeaderPhone != null) {
            setParam("leaderPhone", valueToString(apiLeaderPhone));
        } else {
            setParam("leaderPhone", "");
        }

        if (apiTitle != null) {
            setParam("title", valueToString(apiTitle));
        } else {
            setParam("title", "");
        }

        if (apiAddress != null) {
            setParam("address", valueToString(apiAddress));
        } else {
            setParam("address", "");
        }

        if (apiLng != null) {
            setParam("lng", valueToString(apiLng));
        } else {
            setParam("lng", "");
        }

        if (apiLat != null) {
            setParam("lat", valueToString(apiLat));
        } else {
            setParam("lat", "");
        }

        // apiStartTime is a Long passed through valueToString; its unit is whatever the caller
        // supplies.
        if (apiStartTime != null) {
            setParam("startTime", valueToString(apiStartTime));
        } else {
            setParam("startTime", "");
        }

        if (apiPoster != null) {
            setParam("poster", valueToString(apiPoster));
        } else {
            setParam("poster", "");
        }

        if (apiCostType != null) {
            setParam("costType", valueToString(apiCostType));
        } else {
            setParam("costType", "");
        }

        if (apiMateNum != null) {
            setParam("mateNum", valueToString(apiMateNum));
        } else {
            setParam("mateNum", "");
        }

        if (apiMateType != null) {
            setParam("mateType", valueToString(apiMateType));
        } else {
            setParam("mateType", "");
        }

        if (apiTags != null) {
            setParam("tags", valueToString(apiTags));
        } else {
            setParam("tags", "");
        }

        if (apiIntroduce != null) {
            setParam("introduce", valueToString(apiIntroduce));
        } else {
            setParam("introduce", "");
        }

        // Returns the inherited params map rather than a new one, so what it holds depends on
        // setParam.
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    /**
     * Names MateCreateResponse as the reply class for this update endpoint.
     */
    @Override
    public Class<MateCreateResponse> getResponseClazz() {
        return MateCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/mate/update/app";
    }

    /**
     * Setters store values as given with no format or range check, so strings such as apiLat reach
     * the request unvalidated.
     */
    public void setApiAddress(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    public void setApiCostType(Integer apiCostType) {
        this.apiCostType = apiCostType;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiIntroduce(String apiIntroduce) {
        this.apiIntroduce = apiIntroduce;
    }

    public void setApiLat(String apiLat) {
        this.apiLat = apiLat;
    }

    public void setApiLeaderName(String apiLeaderName) {
        this.apiLeaderName = apiLeaderName;
    }

    public void setApiLeaderPhone(String apiLeaderPhone) {
        this.apiLeaderPhone = apiLeaderPhone;
    }

    public void setApiLng(String apiLng) {
        this.apiLng = apiLng;
    }

    public void setApiMateId(Long apiMateId) {
        this.apiMateId = apiMateId;
    }

    public void setApiMateNum(Integer apiMateNum) {
        this.apiMateNum = apiMateNum;
    }

    public void setApiMateType(Integer apiMateType) {
        this.apiMateType = apiMateType;
    }

    public void setApiPoster(String apiPoster) {
        this.apiPoster = apiPoster;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiStartTime(Long apiStartTime) {
        this.apiStartTime = apiStartTime;
    }

    public void setApiTags(String apiTags) {
        this.apiTags = apiTags;
    }

    public void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
    }

}
