/*
 * Holds a list of Video entries, an is_follow flag and a success value for the online list reply.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.module.base.video.bean.Video;

import java.util.List;

/**
 * Unlike the other replies here, it does not extend AbstractResponse, so success is its own String
 * field.
 */
public class VideoListResponse {

    private String success;
    private List<Video> videos;

    private boolean is_follow;

    public String getSuccess() {
        return success;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
