/*
 * Builds the nearby-users list query from coordinates, sex and paging values. getPathParams copies
 * lng, lat, sex, pageNo and pageSize into the pathParams map under the names of the five
 * placeholders in the getRestUrl template, so the setters must be called before it. The request
 * reports method code 0 and LbsNearbyUsersListResponse as the reply type.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 获取用户附近的用户
 * 
 */
public class LbsNearbyUsersListParam extends AbstractParam {

    public LbsNearbyUsersListParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * Coordinates are boxed Doubles, so an unset value becomes an empty string in the query rather
     * than 0.0.
     */
    private Double apiLat;

    private Double apiLng;

    private Integer apiPageNo;

    private Integer apiPageSize;

    private Integer apiSex;

    public Double getApiLat() {
        return apiLat;
    }

    public Double getApiLng() {
        return apiLng;
    }

    public Integer getApiPageNo() {
        return apiPageNo;
    }

    public Integer getApiPageSize() {
        return apiPageSize;
    }

    public Integer getApiSex() {
        return apiSex;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // lng is written before lat, matching the template, though only the map keys decide which
        // placeholder each value fills; if pageNo is unset, "pageNo" maps to "" while the rest
        // carry their values.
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
        if (apiSex != null) {
            setPathParams("sex", valueToString(apiSex));
        } else {
            setPathParams("sex", "");
        }
        if (apiPageNo != null) {
            setPathParams("pageNo", valueToString(apiPageNo));
        } else {
            setPathParams("pageNo", "");
        }
        if (apiPageSize != null) {
            setPathParams("pageSize", valueToString(apiPageSize));
        } else {
            setPathParams("pageSize", "");
        }
        return pathParams;
    }

    @Override
    public Class<LbsNearbyUsersListResponse> getResponseClazz() {
        return LbsNearbyUsersListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/lbs/nearby_users/list?lng={lng}&lat={lat}&sex={sex}&pageNo={pageNo}&pageSize={pageSize}&";
    }

    public void setApiLat(Double apiLat) {
        this.apiLat = apiLat;
    }

    public void setApiLng(Double apiLng) {
        this.apiLng = apiLng;
    }

    public void setApiPageNo(Integer apiPageNo) {
        this.apiPageNo = apiPageNo;
    }

    public void setApiPageSize(Integer apiPageSize) {
        this.apiPageSize = apiPageSize;
    }

    public void setApiSex(Integer apiSex) {
        this.apiSex = apiSex;
    }
}
