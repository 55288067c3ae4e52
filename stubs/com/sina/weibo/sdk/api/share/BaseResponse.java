package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 * The Weibo app's answer to a share; errCode 0 is success.
 */
public class BaseResponse {

    public int errCode;
}
