/*
 * Builds the /v1/clubs/create request from nine optional inputs: name, image path, longitude,
 * latitude, location text, description, announcement, interest id and notice image. getParams
 * writes each one into the inherited params map under its own key, so callers set the fields first
 * and then hand the object on. The reply is parsed as ClubsCreateResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ClubsCreateParam extends AbstractParam {
    private String apiClubName;
    private String apiImgPath;
    /**
     * The coordinates are boxed Floats, so an unset position is sent as empty lng and lat values
     * rather than 0.0.
     */
    private Float apiLng;
    private Float apiLat;
    private String apiLoc;
    private String apiClubDesc;
    private String apiAnnouncement;
    private Long apiInterestId;
    private String apiNoticeImg;

    public ClubsCreateParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiClubName != null) {
            setParam("clubName",valueToString(apiClubName));
        }else {
           setParam("clubName","");
        }
        if(apiImgPath != null) {
            setParam("imgPath",valueToString(apiImgPath));
        }else {
           setParam("imgPath","");
        }
        // Longitude is written before latitude, under the short keys lng and lat. These differ
        // from the latitude and longitude keys used when a Club is read back from a reply.
        if(apiLng != null) {
            setParam("lng",valueToString(apiLng));
        }else {
           setParam("lng","");
        }
        if(apiLat != null) {
            setParam("lat",valueToString(apiLat));
        }else {
           setParam("lat","");
        }
        if(apiLoc != null) {
            setParam("loc",valueToString(apiLoc));
        }else {
           setParam("loc","");
        }
        if(apiClubDesc != null) {
            setParam("clubDesc",valueToString(apiClubDesc));
        }else {
           setParam("clubDesc","");
        }
        if(apiAnnouncement != null) {
            setParam("announcement",valueToString(apiAnnouncement));
        }else {
           setParam("announcement","");
        }
        // The interest id is sent with the request, but Club has no field for it, so it is not
        // read back from club replies.
        if(apiInterestId != null) {
            setParam("interestId",valueToString(apiInterestId));
        }else {
           setParam("interestId","");
        }
        if(apiNoticeImg != null) {
            setParam("noticeImg", valueToString(apiNoticeImg));
        }else {
           setParam("noticeImg","");
        }
        return params;

    }

    public String getApiAnnouncement() {
        return apiAnnouncement;
    }

    public String getApiClubDesc() {
        return apiClubDesc;
    }

    public String getApiClubName() {
        return apiClubName;
    }

    public String getApiImgPath() {
        return apiImgPath;
    }

    public Long getApiInterestId() {
        return apiInterestId;
    }

    public Float getApiLat() {
        return apiLat;
    }

    public Float getApiLng() {
        return apiLng;
    }

    public String getApiLoc() {
        return apiLoc;
    }

    public String getApiNoticeImg() {
        return apiNoticeImg;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubs/create";
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Returns method code 1, the same code used by the other body-parameter requests in this
        // package.
        return 1;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ClubsCreateResponse> getResponseClazz() {
        return ClubsCreateResponse.class;
    }

    public void setApiAnnouncement(String apiAnnouncement) {
        this.apiAnnouncement = apiAnnouncement;
    }

    public void setApiClubDesc(String apiClubDesc) {
        this.apiClubDesc = apiClubDesc;
    }

    public void setApiClubName(String apiClubName) {
        this.apiClubName = apiClubName;
    }

    public void setApiImgPath(String apiImgPath) {
        this.apiImgPath = apiImgPath;
    }

    public void setApiInterestId(Long apiInterestId) {
        this.apiInterestId = apiInterestId;
    }

    public void setApiLat(Float apiLat) {
        this.apiLat = apiLat;
    }

    public void setApiLng(Float apiLng) {
        this.apiLng = apiLng;
    }

    public void setApiLoc(String apiLoc) {
        this.apiLoc = apiLoc;
    }

    public void setApiNoticeImg(String apiNoticeImg) {
        this.apiNoticeImg = apiNoticeImg;
    }
}
