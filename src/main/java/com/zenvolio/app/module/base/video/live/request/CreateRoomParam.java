/*
 * Builds the form parameters for the /online/create endpoint under ApiUrls.BASE_URL. Each setter
 * stores one value through the inherited setParam, and getResponseClazz reports CreateRoomResponse
 * as the response class.
 */
package com.zenvolio.app.module.base.video.live.request;

import android.text.TextUtils;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class CreateRoomParam extends BaseApiParam {

    @Override
    protected String getRestUrl() {
        return ApiUrls.BASE_URL + "/online/create";
    }

    @Override
    public Class getResponseClazz() {
        return CreateRoomResponse.class;
    }

    /**
     * Numeric ids are sent as decimal strings, e.g. 42 becomes "42"; setRid below does the same.
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    /**
     * A null title is still sent, as an empty string, so the key is always present; setCover and
     * setRoomNo follow the same rule.
     */
    public void setTitle(String title) {
        if (title != null) {
            setParam("title", title);
        } else {
            setParam("title", "");
        }
    }

    /**
     * String.valueOf(double) gives Java's decimal form, e.g. 31.5 becomes "31.5"; setLongitude
     * works the same way.
     */
    public void setLatitude(double latitude) {
        setParam("latitude", String.valueOf(latitude));
    }

    public void setLongitude(double longitude) {
        setParam("longitude", String.valueOf(longitude));
    }

    /**
     * Unlike title, a null or empty area leaves the parameter unset instead of sending an empty
     * value.
     */
    public void setArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            setParam("area", area);
        }
    }

    /**
     * Stored under the key "vsize"; null or empty input is skipped, as in setArea.
     */
    public void setVideoSize(String videoSize) {
        if (!TextUtils.isEmpty(videoSize)) {
            setParam("vsize", videoSize);
        }
    }

    public void setCover(String cover) {
        if (cover != null) {
            setParam("cover", cover);
        } else {
            setParam("cover", "");
        }
    }

    public void setRoomNo(String roomNo) {
        if (roomNo != null) {
            setParam("roomNo", roomNo);
        } else {
            setParam("roomNo", "");
        }
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
