/*
 * Describes one request to the outdoors simpleAct delete endpoint. Callers set the activity id,
 * iid and rid through the setters. The networking layer then reads the URL, method, headers and
 * getParams map from this object. The reply is parsed as the plain ApiResponse, so no body fields
 * beyond the base response are read.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class SimpleActDeleteParam extends AbstractParam {
  private Long apiIid;
  private Long apiRid;
  /**
   * 活动id
   */
  private Long apiSimpleActId;

  public SimpleActDeleteParam(String tag) {
    super(tag);
  }

  public Long getApiIid() {
    return apiIid;
  }

  public Long getApiRid() {
    return apiRid;
  }

  public Long getApiSimpleActId() {
    return apiSimpleActId;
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
  public Map<String, String> getParams() {
    // A null field is still sent, as an empty string, so the server always receives all three
    // keys. For example, with only apiSimpleActId set to 42, simpleActId carries the valueToString
    // form of 42, and rid and iid are empty.
    if (apiSimpleActId != null) {
      setParam("simpleActId", valueToString(apiSimpleActId));
    } else {
      setParam("simpleActId", "");
    }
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
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<ApiResponse> getResponseClazz() {
    return ApiResponse.class;
  }

  @Override
  public String getRestUrl() {
    return ApiUrls.outdoors + "/v1/simpleAct/delete";
  }

  public void setApiIid(Long apiIid) {
    this.apiIid = apiIid;
  }

  public void setApiRid(Long apiRid) {
    this.apiRid = apiRid;
  }

  public void setApiSimpleActId(Long apiSimpleActId) {
    this.apiSimpleActId = apiSimpleActId;
  }
}
