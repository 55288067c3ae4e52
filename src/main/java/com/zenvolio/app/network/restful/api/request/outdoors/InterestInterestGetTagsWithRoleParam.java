/*
 * Builds the tags call on BaseApiParam: setIid and setRid write straight into params, nothing here
 * adds an empty default for an unset id, and replies parse as
 * InterestInterestGetTagsWithRoleResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class InterestInterestGetTagsWithRoleParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return InterestInterestGetTagsWithRoleResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/interest/interest/get/tags/v2";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
