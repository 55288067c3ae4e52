package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 */
public final class Utility {

    private Utility() {
    }

    /** A new unique id. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
