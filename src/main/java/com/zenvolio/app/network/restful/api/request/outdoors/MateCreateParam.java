/*
 * Builds the request sent to /v1/mate/create. Callers fill the boxed fields through setters, and
 * getParams then copies each one into the inherited params map under its server key. setParam is
 * called for all sixteen keys on every getParams call, with an empty string for any unset field.
 * The other overrides fix the method code at 1, the URL at BASE_URL plus the path, and the reply
 * type at MateCreateResponse. They hand back the inherited header and path maps unchanged.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class MateCreateParam extends AbstractParam {

    /**
     * Fields are boxed so that null can mean not set. getParams relies on that to choose between
     * the value and an empty string.
     */
    private Long apiIid;

    private Long apiRid;

    private String apiLeaderName;

    private String apiLeaderPhone;

    private String apiTitle;

    private String apiAddress;

    /**
     * Coordinates are kept as strings, so their format and precision are whatever the caller
     * passed in.
     */
    private String apiLng;

    private String apiLat;

    private Long apiStartTime;

    private String apiPoster;

    private Integer apiCostType;

    private Integer apiMateNum;

    private Integer apiMateType;

    private String apiTags;

    private String apiIntroduce;

    private Integer apiDataType;

    /**
     * Only passes the request id up to AbstractParam. Every field therefore starts null and,
     * unless set, is sent as an empty string.
     */
    public MateCreateParam(String requestId) {
        super(requestId);
    }

    public String getApiAddress() {
        return apiAddress;
    }

    public Integer getApiCostType() {
        return apiCostType;
    }

    public Integer getApiDataType() {
        return apiDataType;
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

    /**
     * Adds no headers of its own and returns the inherited map as it is.
     */
    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Gives the method as a numeric code, not a name. All four Param classes here return the same
     * 1.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    /**
     * Reads the fields at call time, so it must run after the setters; a field set later does not
     * reach params until this is called again. Example: apiMateNum 5 and apiTags null give mateNum
     * "5" and tags "".
     */
    @Override
    public Map<String, String> getParams() {

        // Every block below has this shape: a non-null field goes through valueToString and a null
        // one becomes "". The key is written either way.
        if(this.apiIid != null)
            this.setParam("iid", valueToString(this.apiIid));
        else
            this.setParam("iid", "");

        if(this.apiRid != null)
            this.setParam("rid", valueToString(this.apiRid));
        else
            this.setParam("rid", "");
        if(this.apiLeaderName != null)
            this.setParam("leaderName", valueToString(this.apiLeaderName));
        else
            this.setParam("leaderName", "");
        if(this.apiLeaderPhone != null)
            this.setParam("leaderPhone", valueToString(this.apiLeaderPhone));
        else
            this.setParam("leaderPhone", "");
        if(this.apiTitle != null)
            this.setParam("title", valueToString(this.apiTitle));
        else
            this.setParam("title", "");
        if(this.apiAddress != null)
            this.setParam("address", valueToString(this.apiAddress));
        else
            this.setParam("address", "");
        if(this.apiLng != null)
            this.setParam("lng", valueToString(this.apiLng));
        else
            this.setParam("lng", "");
        if(this.apiLat != null)
            this.setParam("lat", valueToString(this.apiLat));
        else
            this.setParam("lat", "");
        // The Long goes out as whatever text valueToString gives. Null still yields an empty
        // startTime rather than a missing one.
        if(this.apiStartTime != null)
            this.setParam("startTime", valueToString(this.apiStartTime));
        else
            this.setParam("startTime", "");
        if(this.apiPoster != null)
            this.setParam("poster", valueToString(this.apiPoster));
        else
            this.setParam("poster", "");
        if(this.apiCostType != null)
            this.setParam("costType", valueToString(this.apiCostType));
        else
            this.setParam("costType", "");
        if(this.apiMateNum != null)
            this.setParam("mateNum", valueToString(this.apiMateNum));
        else
            this.setParam("mateNum", "");
        if(this.apiMateType != null)
            this.setParam("mateType", valueToString(this.apiMateType));
        else
            this.setParam("mateType", "");
        if(this.apiTags != null)
            this.setParam("tags", valueToString(this.apiTags));
        else
            this.setParam("tags", "");
        if(this.apiIntroduce != null)
            this.setParam("introduce", valueToString(this.apiIntroduce));
        else
            this.setParam("introduce", "");
        if(this.apiDataType != null)
            this.setParam("dataType", valueToString(this.apiDataType));
        else
            this.setParam("dataType", "");
        // Returns the inherited params field itself, not a copy, so changes the caller makes to it
        // reach this object.
        return this.params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    /**
     * Names MateCreateResponse as the type the reply is parsed into. The narrowed Class return
     * type keeps it tied to this request.
     */
    @Override
    public Class<MateCreateResponse> getResponseClazz() {
        return MateCreateResponse.class;
    }

    /**
     * The URL is rebuilt on each call from ApiUrls.BASE_URL, so it follows whatever that field
     * holds at the time.
     */
    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/mate/create";
    }

    /**
     * Setters only store the value, with no checks. Passing null makes getParams send an empty
     * string for that key.
     */
    public void setApiAddress(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    public void setApiCostType(Integer apiCostType) {
        this.apiCostType = apiCostType;
    }

    public void setApiDataType(Integer apiDataType) {
        this.apiDataType = apiDataType;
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
