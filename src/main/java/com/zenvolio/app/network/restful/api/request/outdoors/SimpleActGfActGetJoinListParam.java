/*
 * Describes a paged request for the join list of one simple activity. Its URL comes from
 * ApiUrls.simpleActJoinListUrl, not from ApiUrls.outdoors plus a path as in the other requests of
 * this package. Callers set the activity id, the user uid, iid, rid and paging through the
 * setters. getParams turns these into form parameters, and the reply is parsed as
 * ActivityGfActGetJoinListResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class SimpleActGfActGetJoinListParam extends AbstractParam {
  private Long apiIid;
  /**
   * 页码
   */
  private Integer apiPageNum;
  /**
   * 页面大小
   */
  private Integer apiPageSize;
  private Long apiRid;
  /**
   * 活动id
   */
  private Long apiSimpleActId;
  /**
   * 用户uid
   */
  private Long apiUid;

  public SimpleActGfActGetJoinListParam(String tag) {
    super(tag);
  }

  public Long getApiIid() {
    return apiIid;
  }

  public Integer getApiPageNum() {
    return apiPageNum;
  }

  public Integer getApiPageSize() {
    return apiPageSize;
  }

  public Long getApiRid() {
    return apiRid;
  }

  public Long getApiSimpleActId() {
    return apiSimpleActId;
  }

  public Long getApiUid() {
    return apiUid;
  }

  @Override
  public Map<String, String> getHeaders() {
    return headers;
  }

  @Override
  public int getMethod() {
    return 1;
  }

  /**
   * Writes six keys on every call, each from its field, or as an empty string when the field is
   * null. For example, with apiSimpleActId 7, apiPageNum 1 and nothing else set, simpleActId and
   * pageNum carry the valueToString forms of 7 and 1, while uid, iid, rid and pageSize are empty.
   */
  @Override
  public Map<String, String> getParams() {
    if (apiSimpleActId != null) {
      setParam("simpleActId", valueToString(apiSimpleActId));
    } else {
      setParam("simpleActId", "");
    }
    if (apiIid != null) {
      setParam("iid", valueToString(apiIid));
    } else {
      setParam("iid", "");
    }
    if (apiUid != null) {
      setParam("uid", valueToString(apiUid));
    } else {
      setParam("uid", "");
    }
    if (apiRid != null) {
      setParam("rid", valueToString(apiRid));
    } else {
      setParam("rid", "");
    }
    if (apiPageSize != null) {
      setParam("pageSize", valueToString(apiPageSize));
    } else {
      setParam("pageSize", "");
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

  @Override
  public Class<ActivityGfActGetJoinListResponse> getResponseClazz() {
    return ActivityGfActGetJoinListResponse.class;
  }

  /**
   * The URL is read from a constant on each call, so changing that constant changes where this
   * request goes without touching this class.
   */
  @Override
  public String getRestUrl() {
    return ApiUrls.simpleActJoinListUrl;
  }

  public void setApiIid(Long apiIid) {
    this.apiIid = apiIid;
  }

  public void setApiPageNum(Integer apiPageNum) {
    this.apiPageNum = apiPageNum;
  }

  public void setApiPageSize(Integer apiPageSize) {
    this.apiPageSize = apiPageSize;
  }

  public void setApiRid(Long apiRid) {
    this.apiRid = apiRid;
  }

  public void setApiSimpleActId(Long apiSimpleActId) {
    this.apiSimpleActId = apiSimpleActId;
  }

  public void setApiUid(Long apiUid) {
    this.apiUid = apiUid;
  }
}
