/*
 * Caches the per-interest cart goods count in preferences and announces changes. Each write stores
 * the count under a key built from the interest id, then sends a local broadcast so listeners can
 * refresh. It also answers role checks for an interest, using the current user role looked up from
 * the application.
 */
package com.zenvolio.app.module.shopping.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

/**
 * 购物车cache.
 */
public class CartNumberHelper {

    /**
     * 购物车数量的key.给PreferenceUtil使用.
     */
    private static String cartNumberKey(long interestId) {
        // For example, interest 42 maps to cart_goods_number_42, so counts for different interests
        // never share a key.
        return "cart_goods_number_" + interestId;
    }

    public static void sendCartNumberUpdate() {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // it.
        Intent intent = new Intent("action_shopping_cart_number_update");
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }

    public static void increaseCartNumber(long interestId){
        // A missing key reads as 0, so the first call for an interest stores 1.
        int goodsNumber = PreferenceUtil.getInt(
                CartNumberHelper.cartNumberKey(interestId), 0);
        PreferenceUtil.putInt(CartNumberHelper.cartNumberKey(interestId),
                goodsNumber + 1);
        CartNumberHelper.sendCartNumberUpdate();
    }

    public static boolean hasCartPermission(UserRole role) {
        // Cart access is decided by hasRoleFlag with argument 0 on the given role.
        return BaseUtils.hasRoleFlag(role, 0);
    }


    public static void clearCartNumber(long interestId){
        PreferenceUtil.putInt(cartNumberKey(interestId), 0);
        // Broadcasts after the reset so receivers read the new zero count.
        sendCartNumberUpdate();
    }

    public static int getCartNumber(long interestId) {
        return PreferenceUtil.getInt(cartNumberKey(interestId), 0);
    }

    public static boolean hasCartPermissionById(long interestId) {
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        return hasCartPermission(userRole);
    }

    /**
     * Whether the role is a seller (a store owner, 小店): sellers see commissions and may add goods
     * to their store.
     */
    public static boolean isStoreOwner(UserRole role) {
        // A null role counts as not a seller instead of throwing.
        return role != null && role.isSeller();
    }

    public static boolean isSeller(long interestId) {
        return isStoreOwner(AppApplication.getCurrentUserRole(interestId));
    }

    /**
     * Coupons are offered only where the interest's flag bit 8 is set.
     */
    public static boolean isCouponHidden(long interestId) {
        return !BaseUtils.isFlagSet(AppApplication.getCurrentUserRole(interestId).getInterest().getFlag(), 8);
    }
}
