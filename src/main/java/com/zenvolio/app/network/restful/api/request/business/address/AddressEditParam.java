/*
 * Builds the request that updates an existing shipping address through the /shop/address/update
 * path. It takes the same fields as the add request plus the id of the address being changed, and
 * each setter stores one string with setParam.
 */
package com.zenvolio.app.network.restful.api.request.business.address;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改收货地址
 */
public class AddressEditParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        // Reuses the add request's response type, so both replies are read into the same
        // structure.
        return AddressAddResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/address/update";
    }

    /**
     * Packs the four address parts into one JSON string under "address", in the same layout as the
     * add request. A failed put is only printed, and the partial object is still sent.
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

    public void setDefault(boolean isDefault){
        // Sends true as "1" and false as "0".
        setParam("isDefault", isDefault ? "1" : "0");
    }

    /**
     * Picks the address to change; the long is sent as decimal text, so 42 becomes "42".
     */
    public void setId(long id){
        setParam("id",String.valueOf( id));
    }

    public void setIid(long iid){
        setParam("iid",String.valueOf( iid));
    }

    public void setMobile(String mobile){
        setParam("mobile",mobile);
    }

    public void setName(String name){
        setParam("name",name );
    }

    public void setRid(long rid){
        setParam("rid",String.valueOf( rid));
    }
}
