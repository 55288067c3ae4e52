package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class RolesNicknameSearchParam extends AbstractParam {
    // 兴趣圈ID
    private Long apiInterestId;

    // 查找的昵称
    private String apiNickname;

    // 当前页码
    private Integer apiPageNo;

    // 每页记录条数
    private Integer apiPageSize;


    /**
     * 构造参数实体
     */
    public RolesNicknameSearchParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * 兴趣圈ID
     */
    public Long getApiInterestId() {
        return apiInterestId;
    }

    /**
     * 查找的昵称
     */
    public String getApiNickname() {
        return apiNickname;
    }

    /**
     * 当前页码
     */
    public Integer getApiPageNo() {
        return apiPageNo;
    }

    /**
     * 每页记录条数
     */
    public Integer getApiPageSize() {
        return apiPageSize;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 获取http请求方式
     */
    @Override
    public int getMethod() {
        // Returns 0, unlike the other params in this package, which return 1.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        // No params are set here; every search value goes through getPathParams instead.
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // 查找的昵称
        if (apiNickname != null) {
            // A null field gives an empty path value, so its placeholder still gets an entry; for
            // example, with nickname "ab" and nothing else set, interestId, pageNo and pageSize
            // each get an empty string.
            setPathParams("nickname", valueToString(apiNickname));
        } else {
            setPathParams("nickname", "");
        }

        // 兴趣圈ID
        if (apiInterestId != null) {
            setPathParams("interestId", valueToString(apiInterestId));
        } else {
            setPathParams("interestId", "");
        }

        // 当前页码
        if (apiPageNo != null) {
            // Paging values are passed on as given; nothing here checks that pageNo or pageSize is
            // positive.
            setPathParams("pageNo", valueToString(apiPageNo));
        } else {
            setPathParams("pageNo", "");
        }

        // 每页记录条数
        if (apiPageSize != null) {
            setPathParams("pageSize", valueToString(apiPageSize));
        } else {
            setPathParams("pageSize", "");
        }

        return pathParams;
    }

    /**
     * 获取结果类的Class对象
     */
    @Override
    public Class<RolesNicknameSearchResponse> getResponseClazz() {
        return RolesNicknameSearchResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Each {name} in this template needs a key of the same name in getPathParams; a key
        // renamed on one side only no longer matches its placeholder.
        return ApiUrls.BASE_URL +
                "/v1/roles_nickname/search?nickname={nickname}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
    }

    /**
     * 兴趣圈ID
     */
    public void setApiInterestId(Long apiInterestId) {
        this.apiInterestId = apiInterestId;
    }

    /**
     * 查找的昵称
     */
    public void setApiNickname(String apiNickname) {
        this.apiNickname = apiNickname;
    }

    /**
     * 当前页码
     */
    public void setApiPageNo(Integer apiPageNo) {
        this.apiPageNo = apiPageNo;
    }

    /**
     * 每页记录条数
     */
    public void setApiPageSize(Integer apiPageSize) {
        this.apiPageSize = apiPageSize;
    }
}
