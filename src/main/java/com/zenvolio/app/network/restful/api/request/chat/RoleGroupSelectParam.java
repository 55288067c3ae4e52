/*
 * Builds a request that selects one role group by role name and club, with the reply read as
 * RoleGroupSelectResponse. Both values reach the server only through the {roleName} and {cid}
 * placeholders in getRestUrl. getPathParams fills them on each call and the body params map stays
 * unchanged.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 按角色名和俱乐部选择角色分组
 */

public class RoleGroupSelectParam extends AbstractParam {
    private String apiCid;
    private String apiRoleName;

    public RoleGroupSelectParam(String url) {
        super(url);
    }

    public String getApiCid() {
        return apiCid;
    }

    public String getApiRoleName() {
        return apiRoleName;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Sets both keys every time and turns a null field into "". For example, roleName
        // "captain" with a null cid gives roleName valueToString("captain") and cid "".
        if(apiRoleName!=null){
            setPathParams("roleName",valueToString(apiRoleName));
        }else {
            setPathParams("roleName","");
        }
        if(apiCid!=null){
            setPathParams("cid",valueToString(apiCid));
        }else {
            setPathParams("cid","");
        }
        return pathParams;
    }

    @Override
    public Class<RoleGroupSelectResponse> getResponseClazz() {
        return RoleGroupSelectResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The two placeholders must match the keys set in getPathParams.
        return ApiUrls.chatBaseUrl+"/v1/role/group/select?&roleName={roleName}&cid={cid}";
    }

    public void setApiCid(String apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiRoleName(String apiRoleName) {
        this.apiRoleName = apiRoleName;
    }
}
