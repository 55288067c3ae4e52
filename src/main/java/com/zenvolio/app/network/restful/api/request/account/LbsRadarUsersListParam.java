/*
 * Builds the radar user list request. Callers set latitude and longitude through the setters.
 * getPathParams then copies them into the inherited path param map under the keys lng and lat,
 * which match the {lng} and {lat} placeholders in getRestUrl. The reply is read into
 * LbsRadarUsersListResponse, and headers and query params pass through unchanged.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 雷达用户
 * /v1/lbs/radar_users/list
 */
public class LbsRadarUsersListParam extends AbstractParam {


    /**
     * Boxed, so an unset coordinate stays null and getPathParams sends it as an empty string.
     */
    private Double apiLat;
    private Double apiLng;


    public LbsRadarUsersListParam(String apiVersion) {
        super(apiVersion);
    }

    //纬度
    public Double getApiLat() {
        return apiLat;
    }

    //经度
    public Double getApiLng() {
        return apiLng;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Method code 0; the registration and login params in this package return 1.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Each call writes both keys again from the current fields, so the setters must run before
        // it. A null coordinate becomes an empty string, so the key is never missing.
        if (apiLng != null) {
            setPathParams("lng", valueToString(apiLng));
        } else {
            setPathParams("lng", "");
        }
        if (apiLat != null) {
            setPathParams("lat", valueToString(apiLat));
        } else {
            setPathParams("lat", "");
        }
        return pathParams;
    }

    @Override
    public Class<LbsRadarUsersListResponse> getResponseClazz() {
        return LbsRadarUsersListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/lbs/radar_users/list?lng={lng}&lat={lat}&";
    }

    //纬度
    public void setApiLat(Double apiLat) {
        this.apiLat = apiLat;
    }

    //经度
    public void setApiLng(Double apiLng) {
        this.apiLng = apiLng;
    }

}
