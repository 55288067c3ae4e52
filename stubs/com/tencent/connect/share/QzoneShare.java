package com.tencent.connect.share;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no package registry serves;
 * a sign-in and share service is not rebuilt here.
 * The keys of a share to Qzone.
 */
public class QzoneShare {

    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    /** A link with a title, a summary and images. */
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    /** The image addresses, an ArrayList of String. */
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
