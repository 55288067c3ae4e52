/*
 * Describes the request for the component comment-add endpoint. Callers fill nine nullable fields
 * through setters. getPathParams then copies each field into the path-parameter map under a fixed
 * key, using an empty string for null, and getRestUrl returns a template whose {placeholders} use
 * those same keys. The fields are read only when getPathParams runs, so every setter must be
 * called before it. The reply is typed as ComponentCommentAddResponse.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ComponentCommentAddParam extends AbstractParam{

    /**
     * Each field is a boxed type so that null can mean "not set"; getPathParams turns null into an
     * empty value.
     */
    private String apiComment;
    private String apiExt;
    private Long apiIid;
    private String apiKeyPoint;
    private Long apiReplyCommentId;
    private String apiReplyname;
    private Long apiReplyroleid;
    private Long apiRoleId;
    private String apiSubKeyPoint;

    public ComponentCommentAddParam(String path) {
        super(path);
    }

    public String getApiComment() {
        return this.apiComment;
    }

    public String getApiExt() {
        return this.apiExt;
    }

    public Long getApiIid() {
        return this.apiIid;
    }

    public String getApiKeyPoint() {
        return this.apiKeyPoint;
    }

    public Long getApiReplyCommentId() {
        return this.apiReplyCommentId;
    }

    public String getApiReplyname() {
        return this.apiReplyname;
    }

    public Long getApiReplyroleid() {
        return this.apiReplyroleid;
    }

    public Long getApiRoleId() {
        return this.apiRoleId;
    }

    public String getApiSubKeyPoint() {
        return this.apiSubKeyPoint;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public int getMethod() {
        // Returns the constant 0 as the method code, the same value that every component comment
        // param here returns.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Rebuilds all nine keys from the current fields on each call, so setter calls made later show
     * up on the next call. A null field still gets its key, with an empty string, so every
     * placeholder in getRestUrl has an entry. For example, if only setApiComment was called, eight
     * keys map to "" and only comment carries text.
     */
    @Override
    public Map<String, String> getPathParams() {
        if (this.apiIid != null) {
            // Numbers and strings alike pass through valueToString before being stored.
            setPathParams("iid", valueToString(this.apiIid));
        } else {
            setPathParams("iid", "");
        }
        if (this.apiKeyPoint != null) {
            setPathParams("keyPoint", valueToString(this.apiKeyPoint));
        } else {
            setPathParams("keyPoint", "");
        }
        if (this.apiSubKeyPoint != null) {
            setPathParams("subKeyPoint", valueToString(this.apiSubKeyPoint));
        } else {
            setPathParams("subKeyPoint", "");
        }
        if (this.apiRoleId != null) {
            setPathParams("roleId", valueToString(this.apiRoleId));
        } else {
            setPathParams("roleId", "");
        }
        if (this.apiReplyroleid != null) {
            setPathParams("replyroleid", valueToString(this.apiReplyroleid));
        } else {
            setPathParams("replyroleid", "");
        }
        if (this.apiReplyname != null) {
            setPathParams("replyname", valueToString(this.apiReplyname));
        } else {
            setPathParams("replyname", "");
        }
        if (this.apiComment != null) {
            setPathParams("comment", valueToString(this.apiComment));
        } else {
            setPathParams("comment", "");
        }
        if (this.apiExt != null) {
            setPathParams("ext", valueToString(this.apiExt));
        } else {
            setPathParams("ext", "");
        }
        if (this.apiReplyCommentId != null) {
            setPathParams("replyCommentId", valueToString(this.apiReplyCommentId));
        } else {
            setPathParams("replyCommentId", "");
        }
        return this.pathParams;
    }

    @Override
    public Class<ComponentCommentAddResponse> getResponseClazz() {
        return ComponentCommentAddResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Each {name} placeholder here matches a key written in getPathParams, so the two must be
        // renamed together.
        return ApiUrls.API_BASE_URL + "/v1/component/comment/add?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&roleId={roleId}&replyroleid={replyroleid}&replyname={replyname}&comment={comment}&ext={ext}&replyCommentId={replyCommentId}&";
    }

    public void setApiComment(String apiComment) {
        this.apiComment = apiComment;
    }

    public void setApiExt(String apiExt) {
        this.apiExt = apiExt;
    }

    /**
     * Stored as is; it reaches the request only when getPathParams runs.
     */
    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiKeyPoint(String apiKeyPoint) {
        this.apiKeyPoint = apiKeyPoint;
    }

    public void setApiReplyCommentId(Long apiReplyCommentId) {
        this.apiReplyCommentId = apiReplyCommentId;
    }

    public void setApiReplyname(String apiReplyname) {
        this.apiReplyname = apiReplyname;
    }

    public void setApiReplyroleid(Long apiReplyroleid) {
        this.apiReplyroleid = apiReplyroleid;
    }

    public void setApiRoleId(Long apiRoleId) {
        this.apiRoleId = apiRoleId;
    }

    public void setApiSubKeyPoint(String apiSubKeyPoint) {
        this.apiSubKeyPoint = apiSubKeyPoint;
    }
}
