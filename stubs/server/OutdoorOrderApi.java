/*
 * Part of the app's backend stand-in (see AppServer): the outdoor orders, which pay for sign-ups
 * (order type 3 official activity, 4 simple activity, 5 meet; the sign-ups' ids are the order's
 * keys) and hold the B&B bookings (types 1 and 2, which ShopApi prices and books). It wraps the
 * order and pay calls that ShopApi answers for the shop's own orders, so it is listed after it.
 * Paying goes through the pay SDK stand-ins, which answer unpaid; an order, and its sign-ups,
 * become paid only when the app reports a paid result or Alipay's notice tells of one (the Alipay
 * stand-in sends it only for a paid answer that a test set). An unpaid order lapses after 30
 * minutes.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class OutdoorOrderApi {

    /** How long an unpaid order stays open. */
    static final long OPEN = 30 * 60 * 1000L;
    /** Outdoor orders by id, in the JSON shape of the app's OutdoorOrder plus rid, iid and keys. */
    static final Map<Long, Map<String, Object>> orders = new ConcurrentSkipListMap<Long, Map<String, Object>>();

    private OutdoorOrderApi() {
    }

    public static void register() {
        AppServer.Handler shopConfirm = AppServer.routeOf("POST", "/v1/order/confirm");
        AppServer.Handler shopCreate = AppServer.routeOf("POST", "/v1/order/create");
        AppServer.Handler shopAlipay = AppServer.routeOf("POST", "/api/order.alipay.create");
        AppServer.Handler shopWechat = AppServer.routeOf("POST", "/api/order.wechat.create");
        route("POST", "/v1/order/confirm", call -> {
            long type = call.longParam("orderType", 0);
            if (type < 3 || type > 5) {
                return other(shopConfirm, call);
            }
            List<Map<String, Object>> joins = unpaidJoins(call, call.param("keys"));
            if (joins == null) {
                return fail("4", "not_found", "报名不存在");
            }
            Map<String, Object> item = OutdoorsApi.items.get(joins.get(0).get("activityId"));
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> join : joins) {
                rows.add(map("title", join.get("name"), "desc1", "报名人员", "image", "", "price", price(join)));
            }
            double total = total(joins);
            return ok("t", map("disp1", Collections.singletonList(map("title", item.get("title"),
                    "desc1", new SimpleDateFormat("M月d日 HH:mm").format(new Date(((Number) item.get("startTime")).longValue())),
                    "image", item.get("poster"), "price", total)), "disp2", rows, "coupons", new ArrayList<Object>(),
                    "carriage", 0.0, "totalPrice", total, "needPay", total, "remark", ""));
        });
        route("POST", "/v1/order/create", call -> {
            long type = call.longParam("orderType", 0);
            if (type < 3 || type > 5) {
                // Priced before the booking uses up the coupon that the price takes off.
                Object quote = shopConfirm == null ? null : shopConfirm.handle(call);
                Object created = other(shopCreate, call);
                if (quote != null && created instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) created).get("success"))) {
                    long id = ((Number) ((Map<?, ?>) created).get("orderId")).longValue();
                    keepBooking(call, id, quote);
                    if (orders.containsKey(id)) {
                        return payAnswer(orders.get(id), "orderId", id);
                    }
                }
                return created;
            }
            List<Map<String, Object>> joins = unpaidJoins(call, call.param("keys"));
            if (joins == null) {
                return fail("4", "not_found", "报名不存在");
            }
            Map<String, Object> item = OutdoorsApi.items.get(joins.get(0).get("activityId"));
            List<Object> lines = new ArrayList<Object>();
            for (Map<String, Object> join : joins) {
                lines.add(map("title", join.get("name"), "desc1", join.get("phone"), "desc2", "￥" + price(join)));
            }
            long id = CoreApi.ids.incrementAndGet();
            long now = System.currentTimeMillis();
            orders.put(id, map("id", id, "orderType", (int) type, "objId", item.get("id"), "status", 1,
                    "title", item.get("title"), "name", joins.get(0).get("name"), "phone", joins.get(0).get("phone"),
                    "tradeNo", "AO" + id, "payPrice", total(joins), "createTime", now, "payTime", 0L, "invalidTime", now + OPEN,
                    "payItemList", lines, "rid", call.longParam("rid", 0), "iid", call.longParam("iid", 0),
                    "keys", call.param("keys"), "remark", call.param("remark")));
            return payAnswer(orders.get(id), "orderId", id);
        });
        // status: 0 all, 1 the ones in force (paid), 2 waiting for payment, 3 cancelled or lapsed.
        route("POST", "/v1/order/list", call -> {
            long status = call.longParam("status", 0);
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> order : orders.values()) {
                int s = status(order);
                boolean wanted = status == 0 || status == 1 && s == 2 || status == 2 && s == 1 || status == 3 && s == 3;
                if (order.get("rid").equals(call.longParam("rid", 0)) && wanted) {
                    list.add(map("id", order.get("id"), "orderType", order.get("orderType"), "status", s,
                            "statusName", statusName(s), "title", order.get("title"), "desc1", "订单号：" + order.get("tradeNo"),
                            "desc2", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) order.get("createTime"))),
                            "orderTypeName", typeName((Integer) order.get("orderType")), "payPrice", order.get("payPrice"),
                            "userId", String.valueOf(order.get("rid"))));
                }
            }
            Collections.reverse(list);
            int size = (int) call.longParam("pageSize", 20);
            int from = (int) Math.max(0, (call.longParam("pageNumber", 1) - 1) * size);
            return ok("t", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        });
        route("POST", "/v1/order/detail", call -> {
            Map<String, Object> order = orders.get(call.longParam("orderId", 0));
            if (order == null || !order.get("rid").equals(call.longParam("rid", 0))) {
                return fail("4", "not_found", "订单不存在");
            }
            order.put("status", status(order));
            order.put("statusName", statusName(status(order)));
            return ok("t", order);
        });
        // 3 closes a waiting order, 2 marks it paid (the app reports its pay result).
        route("POST", "/v1/order/update/status", call -> {
            Map<String, Object> order = orders.get(call.longParam("orderId", 0));
            if (order == null || !order.get("rid").equals(call.longParam("rid", 0))) {
                return fail("4", "not_found", "订单不存在");
            }
            long to = call.longParam("status", 0);
            if (to == 2 && status(order) == 2) {
                // Alipay's notice told of the payment first.
                return ok();
            }
            if (status(order) != 1 || to != 2 && to != 3) {
                return fail("4", "status_error", "订单状态不允许此操作");
            }
            order.put("status", (int) to);
            if (to == 2) {
                order.put("payTime", System.currentTimeMillis());
                markPaid(String.valueOf(order.get("keys")));
            }
            return ok();
        });
        // Alipay's asynchronous notice of a paid trade (the pay stand-in sends it for a paid
        // answer, to the notify_url of the order string): the order of that trade number, and the
        // sign-ups it pays for, become paid.
        route("POST", "/api/order.alipay.notify", call -> {
            for (Map<String, Object> order : orders.values()) {
                if (order.get("tradeNo").equals(call.param("out_trade_no")) && status(order) == 1
                        && "TRADE_SUCCESS".equals(call.param("trade_status"))) {
                    order.put("status", 2);
                    order.put("payTime", System.currentTimeMillis());
                    markPaid(String.valueOf(order.get("keys")));
                }
            }
            return "success";
        });
        route("POST", "/api/order.alipay.create", call -> orders.containsKey(call.longParam("gid", 0))
                ? payAnswer(orders.get(call.longParam("gid", 0))) : other(shopAlipay, call));
        route("POST", "/api/order.wechat.create", call -> orders.containsKey(call.longParam("gid", 0))
                ? payAnswer(orders.get(call.longParam("gid", 0))) : other(shopWechat, call));
        // The fee screen of one activity pays its sign-ups (session: their ids) in one go.
        AppServer.Handler payJoins = call -> {
            List<Map<String, Object>> joins = unpaidJoins(call, call.param("session"));
            if (joins == null || !joins.get(0).get("activityId").equals(call.longParam("gid", 0))) {
                return fail("4", "not_found", "报名不存在");
            }
            return payAnswer(map("tradeNo", "AJ" + call.param("session").replace(',', '-'), "payPrice", total(joins),
                    "title", OutdoorsApi.items.get(call.longParam("gid", 0)).get("title")));
        };
        route("POST", "/api/order.alipay.pay", payJoins);
        route("POST", "/api/order.wechat.pay", payJoins);
        route("POST", "/v1/activity/paySuccess", call -> {
            if (unpaidJoins(call, call.param("joinIds")) == null) {
                return fail("4", "not_found", "报名不存在");
            }
            markPaid(call.param("joinIds"));
            return ok();
        });
        // The shop orders of a role that wait for payment, for the account page's badge.
        route("POST", "/shop/indent/num", call -> {
            int count = 0;
            for (Map<String, Object> order : ShopApi.orders.values()) {
                if (order.get("rid").equals(ShopApi.rid(call)) && (Integer) order.get("status") == 1) {
                    count++;
                }
            }
            return ok("ret", count);
        });
        // A B&B package (the shop's data) as its page shows it: how many are free on the check-in day.
        route("POST", "/v1/package/detail/get", call -> {
            com.google.gson.JsonObject pack = ShopApi.room("pack", call.longParam("packageId", 0));
            if (pack == null) {
                return fail("4", "not_found", "套餐不存在");
            }
            com.google.gson.JsonObject shown = ShopApi.urls(pack).getAsJsonObject();
            long day = call.longParam("checkIn", 0);
            shown.addProperty("num", ShopApi.free("pack", pack, day, day + 24 * 3600000L));
            shown.addProperty("saleCount", ShopApi.booked.getOrDefault("sold/pack/" + pack.get("id").getAsLong(), 0));
            shown.addProperty("iid", call.longParam("iid", 0));
            // Its words as the page reads them: one text block of an article.
            shown.addProperty("content", AppServer.gson.toJson(java.util.Collections.singletonList(
                    map("type", 2, "content", map("con", pack.get("content").getAsString())))));
            return ok("pack", shown);
        });
    }

    /** The answer of the route this one wraps, for what is not an outdoor order. */
    private static Object other(AppServer.Handler handler, AppServer.Call call) throws Exception {
        return handler == null ? fail("4", "not_found", "订单不存在") : handler.handle(call);
    }

    /** The order type that pays for sign-ups to an item of this kind. */
    static int orderType(Map<String, Object> item) {
        int kind = ((Number) item.get("activityType")).intValue();
        return kind == 2 ? 3 : kind == 4 ? 4 : 5;
    }

    /** The caller's unpaid sign-ups with these ids ("5,9"), all of one activity; null if any is not. */
    private static List<Map<String, Object>> unpaidJoins(AppServer.Call call, String keys) {
        List<Map<String, Object>> joins = new ArrayList<Map<String, Object>>();
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> join = OutdoorsApi.joins.get(Long.parseLong(key.trim()));
            if (join == null || !join.get("rid").equals(call.longParam("rid", 0)) || ((Number) join.get("payState")).intValue() != 0
                    || !joins.isEmpty() && !join.get("activityId").equals(joins.get(0).get("activityId"))) {
                return null;
            }
            joins.add(join);
        }
        return joins.isEmpty() ? null : joins;
    }

    private static void markPaid(String keys) {
        for (String key : keys.split(",")) {
            Map<String, Object> join = key.trim().isEmpty() ? null : OutdoorsApi.joins.get(Long.parseLong(key.trim()));
            if (join != null) {
                join.put("payState", 1);
            }
        }
    }

    private static double price(Map<String, Object> join) {
        return Double.parseDouble(String.valueOf(join.get("price")));
    }

    private static double total(List<Map<String, Object>> joins) {
        double total = 0;
        for (Map<String, Object> join : joins) {
            total += price(join);
        }
        return total;
    }

    /** A waiting order past its time reads as cancelled. */
    private static int status(Map<String, Object> order) {
        int status = (Integer) order.get("status");
        return status == 1 && System.currentTimeMillis() > (Long) order.get("invalidTime") ? 3 : status;
    }

    private static String statusName(int status) {
        return status == 1 ? "待支付" : status == 2 ? "已支付" : "已取消";
    }

    private static String typeName(int type) {
        return type == 3 || type == 4 ? "活动" : type == 5 ? "约伴" : "民宿";
    }

    /**
     * What the pay SDKs are handed for an order: Alipay's order string, which names where Alipay
     * sends its notice of the payment, and WeChat's prepay fields.
     */
    private static Map<String, Object> payAnswer(Map<String, Object> order, Object... more) {
        Map<String, Object> answer = ok("ret", "out_trade_no=" + order.get("tradeNo") + "&total_fee=" + order.get("payPrice")
                + "&subject=" + order.get("title") + "&notify_url=" + ShopApi.url("/api/order.alipay.notify"), "ret1", "wx-app", "retId", String.valueOf(order.get("tradeNo")),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(order.hashCode()));
        answer.putAll(map(more));
        return answer;
    }

    /** Keeps a B&B booking that ShopApi made as an outdoor order, priced by ShopApi's confirm answer. */
    @SuppressWarnings("unchecked")
    private static void keepBooking(AppServer.Call call, long id, Object confirmed) {
        Map<String, Object> quote = confirmed instanceof Map ? (Map<String, Object>) ((Map<?, ?>) confirmed).get("t") : null;
        if (quote == null) {
            return;
        }
        Map<String, Object> line = ((List<Map<String, Object>>) quote.get("disp1")).get(0);
        long now = System.currentTimeMillis();
        orders.put(id, map("id", id, "orderType", (int) call.longParam("orderType", 0), "objId", call.longParam("keys", 0),
                "status", 1, "title", line.get("title"), "name", call.param("name"), "phone", call.param("phone"),
                "tradeNo", "BO" + id, "payPrice", quote.get("needPay"), "createTime", now, "payTime", 0L,
                "invalidTime", now + OPEN, "payItemList", Collections.singletonList(map("title", line.get("title"),
                        "desc1", line.get("desc1"), "desc2", "￥" + quote.get("totalPrice"))),
                "rid", call.longParam("rid", 0), "iid", call.longParam("iid", 0), "keys", "", "remark", call.param("remark")));
    }
}
