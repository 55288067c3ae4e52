/*
 * Builds the /v1/clubs/notice/get request from a club id and a notice time, sent as the params cid
 * and noticeTime. The reply is read as ClubsNoticeGetResponse, whose announcement, notice_img and
 * notice_time keys match the Club fields of the same names.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ClubsNoticeGetParam extends AbstractParam {
    private Long apiCid;
    /**
     * A boxed Long, so it can be left unset, in which case it is sent as an empty noticeTime
     * value. The reply holds notice_time as a long of the same width.
     */
    private Long apiNoticeTime;

    public ClubsNoticeGetParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        if(apiNoticeTime != null) {
            setParam("noticeTime",valueToString(apiNoticeTime));
        }else {
           setParam("noticeTime","");
        }
        return params;

    }

    public Long getApiCid() {
        return apiCid;
    }

    public Long getApiNoticeTime() {
        return apiNoticeTime;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubs/notice/get";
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
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ClubsNoticeGetResponse> getResponseClazz() {
        return ClubsNoticeGetResponse.class;
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiNoticeTime(Long apiNoticeTime) {
        this.apiNoticeTime = apiNoticeTime;
    }
}
