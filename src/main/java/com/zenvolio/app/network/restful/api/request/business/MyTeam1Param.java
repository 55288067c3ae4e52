/*
 * Requests one page of a team from /shop/distributor/myTeam1/get and shares MyTeamResponse with
 * MyTeamParam. Besides the caller's own rid and iid, setQueryRid sends a second rid under the
 * separate key "queryRid", so it does not overwrite rid. Paging values are stored as decimal text,
 * for example setPageNumber(1) puts "1".
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class MyTeam1Param extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return MyTeamResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/distributor/myTeam1/get";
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

    public void setQueryRid(long rid) {
        this.params.put("queryRid", String.valueOf(rid));
    }

    public void setPageNumber(int pageNumber) {
        this.params.put("pageNumber", String.valueOf(pageNumber));
    }

    public void setPageSize(int pageSize) {
        this.params.put("pageSize", String.valueOf(pageSize));
    }


}
