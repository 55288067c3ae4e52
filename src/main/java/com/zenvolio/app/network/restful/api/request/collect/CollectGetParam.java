/*
 * Query for fetching collected items whose replies parse as CollectGetResponse. Unlike
 * CollectDelParam, each setter writes its value into the params map at once via String.valueOf,
 * e.g. setIid(42) stores iid="42".
 */
package com.zenvolio.app.network.restful.api.request.collect;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class CollectGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CollectGetResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/collect/get";
    }

    public void setApiBeforeThisTime(long beforeThisTime) {
        setParam("beforeThisTime", String.valueOf(beforeThisTime));
    }

    public void setContentType(int contentType) {
        setParam("contentType", String.valueOf(contentType));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }
}
