/*
 * Builds the form parameters for the /online/update endpoint and expects a plain ApiResponse back.
 * UploadQueuedThread posts to the same path directly with OkHttp.
 */
package com.zenvolio.app.module.base.video.live.request;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class UpdateLiveParam extends BaseApiParam {

    @Override
    protected String getRestUrl() {
        return ApiUrls.BASE_URL + "/online/update";
    }

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * Unlike CreateRoomParam, a null roomNo or cover is passed straight to setParam with no
     * empty-string substitution.
     */
    public void setRoomNo(String roomNo) {
        setParam("roomNo", roomNo);
    }

    public void setCover(String cover) {
        setParam("cover", cover);
    }

    public void setStatus(int status) {
        setParam("status", String.valueOf(status));
    }
}
