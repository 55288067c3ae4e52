/*
 * Requests a goods item's image list under baseUrl, with DownLoadImagesResponse as the response
 * class. iid, rid and goodsId are longs, each stored as decimal text through setParam.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * The image URLs of a goods item, to save them.
 */
public class DownLoadImagesParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return DownLoadImagesResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/goods/images/get";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    /**
     * goodsId selects the item; an id of 1001 is sent as "1001".
     */
    public void setGoodsId(long value) {
        setParam("goodsId", String.valueOf(value));
    }
}
