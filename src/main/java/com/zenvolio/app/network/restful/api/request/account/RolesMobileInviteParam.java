package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class RolesMobileInviteParam extends AbstractParam {
    // 邀请权限
    private Integer apiInvitePower;

    // 邀请的手机号
    private String apiMobiles;


    /**
     * 构造参数实体
     */
    public RolesMobileInviteParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * 邀请权限
     */
    public Integer getApiInvitePower() {
        return apiInvitePower;
    }

    /**
     * 邀请的手机号
     */
    public String getApiMobiles() {
        return apiMobiles;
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
        // Same constant 1 that RolesInfoUpdateParam returns.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // 邀请的手机号
        if (apiMobiles != null) {
            // Null fields become empty strings, so both mobiles and invitePower are always present
            // in the params map.
            setParam("mobiles", valueToString(apiMobiles));
        } else {
            setParam("mobiles", "");
        }

        // 邀请权限
        if (apiInvitePower != null) {
            setParam("invitePower", valueToString(apiInvitePower));
        } else {
            setParam("invitePower", "");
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
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/roles/mobile_invite";
    }

    /**
     * 邀请权限
     */
    public void setApiInvitePower(Integer apiInvitePower) {
        this.apiInvitePower = apiInvitePower;
    }

    /**
     * 邀请的手机号
     */
    public void setApiMobiles(String apiMobiles) {
        this.apiMobiles = apiMobiles;
    }
}
