package com.zenvolio.app.module.shopping.util;

import android.util.Base64;

import com.zenvolio.app.util.DesUtil;

import org.hashids.Hashids;

/**
 * Goods ids as links and pages carry them, and the keys the shop server checks.
 */
public class GoodsHelper {

    /**
     * Turns (goods id, role id) pairs into the short shared form and back.
     */
    private static final Hashids GOODS_IDS = new Hashids("finder-goods", 6);

    /**
     * The shared form of a goods id ("de_good_id"): the goods id joined with the id of the role
     * that shows or shares it.
     */
    public static String encodeGoodsId(long goodsId, long rid) {
        return GOODS_IDS.encode(goodsId, rid);
    }

    /**
     * The goods id inside a shared id made by encodeGoodsId. Throws IllegalArgumentException when
     * the text is no such id.
     */
    public static long parseGoodsId(String deGoodId) {
        long[] ids = deGoodId == null ? new long[0] : GOODS_IDS.decode(deGoodId);
        if (ids.length == 0) {
            throw new IllegalArgumentException("not a goods id: " + deGoodId);
        }
        return ids[0];
    }

    /**
     * text DES-encrypted with key, in the form of encodeForUrl.
     */
    public static String encrypt(String text, String key) {
        return encodeForUrl(DesUtil.encryptDes(text.getBytes(), key));
    }

    /**
     * data as URL-safe Base64, without padding or line breaks.
     */
    public static String encodeForUrl(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
