/*
 * Requests invite-friend data from /shop/distributor/invite/friend, with InvitationCodeGetResponse
 * as its reply type. Both ids arrive as strings, and a null one is stored as an empty string in
 * the inherited params.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class InvitationCodeGetParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return InvitationCodeGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/distributor/invite/friend";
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
}
