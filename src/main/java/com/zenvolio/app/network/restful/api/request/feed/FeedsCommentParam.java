/*
 * Describes the request that creates a comment on a feed entry. The caller fills in the feed id,
 * the comment text, the id of the user being replied to and a forward flag. getParams writes all
 * four into the inherited params map each time it runs and sends null fields as empty strings.
 * Nothing goes into the path parameters, which matches the fixed URL, and the server reply is
 * parsed as FeedsCommentResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:创建评论信息
 */
public class FeedsCommentParam extends AbstractParam {

    public FeedsCommentParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 1, the value shared by the requests here that send their arguments through
        // getParams rather than a URL template.
        return 1;
    }

    @Override
    public Class<FeedsCommentResponse> getResponseClazz() {
        return FeedsCommentResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/comment";
    }

    @Override
    public Map<String, String> getParams() {
        // All four keys are always written, so the map carries the same key set whether or not a
        // setter was called. For example, a comment built without setApiReplayUserId sends
        // replayUserId as an empty string.
        if (this.apiFeedId != null) {
            setParam("feedId", this.valueToString(this.apiFeedId));
        } else {
            setParam("feedId", "");
        }
        if (this.apiComment != null) {
            setParam("comment", this.valueToString(this.apiComment));
        } else {
            setParam("comment", "");
        }
        if (this.apiReplayUserId != null) {
            setParam("replayUserId", this.valueToString(this.apiReplayUserId));
        } else {
            setParam("replayUserId", "");
        }
        // isForward is an Integer passed to valueToString as it is, with no range check here, so
        // any value the caller sets is sent.
        if (this.apiIsForward != null) {
            setParam("isForward", this.valueToString(this.apiIsForward));
        } else {
            setParam("isForward", "");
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
    public void setApiComment(String comment) {
        this.apiComment = comment;
    }

    public String getApiComment() {
        return this.apiComment;
    }
    public void setApiReplayUserId(Long replayUserId) {
        this.apiReplayUserId = replayUserId;
    }

    public Long getApiReplayUserId() {
        return this.apiReplayUserId;
    }
    public void setApiIsForward(Integer isForward) {
        this.apiIsForward = isForward;
    }

    public Integer getApiIsForward() {
        return this.apiIsForward;
    }

    private Long apiFeedId;

    private String apiComment;

    private Long apiReplayUserId;

    private Integer apiIsForward;

}
