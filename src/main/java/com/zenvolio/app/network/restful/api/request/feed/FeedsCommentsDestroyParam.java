/*
 * Describes the request that deletes a comment, identified by both its feed id and its comment id.
 * getParams writes both ids into the inherited params map at call time and turns a null id into an
 * empty string. The path parameters stay untouched because the URL has no template. The reply is
 * parsed as FeedsCommentsDestroyResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:删除评论
 */
public class FeedsCommentsDestroyParam extends AbstractParam {

    public FeedsCommentsDestroyParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 1, like the other requests in this package that carry their arguments in
        // getParams.
        return 1;
    }

    @Override
    public Class<FeedsCommentsDestroyResponse> getResponseClazz() {
        return FeedsCommentsDestroyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/comments/destroy";
    }

    @Override
    public Map<String, String> getParams() {
        // Both keys are always present. For example, if only setApiCommentId(42L) was called,
        // feedId is sent as "" and commentId as the text valueToString gives for 42.
        if (this.apiFeedId != null) {
            setParam("feedId", this.valueToString(this.apiFeedId));
        } else {
            setParam("feedId", "");
        }
        if (this.apiCommentId != null) {
            setParam("commentId", this.valueToString(this.apiCommentId));
        } else {
            setParam("commentId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public void setApiFeedId(Long feedId) {
        this.apiFeedId = feedId;
    }

    public Long getApiFeedId() {
        return this.apiFeedId;
    }
    public void setApiCommentId(Long commentId) {
        this.apiCommentId = commentId;
    }

    public Long getApiCommentId() {
        return this.apiCommentId;
    }

    private Long apiFeedId;

    private Long apiCommentId;

}
