/*
 * Builds the request that uploads contacts. Callers set the device identifier, a mobiles string
 * and a contact-names string. getParams then passes them to setParam and returns the inherited
 * params map, while the remaining overrides give the endpoint URL, method code 1 and response
 * class.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class UsersContactsUploadParam extends AbstractParam {


    public UsersContactsUploadParam(String cancelAt) {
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
    //手机号
    private String apiMobiles;
    public void setApiMobiles(String apiMobiles) {
        this.apiMobiles = apiMobiles;
    }
    public String getApiMobiles() {
        return apiMobiles;
    }
    //联系人的昵称
    private String apiContactsNames;
    public void setApiContactsNames(String apiContactsNames) {
        this.apiContactsNames = apiContactsNames;
    }
    public String getApiContactsNames() {
        return apiContactsNames;
    }


    /**
     * Each of the three keys is always set, falling back to an empty string for a null field.
     * Calling this again re-sends the current field values.
     */
    @Override
    public Map<String, String> getParams() {
        if (apiImei != null)
            setParam("imei", valueToString(apiImei));
        else
            setParam("imei", "");
        if (apiMobiles != null)
            setParam("mobiles", valueToString(apiMobiles));
        else
            setParam("mobiles", "");
        if (apiContactsNames != null)
            setParam("contactsNames", valueToString(apiContactsNames));
        else
            setParam("contactsNames", "");

        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/users/contacts/upload";
    }

    @Override
    public Class<UsersContactsUploadResponse> getResponseClazz() {
        return UsersContactsUploadResponse.class;
    }

}
