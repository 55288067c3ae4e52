package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 * The text of a share.
 */
public class TextObject {

    public String text;
}
