/*
 * Builds the shop-user registration request. It uses the same nine fields, null handling and param
 * keys as RegisterV2CreateUserParam, but its own URL path and a RegisterV2CreateUserShopResponse
 * reply. Callers set the fields, then getParams copies all of them into the inherited param map
 * and returns it. Headers and path params pass through unchanged, and getMethod returns 1.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 创建店铺用户
 * /v1/registerV2/create_user/shop
 */
public class RegisterV2CreateUserShopParam extends AbstractParam {


    /**
     * Every field is null until its setter runs; getParams turns each null into an empty string,
     * so no key is ever dropped.
     */
    private String apiDeviceInfo;
    private String apiInviteCode;
    private String apiLoginName;
    private String apiPassword;
    private String apiRegistImei;
    private String apiSellerCode;
    /**
     * apiSource and apiType are boxed Integers, so leaving them unset sends an empty string rather
     * than 0.
     */
    private Integer apiSource;
    private Integer apiType;
    private String apiVerifyCode;


    /**
     * Only forwards the version string to AbstractParam.
     */
    public RegisterV2CreateUserShopParam(String apiVersion) {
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
        // Method code 1, as in RegisterV2CreateUserParam and RegisterV2LoginParam.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // All nine keys are rewritten on every call from the current field values, so fields set
        // after the call are not in the returned map until it is called again. For example, with
        // apiVerifyCode and apiLoginName set and the rest null, seven of the nine keys carry empty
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
        // Sent under lower-case password, matching the plain registration param but not the
        // passWord key of the login param.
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
        // The shop URL has no placeholders, so no path params are set.
        return pathParams;
    }

    @Override
    public Class<RegisterV2CreateUserShopResponse> getResponseClazz() {
        return RegisterV2CreateUserShopResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/registerV2/create_user/shop";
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
