/*
 * Builds the comment request for one goods item of an order under baseUrl, naming only the common
 * ApiResponse as its response class. indentId and goodsId are longs, and type, isShow and isSync
 * are ints; all of these are stored as decimal text. iid, rid and the text fields are stored
 * exactly as given.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Comments an order's goods item: content, the goods' property, and whether it shows and goes to the feed.
 */
public class IndentCommentParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/indent/comment";
    }

    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }

    public void setIndentId(long value) {
        setParam("indentId", String.valueOf(value));
    }

    public void setGoodsId(long value) {
        setParam("goodsId", String.valueOf(value));
    }

    public void setContent(String value) {
        setParam("content", value);
    }

    public void setProperty(String value) {
        setParam("property", value);
    }

    public void setName(String value) {
        setParam("name", value);
    }

    public void setImgPath(String value) {
        setParam("imgPath", value);
    }

    public void setType(int value) {
        setParam("type", String.valueOf(value));
    }

    /**
     * isShow and isSync are plain ints with no check here, so 1 is sent as "1" and 0 as "0".
     */
    public void setIsShow(int value) {
        setParam("isShow", String.valueOf(value));
    }

    public void setIsSync(int value) {
        setParam("isSync", String.valueOf(value));
    }
}
