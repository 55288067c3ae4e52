/*
 * Builds a request for goods in one category at ApiUrls.SEARCH_GOODS_TYPE_URL, answered by
 * SearchGoodsTypeResponse, with the category, site and role ids as string parameters.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class SearchGoodsTypeParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return SearchGoodsTypeResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.SEARCH_GOODS_TYPE_URL;
    }

    /**
     * 搜索分类
     */
    public void setTypeId(String typeId) {
        // Stored as given under "typeId"; the caller supplies it already as text.
        setParam("typeId", typeId);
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
    public void setRid(String rid) {
        setParam("rid", rid);
    }


}
