/*
 * Builds the registration request. Callers fill the nine api fields through the setters, then
 * getParams copies every one into the inherited param map under the server's key names and returns
 * that map. Headers and path params pass through untouched, getMethod returns 1, and the reply is
 * read into RegisterV2CreateUserResponse. RegisterV2CreateUserShopParam repeats this class except
 * for its URL and response type.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 用户注册
 * /v1/registerV2/create_user
 */
public class RegisterV2CreateUserParam extends AbstractParam {


    /**
     * All fields start null; any left unset are still sent, as empty strings, by getParams.
     */
    private String apiDeviceInfo;
    private String apiInviteCode;
    private String apiLoginName;
    private String apiPassword;
    private String apiRegistImei;
    private String apiSellerCode;
    /**
     * The two Integer fields are boxed so that unset can be told apart from 0. When set, they go
     * through valueToString like the String fields.
     */
    private Integer apiSource;
    private Integer apiType;
    private String apiVerifyCode;


    /**
     * The version string goes straight to AbstractParam; nothing else is set up here.
     */
    public RegisterV2CreateUserParam(String apiVersion) {
        super(apiVersion);
    }

    //设备信息
    public String getApiDeviceInfo() {
        return apiDeviceInfo;
    }

    //邀请码
    public String getApiInviteCode() {
        return apiInviteCode;
    }

    public String getApiLoginName() {
        return apiLoginName;
    }

    //密码
    public String getApiPassword() {
        return apiPassword;
    }

    //注册IMEI
    public String getApiRegistImei() {
        return apiRegistImei;
    }

    public String getApiSellerCode() {
        return apiSellerCode;
    }

    //渠道号
    public Integer getApiSource() {
        return apiSource;
    }

    //注册用户类型
    public Integer getApiType() {
        return apiType;
    }

    //验证码
    public String getApiVerifyCode() {
        return apiVerifyCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Method code 1, shared with the other registration and login params; the radar list param
        // uses 0.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call writes all nine keys again from the current fields, so the setters must run
        // first. A null field becomes an empty string rather than a missing key. For example, with
        // only apiLoginName set, verifyCode, password and the other seven keys go out as empty
        // strings.
        if (apiVerifyCode != null) {
            setParam("verifyCode", valueToString(apiVerifyCode));
        } else {
            setParam("verifyCode", "");
        }
        if (apiLoginName != null) {
            setParam("loginName", valueToString(apiLoginName));
        } else {
            setParam("loginName", "");
        }
        // The key here is lower-case password, while RegisterV2LoginParam sends passWord, so the
        // spelling is per endpoint.
        if (apiPassword != null) {
            setParam("password", valueToString(apiPassword));
        } else {
            setParam("password", "");
        }
        if (apiRegistImei != null) {
            setParam("registImei", valueToString(apiRegistImei));
        } else {
            setParam("registImei", "");
        }
        if (apiInviteCode != null) {
            setParam("inviteCode", valueToString(apiInviteCode));
        } else {
            setParam("inviteCode", "");
        }
        if (apiDeviceInfo != null) {
            setParam("deviceInfo", valueToString(apiDeviceInfo));
        } else {
            setParam("deviceInfo", "");
        }
        if (apiType != null) {
            setParam("type", valueToString(apiType));
        } else {
            setParam("type", "");
        }
        if (apiSellerCode != null) {
            setParam("sellerCode", valueToString(apiSellerCode));
        } else {
            setParam("sellerCode", "");
        }
        if (apiSource != null) {
            setParam("source", valueToString(apiSource));
        } else {
            setParam("source", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // No path params are added; the URL has no placeholders to fill.
        return pathParams;
    }

    @Override
    public Class<RegisterV2CreateUserResponse> getResponseClazz() {
        return RegisterV2CreateUserResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/registerV2/create_user";
    }

    //设备信息
    public void setApiDeviceInfo(String apiDeviceInfo) {
        this.apiDeviceInfo = apiDeviceInfo;
    }

    //邀请码
    public void setApiInviteCode(String apiInviteCode) {
        this.apiInviteCode = apiInviteCode;
    }

    public void setApiLoginName(String apiLoginName) {
        this.apiLoginName = apiLoginName;
    }

    //密码
    public void setApiPassword(String apiPassword) {
        this.apiPassword = apiPassword;
    }

    //注册IMEI
    public void setApiRegistImei(String apiRegistImei) {
        this.apiRegistImei = apiRegistImei;
    }

    public void setApiSellerCode(String apiSellerCode) {
        this.apiSellerCode = apiSellerCode;
    }

    //渠道号
    public void setApiSource(Integer apiSource) {
        this.apiSource = apiSource;
    }

    //注册用户类型
    public void setApiType(Integer apiType) {
        this.apiType = apiType;
    }

    //验证码
    public void setApiVerifyCode(String apiVerifyCode) {
        this.apiVerifyCode = apiVerifyCode;
    }

}
