/*
 * Requests the flash sale list from ApiUrls.PANIC_BUYING_URL and names PanicBuyingResponse as the
 * reply type.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class PanicBuyingParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return PanicBuyingResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.PANIC_BUYING_URL;
    }

    /**
     * Writes straight into the inherited params with any key the caller supplies, instead of the
     * fixed-key setters other requests use.
     */
    public  void putParam(String k,String v){
        params.put(k, v);
    }

}
