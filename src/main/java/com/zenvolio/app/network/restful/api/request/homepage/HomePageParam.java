/*
 * Builds the home page layout request for ApiUrls.HOME_PAGE_URL, answered by HomePageResponse,
 * with site, role, type and district values as parameters.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class HomePageParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return HomePageResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.HOME_PAGE_URL;
    }

    /**
     * 第三方站点id
     */
    public void setIid(String iid) {
        setParam("iid", iid);
    }


    /**
     * 当前用户角色id
     */
    public void setRoleId(String rid) {
        // Named for roleId, but the value is written under the key "rid".
        setParam("rid", rid);
    }

    public void setType(String type) {
        setParam("type", type);
    }


    /**
     * 园区
     */
    public void setDistrictName(String type) {
        // The argument is called type, but it lands under "districtName", separate from the "type"
        // key that setType writes.
        setParam("districtName", type);
    }
}
