package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 */
public interface IWeiboHandler {

    /** Hears the Weibo app's answer to a share. */
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
