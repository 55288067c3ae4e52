/*
 * Describes the paged request for a feed's comments. getPathParams places the feed id, page number
 * and page size into the placeholders of the URL template. The reply is parsed as
 * FeedsCommentsListResponse, which carries the comment list and a has_next flag.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:获取评论列表
 */
public class FeedsCommentsListParam extends AbstractParam {

    public FeedsCommentsListParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, as the other template-based requests in this package do.
        return 0;
    }

    @Override
    public Class<FeedsCommentsListResponse> getResponseClazz() {
        return FeedsCommentsListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/comments/list?feedId={feedId}&pageNo={pageNo}&pageSize={pageSize}&";
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        if (this.apiFeedId != null) {
            setPathParams("feedId", this.valueToString(this.apiFeedId));
        } else {
            setPathParams("feedId", "");
        }
        if (this.apiPageNo != null) {
            setPathParams("pageNo", this.valueToString(this.apiPageNo));
        } else {
            setPathParams("pageNo", "");
        }
        // pageSize is a primitive int, so 0 stands for unset. Never calling setPageSize, or
        // passing 0, sends pageSize as an empty string, while any other value, negative ones
        // included, is sent as given.
        if (this.pageSize != 0) {
            setPathParams("pageSize", this.valueToString(this.pageSize));
        } else {
            setPathParams("pageSize", "");
        }
        return pathParams;
    }

    public void setApiFeedId(Long feedId) {
        this.apiFeedId = feedId;
    }

    public Long getApiFeedId() {
        return this.apiFeedId;
    }
    public void setApiPageNo(Integer pageNo) {
        this.apiPageNo = pageNo;
    }

    public Integer getApiPageNo() {
        return this.apiPageNo;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private Long apiFeedId;

    private Integer apiPageNo;

    /**
     * Defaults to 0, which getPathParams treats as absent; unlike the other fields, it has no
     * getter.
     */
    private int pageSize;

}
