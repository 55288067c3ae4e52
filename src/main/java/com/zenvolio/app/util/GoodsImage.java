package com.zenvolio.app.util;

import android.util.Base64;

/**
 * Encodes bytes as text for ids: URL-safe Base64 without padding or line breaks.
 */
public class GoodsImage {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
