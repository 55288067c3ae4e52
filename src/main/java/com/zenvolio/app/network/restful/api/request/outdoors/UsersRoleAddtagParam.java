/*
 * Describes a request that sends a tags string, with iid and rid, to the outdoors
 * users/role/addtag endpoint. The three setters fill the fields. getParams writes them under iid,
 * rid and tags, turning any null into an empty string. The reply is parsed as the plain
 * ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class UsersRoleAddtagParam extends AbstractParam {
  private Long apiIid;
  private Long apiRid;
  private String apiTags;

  public UsersRoleAddtagParam(String tag) {
    super(tag);
  }

  public Long getApiIid() {
    return apiIid;
  }

  public Long getApiRid() {
    return apiRid;
  }

  public String getApiTags() {
    return apiTags;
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
    if (apiIid != null) {
      setParam("iid", valueToString(apiIid));
    } else {
      setParam("iid", "");
    }
    if (apiRid != null) {
      setParam("rid", valueToString(apiRid));
    } else {
      setParam("rid", "");
    }
    // apiTags is a single string. getParams does no splitting or joining and passes it to
    // valueToString exactly as it was set.
    if (apiTags != null) {
      setParam("tags", valueToString(apiTags));
    } else {
      setParam("tags", "");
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
    return ApiUrls.outdoors + "/v1/users/role/addtag";
  }

  public void setApiIid(Long apiIid) {
    this.apiIid = apiIid;
  }

  public void setApiRid(Long apiRid) {
    this.apiRid = apiRid;
  }

  public void setApiTags(String apiTags) {
    this.apiTags = apiTags;
  }
}
