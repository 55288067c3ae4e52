/*
 * Adds a recommendation through /shop/recommend/add, read back as RecommendResponse. The rid and
 * iid setters store an empty string for null, goodsId is written as decimal text, and setContent
 * puts the content string exactly as given.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class RecommendParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return RecommendResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/recommend/add";
    }

    public void setRid(String rid) {
        if(rid == null) {
            this.params.put("rid", "");
            return;
        }
        this.params.put("rid", rid);
    }

    public void setIid(String iid) {
        if(iid == null) {
            this.params.put("iid", "");
            return;
        }
        this.params.put("iid", iid);
    }

    public void setGoodsId(long goodsId) {
        this.params.put("goodsId", String.valueOf(goodsId));
    }

    public void setContent(String content) {
        this.params.put("content", content);
    }

}
