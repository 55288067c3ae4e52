/*
 * Neither method keeps a count: each sends a profile data update broadcast so listeners can
 * reload, then records a named statistics event for the add or delete.
 */
package com.zenvolio.app.module.shopping.util;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocalBroadcasts;

/**
 * 订单管理
 */
public class OrderManager {

    public static void increaseWaitPayCount() {
        LocalBroadcasts.sendProfileDataUpdate();
        EventStats.trackEventValue("OrderUtils", "orderWaitPayCountAdd");
    }

    public static void decreaseWaitPayCount() {
        LocalBroadcasts.sendProfileDataUpdate();
        EventStats.trackEventValue("OrderUtils", "orderWaitPayCountDelete");
    }
}
