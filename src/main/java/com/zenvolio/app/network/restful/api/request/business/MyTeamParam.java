/*
 * Requests one page of the caller's team from /shop/distributor/myTeam/get, decoded into
 * MyTeamResponse. String ids become empty strings when null, while pageNumber and pageSize are
 * ints written as decimal text, for example setPageSize(20) stores "20". It has no queryRid, which
 * MyTeam1Param adds.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class MyTeamParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return MyTeamResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/distributor/myTeam/get";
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

    public void setPageNumber(int pageNumber) {
        this.params.put("pageNumber", String.valueOf(pageNumber));
    }

    public void setPageSize(int pageSize) {
        this.params.put("pageSize", String.valueOf(pageSize));
    }
}
