/*
 * Describes one request to the contacts-list endpoint: the caller sets the device identifier, and
 * the AbstractParam overrides supply the headers, parameters, URL, method code and response class.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class UsersContactsListParam extends AbstractParam {


    public UsersContactsListParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    //imei
    private String apiImei;
    public void setApiImei(String apiImei) {
        this.apiImei = apiImei;
    }
    public String getApiImei() {
        return apiImei;
    }



    @Override
    public Map<String, String> getParams() {
        // Sends imei as an empty string when it is unset, so the key is always present. The value
        // is read at call time, so setApiImei must come first.
        if (apiImei != null)
            setParam("imei", valueToString(apiImei));
        else
            setParam("imei", "");

        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/users/contacts/list";
    }

    @Override
    public Class<UsersContactsListResponse> getResponseClazz() {
        return UsersContactsListResponse.class;
    }

}
