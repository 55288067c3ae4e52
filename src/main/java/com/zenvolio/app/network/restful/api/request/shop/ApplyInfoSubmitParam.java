/*
 * Submits application details to ApiUrls.APPLY_INFO_SUBMIT_URL. Each setter passes its String
 * unchanged to setParam under the key of the same name.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class ApplyInfoSubmitParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        // Uses the shared ApiResponse type rather than a request-specific one, so the reply offers
        // no fields of its own.
        return ApiResponse.class;
    }


    @Override
    protected String getRestUrl() {
        return ApiUrls.APPLY_INFO_SUBMIT_URL;
    }

    public void setApplyInfo(String  applyInfo) {
        setParam("applyInfo",applyInfo);
    }

    public void setIid(String iid) {
        setParam("iid", iid);
    }
    public void setMobile(String mobile) {
        setParam("mobile", mobile);
    }
    public void setName(String name) {
        setParam("name", name);
    }
}
