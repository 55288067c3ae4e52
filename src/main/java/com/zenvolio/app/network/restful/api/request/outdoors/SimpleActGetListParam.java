/*
 * Builds a paged, filterable list query against the outdoors simpleAct getList endpoint. Callers
 * fill the optional filters and paging fields through the setters. getParams then copies them into
 * the inherited params map under the server's key names. The reply is parsed as
 * ActivityGetGfActListResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class SimpleActGetListParam extends AbstractParam {
  /**
   * Sent under the key "iid". Like every field here it may be null, in which case it is sent as an
   * empty string.
   */
  private Long apiIid;
  /**
   * 模块ID
   */
  private Long apiModuleId;
  /**
   * 标签
   */
  private String apiMultiTag;
  /**
   * 页码
   */
  private Integer apiPageNum;
  /**
   * 页面大小
   */
  private Integer apiPageSize;
  /**
   * 查询条件
   */
  private String apiQueryKey;
  private Long apiRid;

  public SimpleActGetListParam(String tag) {
    super(tag);
  }

  public Long getApiIid() {
    return apiIid;
  }

  public Long getApiModuleId() {
    return apiModuleId;
  }

  public String getApiMultiTag() {
    return apiMultiTag;
  }

  public Integer getApiPageNum() {
    return apiPageNum;
  }

  public Integer getApiPageSize() {
    return apiPageSize;
  }

  public String getApiQueryKey() {
    return apiQueryKey;
  }

  public Long getApiRid() {
    return apiRid;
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
   * Rebuilds all seven entries from the current field values on every call, so a setter used
   * between calls changes what the next request sends. No entry is ever left out: a null field
   * becomes an empty string.
   */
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
    if (apiQueryKey != null) {
      setParam("queryKey", valueToString(apiQueryKey));
    } else {
      setParam("queryKey", "");
    }
    // Paging values are passed through as given, with no default or range check. A caller that
    // sets neither sends both pageSize and pageNum as empty strings.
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
    // apiMultiTag goes out under the key "tag". That is a query value, separate from the tag
    // string handed to the constructor.
    if (apiMultiTag != null) {
      setParam("tag", valueToString(apiMultiTag));
    } else {
      setParam("tag", "");
    }
    if (apiModuleId != null) {
      setParam("moduleId", valueToString(apiModuleId));
    } else {
      setParam("moduleId", "");
    }
    return params;
  }

  @Override
  public Map<String, String> getPathParams() {
    return pathParams;
  }

  @Override
  public Class<ActivityGetGfActListResponse> getResponseClazz() {
    return ActivityGetGfActListResponse.class;
  }

  @Override
  public String getRestUrl() {
    return ApiUrls.outdoors + "/v1/simpleAct/getList";
  }

  public void setApiIid(Long apiIid) {
    this.apiIid = apiIid;
  }

  public void setApiModuleId(Long apiModuleId) {
    this.apiModuleId = apiModuleId;
  }

  public void setApiMultiTag(String apiMultiTag) {
    this.apiMultiTag = apiMultiTag;
  }

  public void setApiPageNum(Integer apiPageNum) {
    this.apiPageNum = apiPageNum;
  }

  public void setApiPageSize(Integer apiPageSize) {
    this.apiPageSize = apiPageSize;
  }

  public void setApiQueryKey(String apiQueryKey) {
    this.apiQueryKey = apiQueryKey;
  }

  public void setApiRid(Long apiRid) {
    this.apiRid = apiRid;
  }
}
