package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class RolesInfoUpdateParam extends AbstractParam {
    //背景图
    private String apiBackgroundImgPath;

    //头像
    private String apiImgPath;

    //是否要清除签名
    private Boolean apiIsClearSignature;

    //昵称
    private String apiNickname;

    /**
     * Sent under the key rid; a boxed Long, so an unset value stays null and goes out as an empty
     * string rather than 0.
     */
    private Long apiRid;

    //角色是否公开
    private Boolean apiRolePublic;

    //性别
    private Integer apiSex;

    //签名
    private String apiSignature;

    /**
     * Sent under the key uid, the first key getParams writes; null is sent as an empty string.
     */
    private Long apiUid;


    /**
     * 构造参数实体
     */
    public RolesInfoUpdateParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * 背景图
     */
    public String getApiBackgroundImgPath() {
        return apiBackgroundImgPath;
    }

    /**
     * 头像
     */
    public String getApiImgPath() {
        return apiImgPath;
    }

    /**
     * 是否要清除签名
     */
    public Boolean getApiIsClearSignature() {
        return apiIsClearSignature;
    }

    /**
     * 昵称
     */
    public String getApiNickname() {
        return apiNickname;
    }

    public Long getApiRid() {
        return apiRid;
    }

    /**
     * 角色是否公开
     */
    public Boolean getApiRolePublic() {
        return apiRolePublic;
    }

    /**
     * 性别
     */
    public Integer getApiSex() {
        return apiSex;
    }

    /**
     * 签名
     */
    public String getApiSignature() {
        return apiSignature;
    }

    public Long getApiUid() {
        return apiUid;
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
        // Returns the constant 1, as RegisterV2SendCodeParam and RolesMobileInviteParam do.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Every key from uid to isClearSignature is written on each call, set or not; for example,
        // calling only setApiNickname("a") gives nickname "a" and eight keys holding empty
        // strings.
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

        //昵称
        if (apiNickname != null) {
            setParam("nickname", valueToString(apiNickname));
        } else {
            setParam("nickname", "");
        }

        //签名
        if (apiSignature != null) {
            setParam("signature", valueToString(apiSignature));
        } else {
            setParam("signature", "");
        }

        //头像
        if (apiImgPath != null) {
            setParam("imgPath", valueToString(apiImgPath));
        } else {
            setParam("imgPath", "");
        }

        //背景图
        if (apiBackgroundImgPath != null) {
            setParam("backgroundImgPath", valueToString(apiBackgroundImgPath));
        } else {
            setParam("backgroundImgPath", "");
        }

        //性别
        if (apiSex != null) {
            setParam("sex", valueToString(apiSex));
        } else {
            setParam("sex", "");
        }

        //角色是否公开
        if (apiRolePublic != null) {
            // Boolean fields go through valueToString, and a null Boolean is sent as an empty
            // string rather than as false, so an unset flag differs from an explicit false.
            setParam("rolePublic", valueToString(apiRolePublic));
        } else {
            setParam("rolePublic", "");
        }

        //是否要清除签名
        if (apiIsClearSignature != null) {
            setParam("isClearSignature", valueToString(apiIsClearSignature));
        } else {
            setParam("isClearSignature", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    /**
     * 获取结果类的Class对象
     */
    @Override
    public Class<ApiResponse> getResponseClazz() {
        // Only the generic ApiResponse is parsed, so no updated profile data is read back from
        // this request.
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        // A fixed path with no placeholders; getPathParams returns the inherited map untouched.
        return ApiUrls.BASE_URL + "/v1/roles/info/update";
    }

    /**
     * 背景图
     */
    public void setApiBackgroundImgPath(String apiBackgroundImgPath) {
        this.apiBackgroundImgPath = apiBackgroundImgPath;
    }

    /**
     * 头像
     */
    public void setApiImgPath(String apiImgPath) {
        this.apiImgPath = apiImgPath;
    }

    /**
     * 是否要清除签名
     */
    public void setApiIsClearSignature(Boolean apiIsClearSignature) {
        this.apiIsClearSignature = apiIsClearSignature;
    }

    /**
     * 昵称
     */
    public void setApiNickname(String apiNickname) {
        this.apiNickname = apiNickname;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    /**
     * 角色是否公开
     */
    public void setApiRolePublic(Boolean apiRolePublic) {
        this.apiRolePublic = apiRolePublic;
    }

    /**
     * 性别
     */
    public void setApiSex(Integer apiSex) {
        this.apiSex = apiSex;
    }

    /**
     * 签名
     */
    public void setApiSignature(String apiSignature) {
        this.apiSignature = apiSignature;
    }

    public void setApiUid(Long apiUid) {
        this.apiUid = apiUid;
    }
}
