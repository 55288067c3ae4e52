/*
 * Builds the order-list request for /shop/indents/get, with IndentListResponse as its reply type.
 * All five filters are passed as strings, so callers format values such as queryTime and num
 * themselves. Each setter swaps null for an empty string before storing the value in the inherited
 * params.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class IndentListParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return IndentListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/indents/get";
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

    /**
     * The text is sent as given, so a caller holding a numeric time must convert it first, for
     * example with String.valueOf(t).
     */
    public void setQueryTime(String queryTime) {
        if(queryTime == null) {
            this.params.put("queryTime", "");
            return;
        }
        this.params.put("queryTime", queryTime);
    }

    public void setStatus(String status) {
        if(status == null) {
            this.params.put("status", "");
            return;
        }
        this.params.put("status", status);
    }

    public void setNum(String num) {
        if(num == null) {
            this.params.put("num", "");
            return;
        }
        this.params.put("num", num);
    }

}
