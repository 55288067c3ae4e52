/*
 * Request for ApiUrls.APPLY_INFO_GET_URL that sets no parameters and names ApplyInfoGetResponse as
 * its reply type.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class ApplyInfoGetParam extends BaseApiParam {

    @Override
    protected String getRestUrl() {
        return ApiUrls.APPLY_INFO_GET_URL;
    }

    @Override
    public Class getResponseClazz() {
        return ApplyInfoGetResponse.class;
    }
}
