/*
 * Builds the name-and-password login request. Callers set four fields, then getParams copies each
 * into the inherited param map, sending an empty string for any null, and returns it. Headers and
 * path params pass through unchanged, getMethod returns 1, and the reply is read into
 * RegisterV2LoginResponse.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 账号密码登录
 * /v1/registerV2/login
 */
public class RegisterV2LoginParam extends AbstractParam {


    /**
     * Fields start null; unset ones still reach the server as empty strings.
     */
    private String apiDeviceInfo;
    private String apiLoginName;
    /**
     * Sent under the key passWord with a capital W, unlike the password key of the registration
     * params. Changing either spelling changes what the server receives.
     */
    private String apiPassWord;
    /**
     * Boxed so that unset sends an empty string instead of 0.
     */
    private Integer apiSource;


    public RegisterV2LoginParam(String apiVersion) {
        super(apiVersion);
    }

    //设备信息
    public String getApiDeviceInfo() {
        return apiDeviceInfo;
    }

    public String getApiLoginName() {
        return apiLoginName;
    }

    //密码
    public String getApiPassWord() {
        return apiPassWord;
    }

    //渠道号
    public Integer getApiSource() {
        return apiSource;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Method code 1, the same as the registration params.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Every call rewrites all four keys from the current fields, so the setters must run
        // first. For example, with only apiLoginName and apiPassWord set, deviceInfo and source go
        // out as empty strings.
        if (apiPassWord != null) {
            setParam("passWord", valueToString(apiPassWord));
        } else {
            setParam("passWord", "");
        }
        if (apiLoginName != null) {
            setParam("loginName", valueToString(apiLoginName));
        } else {
            setParam("loginName", "");
        }
        if (apiDeviceInfo != null) {
            setParam("deviceInfo", valueToString(apiDeviceInfo));
        } else {
            setParam("deviceInfo", "");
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
        // No path params; the login URL has no placeholders.
        return pathParams;
    }

    @Override
    public Class<RegisterV2LoginResponse> getResponseClazz() {
        return RegisterV2LoginResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/registerV2/login";
    }

    //设备信息
    public void setApiDeviceInfo(String apiDeviceInfo) {
        this.apiDeviceInfo = apiDeviceInfo;
    }

    public void setApiLoginName(String apiLoginName) {
        this.apiLoginName = apiLoginName;
    }

    //密码
    public void setApiPassWord(String apiPassWord) {
        this.apiPassWord = apiPassWord;
    }

    //渠道号
    public void setApiSource(Integer apiSource) {
        this.apiSource = apiSource;
    }

}
