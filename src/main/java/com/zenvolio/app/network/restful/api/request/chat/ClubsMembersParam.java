/*
 * Describes a request for the member list of a club, which the response class reads as
 * ClubsMembersResponse. Callers set any of five optional boxed fields, and getPathParams turns
 * them into path parameters. Each placeholder in the URL template from getRestUrl gets a matching
 * key. The params map is returned unchanged, because every value travels through the URL template.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 获取俱乐部成员列表
 */

public class ClubsMembersParam extends AbstractParam {
    private Long apiCid;        //俱乐部id
    private Integer apiClubRole;        //俱乐部角色
    private String apiRoleNickname;        //俱乐部内角色昵称
    /**
     * Sent as "number" and carries no comment, so its meaning rests on the server.
     */
    private Integer apiNumber;
    private Long apiQueryTimestamp;        //列表请求时间戳

    public ClubsMembersParam(String url) {
        super(url);
    }

    public Long getApiCid() {
        return apiCid;
    }

    public Integer getApiClubRole() {
        return apiClubRole;
    }

    public Integer getApiNumber() {
        return apiNumber;
    }

    public Long getApiQueryTimestamp() {
        return apiQueryTimestamp;
    }

    public String getApiRoleNickname() {
        return apiRoleNickname;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Returns 0, the same code the other query requests here use, while the create and destroy
        // requests return 1.
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Rebuilt on every call, so a setter called after an earlier build still takes effect. Each of
     * the five keys is always set, and a null field becomes an empty string, so no placeholder
     * lacks a value. For example, with cid 12 and the other fields null, cid gets
     * valueToString(12) and clubRole, roleNickname, number and queryTimestamp each get "".
     */
    @Override
    public Map<String, String> getPathParams() {
        if(apiCid!=null){
            setPathParams("cid",valueToString(apiCid));
        }else {
            setPathParams("cid","");
        }
        if(apiClubRole!=null){
            setPathParams("clubRole",valueToString(apiClubRole));
        }else {
            setPathParams("clubRole","");
        }
        if(apiRoleNickname!=null){
            setPathParams("roleNickname",valueToString(apiRoleNickname));
        }else {
            setPathParams("roleNickname","");
        }
        if(apiNumber!=null){
            setPathParams("number",valueToString(apiNumber));
        }else {
            setPathParams("number","");
        }
        if(apiQueryTimestamp!=null){
            setPathParams("queryTimestamp",valueToString(apiQueryTimestamp));
        }else {
            setPathParams("queryTimestamp","");
        }
        return pathParams;
    }

    @Override
    public Class<ClubsMembersResponse> getResponseClazz() {
        return ClubsMembersResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Each name in braces must match a key set in getPathParams exactly, so renaming one side
        // alone leaves that placeholder without a value.
        return ApiUrls.chatBaseUrl+"/v1/clubs/members?cid={cid}&clubRole={clubRole}&roleNickname={roleNickname}&number={number}&queryTimestamp={queryTimestamp}&";
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiClubRole(Integer apiClubRole) {
        this.apiClubRole = apiClubRole;
    }

    public void setApiNumber(Integer apiNumber) {
        this.apiNumber = apiNumber;
    }

    public void setApiQueryTimestamp(Long apiQueryTimestamp) {
        this.apiQueryTimestamp = apiQueryTimestamp;
    }

    public void setApiRoleNickname(String apiRoleNickname) {
        this.apiRoleNickname = apiRoleNickname;
    }
}
