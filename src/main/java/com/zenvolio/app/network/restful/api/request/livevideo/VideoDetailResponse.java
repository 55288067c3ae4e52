/*
 * Holds one Video and an is_follow flag for the enter reply, on top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class VideoDetailResponse extends AbstractResponse {

    private Video video;
    /**
     * A primitive, so it reads false when never set, while video stays null.
     */
    private boolean is_follow;

    public Video getVideo() {
        return video;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
