/*
 * Builds the request at VIDEO_API_BASE_URL plus "/online/enter", read as VideoDetailResponse. Each
 * string setter stores an empty string for null, so its key is always present.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class VideoDetailParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return VideoDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.VIDEO_API_BASE_URL+"/online/enter";
    }

    public void setIid(String iid){
        if(iid==null){
            params.put("iid","");
        }else{
            params.put("iid",iid);
        }

    }

    public void setRid(String rid){
        if(rid==null){
            params.put("rid","");
        }else{
            params.put("rid",rid);
        }

    }

    /**
     * The argument is named rid, but it is stored under "roomNo", not "rid".
     */
    public void setRoomNo(String rid){
        if(rid==null){
            params.put("roomNo","");
        }else{
            params.put("roomNo",rid);
        }

    }

    /**
     * The long is sent as decimal text, so 300 becomes "300".
     */
    public void setDuring(long during){
        params.put("during",String.valueOf(during));
    }
}
