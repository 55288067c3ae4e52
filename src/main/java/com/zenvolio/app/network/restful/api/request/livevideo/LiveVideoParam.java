/*
 * Builds the online list request at VIDEO_API_BASE_URL plus "/online/list", read as
 * VideoListResponse. Its setters write straight into the inherited params map.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class LiveVideoParam extends BaseApiParam {


    @Override
    public Class getResponseClazz() {
        return VideoListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.VIDEO_API_BASE_URL+"/online/list";
    }



    public void setIid(String iid){
        // A null id is stored as a string of two spaces, so the iid key is set even then.
        if(iid==null){
            params.put("iid","  ");
        }else{
            params.put("iid",iid);
        }

    }

    public void setRid(long rid){
        params.put("rid",String.valueOf(rid));
    }


    public void setDuring(long during){
        params.put("during",String.valueOf(during));
    }


    /**
     * Converted with String.valueOf, so page 2 is sent as "2".
     */
    public void setPageNo(int pageNo) {
        params.put("pageNo",String.valueOf(pageNo));
    }
}
