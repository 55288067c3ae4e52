package com.tencent.connect.share;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no package registry serves;
 * a sign-in and share service is not rebuilt here.
 * The keys of a share to a QQ chat.
 */
public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    /** A link with a title, a summary and an image. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
}
