/*
 * Requests the remarks for one user id and role id through the activity's request queue. A
 * RemarksResponseListener stores the remarks on success, and MyResponseErrorListener handles
 * failures.
 */
package com.zenvolio.app.module.base.contacts.remark;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.profile.RemarksGetResponse;

public class RemarksRequester {

    public static void requestRemarks(long userId,long roleId,
                                      BaseActivity activity){
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.REMARKS_GET_URL);
        // The response is parsed into RemarksGetResponse, which RemarksResponseListener casts back
        // to.
        param.setResponseClazz(RemarksGetResponse.class);
        // The user id is sent as uid and the role id as rid.
        param.putParam("uid",userId);
        param.putParam("rid",roleId);

        // Both listeners receive the activity as their context.
        activity.sendRequest(new ApiRequest(
                param,new RemarksResponseListener(activity),
                new MyResponseErrorListener(activity)),false);
    }
}
