package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The image URLs of a goods item to save.
 */
public class DownLoadImagesResponse extends AbstractResponse {
    @SerializedName("ret")
    private List<String> ret;

    public List<String> getRet() {
        return ret;
    }
}
