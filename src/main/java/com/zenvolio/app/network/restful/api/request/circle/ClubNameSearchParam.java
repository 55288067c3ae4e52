/*
 * Builds a club-name search whose inputs go into the URL rather than the body. getPathParams fills
 * the keys clubName, interestId, pageNo and pageSize, which match the brace placeholders in the
 * getRestUrl template. getParams returns the inherited params untouched. It is the only request in
 * this package whose getMethod returns 0, and its results are parsed as ClubNameSearchResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ClubNameSearchParam extends AbstractParam {
    private String apiClubName;
    private Long apiInterestId;
    private Integer apiPageNo;
    private Integer apiPageSize;

    public ClubNameSearchParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getPathParams(){
        if(apiClubName != null) {
            setPathParams("clubName",valueToString(apiClubName));
        }else {
           setPathParams("clubName","");
        }
        if(apiInterestId != null) {
            setPathParams("interestId",valueToString(apiInterestId));
        }else {
           setPathParams("interestId","");
        }
        if(apiPageNo != null) {
            setPathParams("pageNo",valueToString(apiPageNo));
        }else {
           setPathParams("pageNo","");
        }
        if(apiPageSize != null) {
            setPathParams("pageSize",valueToString(apiPageSize));
        }else {
           setPathParams("pageSize","");
        }
        return pathParams;

    }

    public String getApiClubName() {
        return apiClubName;
    }

    public Long getApiInterestId() {
        return apiInterestId;
    }

    public Integer getApiPageNo() {
        return apiPageNo;
    }

    public Integer getApiPageSize() {
        return apiPageSize;
    }

    @Override
    public String getRestUrl() {
        // Each name in braces must stay identical to a key set in getPathParams; otherwise that
        // placeholder has no matching entry in pathParams.
        return ApiUrls.baseUrl + "/v1/club_name/search?clubName={clubName}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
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
    public Class<ClubNameSearchResponse> getResponseClazz() {
        return ClubNameSearchResponse.class;
    }

    public void setApiClubName(String apiClubName) {
        this.apiClubName = apiClubName;
    }

    public void setApiInterestId(Long apiInterestId) {
        this.apiInterestId = apiInterestId;
    }

    public void setApiPageNo(Integer apiPageNo) {
        this.apiPageNo = apiPageNo;
    }

    public void setApiPageSize(Integer apiPageSize) {
        this.apiPageSize = apiPageSize;
    }
}
