/*
 * Builds the request for one order's details from the /shop/indent/get path, naming
 * IndentDetailResponse as the type its reply maps to. Each setter stores one string field in the
 * inherited params, and a null argument is stored as an empty string, so the key is still put.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class IndentDetailParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return IndentDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/indent/get";
    }

    public void setId(String id) {
        if(id == null) {
            this.params.put("id", "");
            return;
        }
        this.params.put("id", id);
    }

    public void setIid(String iid) {
        if(iid == null) {
            this.params.put("iid", "");
            return;
        }
        this.params.put("iid", iid);
    }

    public void setRid(String rid) {
        if(rid == null) {
            this.params.put("rid", "");
            return;
        }
        this.params.put("rid", rid);
    }
}
