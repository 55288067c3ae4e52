/*
 * Builds the request that adds a shipping address, and names AddressAddResponse as the type its
 * reply is read into. Callers fill it through the setters, each of which stores one string under a
 * fixed key with setParam before the request is sent to the /shop/address/add path under
 * ApiUrls.baseUrl.
 */
package com.zenvolio.app.network.restful.api.request.business.address;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址
 */
public class AddressAddParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return AddressAddResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/address/add";
    }

    /**
     * Packs the four address parts into one JSON object and sends it as a single "address" string.
     * With org.json, a null part is left out of the object rather than written as null.
     */
    public void setAddress(String province,String city,String county,String detail ){
        JSONObject object=new JSONObject();
        try {
            object.put("province",province);
            object.put("city",city);
            object.put("county",county);
            object.put("detail",detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setParam("address",object.toString() );
    }

    /**
     * Sends the flag as text, so true becomes "1" and false becomes "0".
     */
    public void setDefault(boolean isDefault){
        setParam("isDefault", isDefault ? "1" : "0");
    }

    public void setIid(long iid){
        setParam("iid",String.valueOf( iid));
    }

    public void setMobile(String mobile){
        setParam("mobile",mobile);
    }

    public void setName(String name){
        setParam("name",name);
    }

    public void setRid(long rid){
        setParam("rid",String.valueOf( rid));
    }
}
