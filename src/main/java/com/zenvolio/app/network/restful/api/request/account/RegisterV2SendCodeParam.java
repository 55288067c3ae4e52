package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class RegisterV2SendCodeParam extends AbstractParam {
    // 登录名
    private String apiLoginName;

    // 来源
    private Integer apiSource;


    /**
     * 构造参数实体
     */
    public RegisterV2SendCodeParam(String cancelAt) {
        // cancelAt is handed straight to AbstractParam, which decides its use.
        super(cancelAt);
    }

    /**
     * 登录名
     */
    public String getApiLoginName() {
        return apiLoginName;
    }

    /**
     * 来源
     */
    public Integer getApiSource() {
        return apiSource;
    }

    @Override
    public Map<String, String> getHeaders() {
        // No extra headers are added; the inherited map is returned as is.
        return headers;
    }

    /**
     * 获取http请求方式
     */
    @Override
    public int getMethod() {
        // Returns the constant 1, the same value RolesInfoUpdateParam and RolesMobileInviteParam
        // return, while RolesNicknameSearchParam returns 0.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // 登录名
        if (apiLoginName != null) {
            // A null field is still sent as an empty string, so both keys are always present; for
            // example, leaving source unset gives source with the value "".
            setParam("loginName", valueToString(apiLoginName));
        } else {
            setParam("loginName", "");
        }

        // 来源
        if (apiSource != null) {
            setParam("source", valueToString(apiSource));
        } else {
            setParam("source", "");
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
    public Class<RegisterV2SendCodeResponse> getResponseClazz() {
        return RegisterV2SendCodeResponse.class;
    }

    @Override
    public String getRestUrl() {
        // A fixed path appended to ApiUrls.BASE_URL with no placeholders, so getPathParams adds
        // nothing.
        return ApiUrls.BASE_URL + "/v1/registerV2/send_code";
    }

    /**
     * 登录名
     */
    public void setApiLoginName(String apiLoginName) {
        this.apiLoginName = apiLoginName;
    }

    /**
     * 来源
     */
    public void setApiSource(Integer apiSource) {
        this.apiSource = apiSource;
    }
}
