/*
 * Same shape as InterestInterestGetTagsWithRoleParam: setIid and setRid write their decimal text
 * into params at once, but the URL uses the with/role path and replies parse as
 * InterestInterestGetTagsWithRoleProfileResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class InterestInterestGetTagsWithRoleProfileParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return InterestInterestGetTagsWithRoleProfileResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/interest/interest/get/tags/with/role/v2";
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
