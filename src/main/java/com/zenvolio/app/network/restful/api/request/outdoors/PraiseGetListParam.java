/*
 * Describes one call to the /api/praise/getList endpoint. Callers fill rid, iid, keyPoint and
 * pageNum through the setters, and getParams hands each to setParam under a fixed key. getRestUrl
 * gives the URL and getResponseClazz gives PraiseGetListResponse as the reply type. Any value left
 * null is sent to setParam as an empty string instead of being skipped.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.request.account.PraiseGetListResponse;

import java.util.Map;

/**
 * 获取用户点赞列表
 */
public class PraiseGetListParam extends AbstractParam {

    private Long apiIid;

    private String apiKeyPoint;

    private Integer apiPageNum;

    private Long apiRid;

    public PraiseGetListParam(String cancelAt) {
        super(cancelAt);
    }

    public Long getApiIid() {
        return apiIid;
    }

    public String getApiKeyPoint() {
        return apiKeyPoint;
    }

    public Integer getApiPageNum() {
        return apiPageNum;
    }

    public Long getApiRid() {
        return apiRid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Returns the same constant, 1, as MateUpdateAppParam.getMethod.
     */
    @Override
    public int getMethod() {
        return 1;
    }

    /**
     * Order is rid, iid, keyPoint, pageNum. With pageNum 2 and keyPoint unset, setParam receives
     * ("pageNum", valueToString(2)) and ("keyPoint", ""). The null check keeps valueToString from
     * ever seeing null.
     */
    @Override
    public Map<String, String> getParams() {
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
        if (apiPageNum != null) {
            setParam("pageNum", valueToString(apiPageNum));
        } else {
            setParam("pageNum", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    /**
     * The response class comes from the account package rather than this outdoors package.
     */
    @Override
    public Class<PraiseGetListResponse> getResponseClazz() {
        return PraiseGetListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/api/praise/getList";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiKeyPoint(String apiKeyPoint) {
        this.apiKeyPoint = apiKeyPoint;
    }

    public void setApiPageNum(Integer apiPageNum) {
        this.apiPageNum = apiPageNum;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
