package com.zenvolio.app.config;

/**
 * Keys of values the app keeps in its preferences.
 */
public class CacheKeys {

    /**
     * The draft of the recommendation text written for one goods item.
     */
    public static String goodsRecommendKey(long goodsId) {
        return "goods_recommend_" + goodsId;
    }
}
