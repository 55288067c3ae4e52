/*
 * Carries every field of a simple activity, either to create it or to update an existing one, with
 * the choice fixed by the edit flag given to the constructor. The same flag picks the endpoint in
 * getRestUrl and decides in getParams whether the activity id is sent. So the object must be built
 * with edit true to update and false to add, and no setter can switch it later. All other fields
 * go out as form parameters, null ones as empty strings, and either reply is parsed as
 * MateCreateResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class SimpleActvityCreateParam extends AbstractParam {

    /**
     * 地址
     */
    private String apiAddress;
    /**
     * 活动费用
     */
    private float apiCost;
    /**
     * 数据类型
     */
    private Integer apiDataType;
    /**
     * 活动id
     */
    private Long apiId;
    /**
     * Sent as "iid". Unlike apiId, it is written whether or not the request is an edit.
     */
    private Long apiIid;
    /**
     * 活动介绍
     */
    private String apiIntroduce;
    /**
     * 纬度
     */
    private String apiLat;
    /**
     * 领队名
     */
    private String apiLeaderName;
    /**
     * 领队电话
     */
    private String apiLeaderPhone;
    /**
     * 经度
     */
    private String apiLng;
    /**
     * 海报
     */
    private String apiPoster;
    /**
     * 报名须知
     */
    private String apiRegistNotice;
    /**
     * 领队rid
     */
    private Long apiRid;
    /**
     * 开始时间
     */
    private Long apiStartTime;
    /**
     * 标签
     */
    private String apiTags;
    /**
     * 标题
     */
    private String apiTitle;
    /**
     * 是否为编辑活动，编辑时传id，添加时不传
     */
    private boolean edit;

  /**
   * The edit flag is stored once here and never changed afterwards, so one instance always targets
   * the same endpoint. To switch between add and update, build a new object.
   */
  public SimpleActvityCreateParam(String tag, boolean edit) {
    super(tag);
    this.edit = edit;
  }

    public String getApiAddress() {
        return apiAddress;
    }

    /**
     * Returns 0 for a new object, since apiCost is a primitive float and cannot be null.
     */
    public float getApiCost() {
        return apiCost;
    }

    public Integer getApiDataType() {
        return apiDataType;
    }

    public Long getApiId() {
        return apiId;
    }

    public Long getApiIid() {
        return apiIid;
    }

    public String getApiIntroduce() {
        return apiIntroduce;
    }

    public String getApiLat() {
        return apiLat;
    }

    public String getApiLeaderName() {
        return apiLeaderName;
    }

    public String getApiLeaderPhone() {
        return apiLeaderPhone;
    }

    public String getApiLng() {
        return apiLng;
    }

    public String getApiPoster() {
        return apiPoster;
    }

    public String getApiRegistNotice() {
        return apiRegistNotice;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public Long getApiStartTime() {
        return apiStartTime;
    }

    public String getApiTags() {
        return apiTags;
    }

    public String getApiTitle() {
        return apiTitle;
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
        // The id key is written only when edit is true and apiId is set. An add request never
        // carries an id, even if apiId was filled. An edit request with a null apiId leaves out
        // the key entirely, instead of sending an empty string as the other fields do.
        if (apiId != null && edit) {
            setParam("id", valueToString(apiId));
        }
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        // apiRid is sent under the key "leaderRid", not "rid" as in the other requests of this
        // package.
        if (apiRid != null) {
            setParam("leaderRid", valueToString(apiRid));
        } else {
            setParam("leaderRid", "");
        }
        if (apiLeaderName != null) {
            setParam("leaderName", valueToString(apiLeaderName));
        } else {
            setParam("leaderName", "");
        }

        // Cost has no null branch because the field is a float. An unset cost is sent as the
        // valueToString form of 0, so the server cannot tell it apart from a cost set to zero on
        // purpose.
        setParam("cost", valueToString(apiCost));

        if (apiLeaderPhone != null) {
            setParam("leaderPhone", valueToString(apiLeaderPhone));
        } else {
            setParam("leaderPhone", "");
        }
        if (apiTitle != null) {
            setParam("title", valueToString(apiTitle));
        } else {
            setParam("title", "");
        }
        if (apiAddress != null) {
            setParam("address", valueToString(apiAddress));
        } else {
            setParam("address", "");
        }
        // Longitude and latitude are kept and sent as strings, passed through with no parsing or
        // range check.
        if (apiLng != null) {
            setParam("lng", valueToString(apiLng));
        } else {
            setParam("lng", "");
        }
        if (apiLat != null) {
            setParam("lat", valueToString(apiLat));
        } else {
            setParam("lat", "");
        }
        // The start time is passed through unchanged as a Long, with no unit conversion here.
        if (apiStartTime != null) {
            setParam("startTime", valueToString(apiStartTime));
        } else {
            setParam("startTime", "");
        }
        if (apiPoster != null) {
            setParam("poster", valueToString(apiPoster));
        } else {
            setParam("poster", "");
        }
        if (apiTags != null) {
            setParam("tags", valueToString(apiTags));
        } else {
            setParam("tags", "");
        }
        if (apiIntroduce != null) {
            setParam("introduce", valueToString(apiIntroduce));
        } else {
            setParam("introduce", "");
        }
        if (apiDataType != null) {
            setParam("dataType", valueToString(apiDataType));
        } else {
            setParam("dataType", "");
        }
        if (apiRegistNotice != null) {
            setParam("registNotice", valueToString(apiRegistNotice));
        } else {
            setParam("registNotice", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<MateCreateResponse> getResponseClazz() {
        return MateCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        // With edit true the update path is used, otherwise add. For example, new
        // SimpleActvityCreateParam(tag, false) targets /v1/simpleAct/add under ApiUrls.outdoors
        // and never includes id.
        return edit ? ApiUrls.outdoors + "/v1/simpleAct/update" : ApiUrls.outdoors + "/v1/simpleAct/add";
    }

    public void setApiAddress(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    /**
     * Setting 0 here cannot be told apart from never calling this setter.
     */
    public void setApiCost(float apiCost) {
        this.apiCost = apiCost;
    }

    public void setApiDataType(Integer apiDataType) {
        this.apiDataType = apiDataType;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiIntroduce(String apiIntroduce) {
        this.apiIntroduce = apiIntroduce;
    }

    public void setApiLat(String apiLat) {
        this.apiLat = apiLat;
    }

    public void setApiLeaderName(String apiLeaderName) {
        this.apiLeaderName = apiLeaderName;
    }

    public void setApiLeaderPhone(String apiLeaderPhone) {
        this.apiLeaderPhone = apiLeaderPhone;
    }

    public void setApiLng(String apiLng) {
        this.apiLng = apiLng;
    }

    public void setApiPoster(String apiPoster) {
        this.apiPoster = apiPoster;
    }

    public void setApiRegistNotice(String apiRegistNotice) {
        this.apiRegistNotice = apiRegistNotice;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiStartTime(Long apiStartTime) {
        this.apiStartTime = apiStartTime;
    }

    public void setApiTags(String apiTags) {
        this.apiTags = apiTags;
    }

    public void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
    }
}
