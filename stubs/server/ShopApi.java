/*
 * Part of the app's backend stand-in (see AppServer): the shop (goods, cart, orders and their
 * payment, addresses, coupons, footprints, recommendations, the seller's store and account) and
 * the B&B bookings. State is kept in memory per role; what only the shop's operators make (goods,
 * categories, brands, group and panic buys, coupon codes, seller codes, team bonus rates, B&Bs and
 * their rooms) is read from shop.json beside this file. Paying goes through the pay SDK stand-ins,
 * which answer unpaid; an order becomes paid only when the app reports a paid result. A seller
 * earns from the paid orders of goods it shared and from its team (the sellers who opened their
 * stores with its invitation code, and theirs). The shop's notices (an order paid or shipped,
 * earnings, a coupon, a price cut) go to the user over the chat stand-in.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.hashids.Hashids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;
import static server.AppServer.route;

public final class ShopApi {

    private static final long HOUR = 3600000L;
    /** The shared form of goods ids, as the app's GoodsHelper makes it. */
    private static final Hashids GOODS_IDS = new Hashids("finder-goods", 6);

    static final AtomicLong ids = new AtomicLong(50000);
    static JsonObject data;
    /** Cart rows, addresses, orders, coupons, viewed goods and store goods of each role. */
    static final Map<Long, List<Map<String, Object>>> carts = new ConcurrentHashMap<Long, List<Map<String, Object>>>();
    static final Map<Long, List<Map<String, Object>>> addresses = new ConcurrentHashMap<Long, List<Map<String, Object>>>();
    static final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<Long, Map<String, Object>>();
    static final Map<Long, List<Map<String, Object>>> coupons = new ConcurrentHashMap<Long, List<Map<String, Object>>>();
    static final Map<Long, List<Long>> footprints = new ConcurrentHashMap<Long, List<Long>>();
    static final Map<Long, Set<Long>> stores = new ConcurrentHashMap<Long, Set<Long>>();
    /** Recommendations of goods, praised keys of each role, payout accounts of sellers. */
    static final List<Map<String, Object>> recommends = new CopyOnWriteArrayList<Map<String, Object>>();
    static final Map<Long, Map<String, Object>> payAccounts = new ConcurrentHashMap<Long, Map<String, Object>>();
    /** Rooms and packs booked per day: "room/4011/2018-05-01" style keys to counts. */
    static final Map<String, Integer> booked = new ConcurrentHashMap<String, Integer>();

    private ShopApi() {
    }

    public static void register() throws Exception {
        data = JsonParser.parseString(AppServer.data("shop.json")).getAsJsonObject();
        registerGoods();
        registerCart();
        registerOrders();
        registerAccount();
        registerSeller();
        registerBnb();
        registerNotices();
        serveImages(data);
        for (JsonElement e : data.getAsJsonArray("goods")) {
            serveImages(new com.google.gson.JsonPrimitive("/shop/img/goods" + e.getAsJsonObject().get("id").getAsLong() + ".png"));
            serveImages(new com.google.gson.JsonPrimitive("/shop/img/goods" + e.getAsJsonObject().get("id").getAsLong() + "_2.png"));
        }
        // The goods page shows the goods and counts as a view of it (a footprint).
        AppServer.Handler page = AppServer.routeOf("GET", "/app/page");
        route("GET", "/app/page", call -> {
            if ("goods".equals(call.param("pid"))) {
                Map<String, Object> goods = goods(decode(call.param("goodsId")));
                long rid = call.longParam("rid", 0);
                if (goods != null && rid > 0) {
                    List<Long> seen = list(footprints, rid);
                    seen.remove(goods.get("id"));
                    seen.add(0, (Long) goods.get("id"));
                }
            }
            return page.handle(call);
        });
    }

    // ---- goods ------------------------------------------------------------------------------

    private static void registerGoods() {
        route("POST", "/shop/goods/type/list", call -> {
            long typeId = call.longParam("typeId", 0);
            List<Object> types = new ArrayList<Object>();
            for (JsonElement e : data.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                if (type.get("parent").getAsLong() == typeId) {
                    long id = type.get("type_id").getAsLong();
                    List<Object> some = new ArrayList<Object>();
                    if (typeId != 0) {
                        for (Map<String, Object> g : allGoods(call)) {
                            if ((Long) g.get("type_id") == id && some.size() < 3) {
                                some.add(g);
                            }
                        }
                    }
                    types.add(map("type_id", id, "name", type.get("name").getAsString(), "goods", some));
                }
            }
            return ok("goods_type", types);
        });
        route("POST", "/shop/goods/list", call -> {
            long typeId = call.longParam("typeId", -1);
            long brandId = call.longParam("brandId", -1);
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : allGoods(call)) {
                if ((typeId <= 0 || g.get("type_id").equals(typeId) || parentOf((Long) g.get("type_id")) == typeId)
                        && (brandId <= 0 || g.get("brand_id").equals(brandId))) {
                    found.add(g);
                }
            }
            String brandImage = "";
            for (JsonElement e : data.getAsJsonArray("brands")) {
                if (e.getAsJsonObject().get("brand_id").getAsLong() == brandId) {
                    brandImage = url(e.getAsJsonObject().get("image").getAsString());
                }
            }
            List<Map<String, Object>> page = page(sorted(found, call), call);
            return ok("brand_image", brandImage, "goods_info", page, "size", page.size());
        });
        route("POST", "/shop/goods/search", call -> {
            String words = call.param("content").trim();
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> g : allGoods(call)) {
                if (!words.isEmpty() && ((String) g.get("name")).contains(words)) {
                    found.add(g);
                }
            }
            List<Map<String, Object>> page = page(sorted(found, call), call);
            return ok("goods_info", page, "size", page.size());
        });
        route("POST", "/shop/goods/hotKeys", call -> ok("ret", strings(data.getAsJsonArray("hotKeys"))));
        route("POST", "/shop/goods/images/get", call -> {
            Map<String, Object> g = goods(call.longParam("goodsId", 0));
            return g == null ? fail("4", "not_found", "商品不存在") : ok("ret", g.get("images"));
        });
        route("POST", "/shop/store/goods/add", call -> {
            if (!isSeller(rid(call))) {
                return fail("4", "not_seller", "您还没有开店");
            }
            listOf(stores, rid(call)).add(call.longParam("id", 0));
            return ok("ret", call.longParam("id", 0));
        });
        route("POST", "/shop/store/goods/delete", call -> {
            listOf(stores, rid(call)).remove(call.longParam("goodsId", 0));
            return ok("ret", call.longParam("goodsId", 0));
        });
        route("POST", "/shop/goods/groupBuying", call -> {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement e : data.getAsJsonArray("groupBuying")) {
                JsonObject d = e.getAsJsonObject();
                Map<String, Object> g = goods(d.get("goodsId").getAsLong());
                list.add(map("id", d.get("id").getAsLong(), "goodsId", g.get("id"), "goodsName", g.get("name"),
                        "goodsImage", g.get("image"), "goodsPrice", g.get("price"), "sellPrice", d.get("sellPrice").getAsDouble(),
                        "startTime", at(d.get("startHours")), "endTime", at(d.get("endHours")),
                        "buyRoleNum", buyers(d.get("id").getAsLong()).size(),
                        "isJoinGroup", buyers(d.get("id").getAsLong()).containsKey(rid(call)), "isSoldOut", false));
            }
            return ok("currentTime", System.currentTimeMillis(), "discount", list);
        });
        route("POST", "/shop/goods/panicBuying", call -> {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement e : data.getAsJsonArray("panicBuying")) {
                JsonObject d = e.getAsJsonObject();
                Map<String, Object> g = goods(d.get("goodsId").getAsLong());
                long start = at(d.get("startHours"));
                long end = at(d.get("endHours"));
                long now = System.currentTimeMillis();
                list.add(map("id", d.get("id").getAsLong(), "discountId", d.get("id").getAsLong(), "goodsId", g.get("id"),
                        "goodsName", g.get("name"), "goodsImage", g.get("image"), "goodsPrice", g.get("price"),
                        "sellPrice", d.get("sellPrice").getAsDouble(), "goodsNum", d.get("goodsNum").getAsInt(),
                        "saleCount", sum(buyers(d.get("id").getAsLong()).values()), "startTime", start, "endTime", end,
                        "status", now < start ? 3 : now < end ? 1 : 4));
            }
            return ok("currentTime", System.currentTimeMillis(), "secKillGoods", list);
        });
        route("POST", "/shop/recommend/add", call -> {
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                return fail("4", "empty", "输入的内容不能为空");
            }
            Map<String, Object> role = CoreApi.roles.get(rid(call));
            recommends.add(0, map("id", ids.incrementAndGet(), "goods_id", call.longParam("goodsId", 0), "content", content,
                    "rid", rid(call), "iid", call.longParam("iid", 0), "nickname", role == null ? "" : role.get("nickname"),
                    "img_path", role == null ? "" : role.get("img_path"), "sex", role == null ? 0 : role.get("sex"),
                    "createTime", System.currentTimeMillis()));
            return ok();
        });
        route("POST", "/shop/recommend/list", call -> {
            long goodsId = call.longParam("goodsId", 0);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : recommends) {
                if (goodsId <= 0 || r.get("goods_id").equals(goodsId)) {
                    Map<String, Object> shown = new LinkedHashMap<String, Object>(r);
                    Map<Long, Long> likers = CoreApi.likes("recommend_" + r.get("id"));
                    shown.put("cheerCount", likers.size());
                    shown.put("isPraise", likers.containsKey(rid(call)));
                    list.add(shown);
                }
            }
            Map<String, Object> g = goods(goodsId);
            return ok("images", g == null ? new ArrayList<Object>() : g.get("images"), "recommends", page(list, call));
        });
        // type "2" praises a recommendation, any other type a goods item.
        route("POST", "/shop/praise", call -> {
            String key = ("2".equals(call.param("type")) ? "recommend_" : "goods_") + call.param("key");
            Map<Long, Long> likers = CoreApi.likes(key);
            if (likers.remove(rid(call)) == null) {
                likers.put(rid(call), System.currentTimeMillis());
            }
            return ok();
        });
        route("POST", "/shop/praise/list", call -> {
            List<Object> list = new ArrayList<Object>();
            for (Map.Entry<Long, Long> e : CoreApi.likes("goods_" + call.param("key")).entrySet()) {
                Map<String, Object> role = CoreApi.roles.get(e.getKey());
                if (role != null) {
                    list.add(map("rid", e.getKey(), "nickname", role.get("nickname"), "img_path", role.get("img_path"),
                            "signature", role.get("signature"), "sex", role.get("sex"), "createTime", e.getValue()));
                }
            }
            return ok("praiseInfos", list);
        });
        // The store home: its sections are the operators' (shop.json); its goods come by the
        // column of the sort tab chosen, each with who liked it and its latest recommendation.
        route("POST", "/shop/homepage/get", call -> ok("page_show", urls(data.get("homepage"))));
        route("POST", "/shop/homepage/goods", call -> {
            List<Map<String, Object>> page = page(sorted(allGoods(call), call), call);
            for (Map<String, Object> g : page) {
                Map<Long, Long> likers = CoreApi.likes("goods_" + g.get("id"));
                List<Object> praises = new ArrayList<Object>();
                for (Long liker : new ArrayList<Long>(likers.keySet())) {
                    Map<String, Object> role = CoreApi.roles.get(liker);
                    if (role != null) {
                        praises.add(map("rid", liker, "nickname", role.get("nickname"), "img_path", role.get("img_path"),
                                "sex", role.get("sex"), "interest_id", role.get("interest_id")));
                    }
                }
                g.put("isPraise", likers.containsKey(rid(call)));
                g.put("praises", praises);
                for (Map<String, Object> r : recommends) {
                    if (r.get("goods_id").equals(g.get("id"))) {
                        g.put("recomm_text", r);
                        break;
                    }
                }
            }
            return ok("goods_info", page, "size", page.size());
        });
    }

    // ---- cart -------------------------------------------------------------------------------

    private static void registerCart() {
        // What the goods page sends when "加入购物车" is tapped there.
        route("POST", "/shop/cart/add", call -> {
            Map<String, Object> g = goods(decode(call.param("goodsId")));
            if (g == null) {
                return fail("4", "not_found", "商品不存在");
            }
            long num = Math.max(1, call.longParam("num", 1));
            for (Map<String, Object> row : list(carts, rid(call))) {
                if (row.get("goods_id").equals(g.get("id")) && row.get("property").equals(call.param("property"))) {
                    row.put("num", (int) Math.min((Integer) g.get("number"), (Integer) row.get("num") + num));
                    return ok("ret", row.get("id"));
                }
            }
            long id = ids.incrementAndGet();
            list(carts, rid(call)).add(0, map("id", id, "iid", call.longParam("iid", 0), "rid", rid(call), "goods_id", g.get("id"),
                    "property", call.param("property"), "num", (int) Math.min((Integer) g.get("number"), num), "cut_price", 0.0,
                    "create_time", System.currentTimeMillis(), "status", 1, "viewType", 0,
                    "deGoodsId", GOODS_IDS.encode((Long) g.get("id"), rid(call))));
            cartRow(rid(call), id).put("sharer", sharer(call.param("goodsId")));
            return ok("ret", id);
        });
        route("POST", "/shop/carts/get", call -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> row : list(carts, rid(call))) {
                Map<String, Object> g = goods((Long) row.get("goods_id"));
                Map<String, Object> shown = new LinkedHashMap<String, Object>(row);
                // The cart's goods carry their images as one text (a JSON array), as the app reads it.
                g.put("images", AppServer.gson.toJson(g.get("images")));
                shown.put("goods_info", g);
                // Goods taken off sale stay in the cart as invalid rows.
                shown.put("status", "1".equals(String.valueOf(g.get("status"))) ? 1 : 2);
                list.add(shown);
            }
            return ok("list", list);
        });
        // Too many for the stock: refused, with the stock in ret.
        route("POST", "/shop/cart/update", call -> {
            Map<String, Object> row = cartRow(rid(call), call.longParam("id", 0));
            if (row == null) {
                return fail("4", "not_found", "购物车中没有该商品");
            }
            int stock = (Integer) goods((Long) row.get("goods_id")).get("number");
            long num = call.longParam("num", 1);
            if (num < 1 || num > stock) {
                Map<String, Object> answer = fail("4", "understock", "库存不足");
                answer.put("ret", String.valueOf(stock));
                return answer;
            }
            row.put("num", (int) num);
            return ok("ret", String.valueOf(stock));
        });
        route("POST", "/shop/cart/delete", call -> {
            Set<Long> gone = idSet(call.param("id"));
            list(carts, rid(call)).removeIf(row -> gone.contains(row.get("id")));
            return ok();
        });
    }

    // ---- settle, orders, payment ------------------------------------------------------------

    private static void registerOrders() {
        route("POST", "/shop/order/settle", call -> {
            if ("4".equals(call.param("type"))) {
                // The balance of a group-buy order whose deposit is paid: payable once the group
                // buy is over (remainTime till then).
                Map<String, Object> order = orders.get(call.longParam("key", 0));
                if (order == null || !order.get("rid").equals(rid(call)) || order.get("balance") == null) {
                    return fail("4", "not_found", "订单不存在");
                }
                List<Object> lines = new ArrayList<Object>();
                for (Object o : (List<?>) order.get("property")) {
                    @SuppressWarnings("unchecked") Map<String, Object> line = (Map<String, Object>) o;
                    lines.add(map("goodsId", line.get("goodsId"), "name", line.get("goodsName"), "image", line.get("image"),
                            "num", line.get("num"), "property", line.get("property"), "sellPrice", line.get("price"), "type", 5));
                }
                long end = at(discount((Long) order.get("discountId")).get("endHours"));
                return ok("goods", lines, "coupons", new ArrayList<Object>(), "carriage", 0.0, "totlePrice", order.get("goodsTotalPrice"),
                        "payTotlePrice", order.get("balance"), "depositPrice", order.get("deposit"),
                        "remainTime", Math.max(0L, end - System.currentTimeMillis()), "buyRoleNum", buyers((Long) order.get("discountId")).size());
            }
            List<Map<String, Object>> items = items(call);
            if (items == null) {
                return fail("4", "not_found", "商品不存在");
            }
            if (items.isEmpty()) {
                return fail("4", "empty", "请选择要结算的商品");
            }
            double total = 0;
            List<Object> shown = new ArrayList<Object>();
            for (Map<String, Object> item : items) {
                total += (Double) item.get("sellPrice") * (Integer) item.get("num");
                shown.add(item);
            }
            List<Object> usable = new ArrayList<Object>();
            for (Map<String, Object> c : list(coupons, rid(call))) {
                if ((Integer) c.get("status") == 1) {
                    usable.add(c);
                }
            }
            Map<String, Object> address = null;
            for (Map<String, Object> a : list(addresses, rid(call))) {
                if (address == null || (Integer) a.get("isDefault") == 1) {
                    address = a;
                }
            }
            double carriage = data.get("carriage").getAsDouble();
            // A group buy with a deposit: the goods show as such (type 4) and the deposit is paid now.
            double deposit = deposit(call);
            if (deposit > 0) {
                for (Map<String, Object> item : items) {
                    item.put("type", 4);
                }
            }
            return ok("goods", shown, "coupons", usable, "carriage", carriage, "totlePrice", total,
                    "payTotlePrice", deposit > 0 ? deposit * (Integer) items.get(0).get("num") : total + carriage, "depositPrice", deposit,
                    "remainTime", 0L, "buyRoleNum", 0,
                    "address", address == null ? null : map("id", address.get("id"), "name", address.get("name"),
                            "mobile", address.get("mobile"), "address", address.get("address")));
        });
        route("POST", "/shop/indentV1/add", call -> {
            List<Map<String, Object>> items = items(call);
            if (items == null || items.isEmpty()) {
                return fail("4", "not_found", "商品不存在");
            }
            if (call.param("address").isEmpty() || "{}".equals(call.param("address"))) {
                return fail("4", "no_address", "请选择收货地址");
            }
            double total = 0;
            int count = 0;
            List<Object> property = new ArrayList<Object>();
            for (Map<String, Object> item : items) {
                total += (Double) item.get("sellPrice") * (Integer) item.get("num");
                count += (Integer) item.get("num");
                property.add(map("goodsId", item.get("goodsId"), "goodsName", item.get("name"), "image", item.get("image"),
                        "property", item.get("property"), "num", item.get("num"), "price", item.get("sellPrice"),
                        "realPrice", item.get("sellPrice"), "status", 0, "sharer", item.get("sharer")));
            }
            double discount = couponOff(call, total, true);
            if ("2".equals(call.param("type"))) {
                Set<Long> ordered = idSet(call.param("key"));
                list(carts, rid(call)).removeIf(row -> ordered.contains(row.get("id")));
            }
            long id = ids.incrementAndGet();
            double carriage = data.get("carriage").getAsDouble();
            double deposit = deposit(call) * count;
            orders.put(id, map("id", id, "iid", call.longParam("iid", 0), "rid", rid(call), "indent_uid", "SO" + id,
                    "status", 1, "type", (int) call.longParam("type", 1), "create_time", System.currentTimeMillis(),
                    "total_num", count, "goodsTotalPrice", total, "carriage", carriage, "total_price", total + carriage - discount,
                    "name", call.param("name"), "phone", call.param("phone"), "address", call.param("address"),
                    "remark", call.param("remark"), "property", property, "isEnd", true, "discountId", discountOf(call),
                    "discountDesc", discount > 0 ? Collections.singletonList(map("type", "1", "price", discount)) : new ArrayList<Object>()));
            if (deposit > 0) {
                // Only the deposit is paid now (type 4 in its discounts); the balance once the group buy is over.
                orders.get(id).putAll(map("total_price", deposit, "deposit", deposit, "balance", total - deposit, "isEnd", false,
                        "discountDesc", Collections.singletonList(map("type", "4", "price", deposit))));
            }
            return ok("ret", String.valueOf(id));
        });
        route("POST", "/api/order.alipay.create", call -> {
            Map<String, Object> order = orders.get(call.longParam("gid", 0));
            // Alipay's app payment expects an order string that is signed with the merchant's key.
            // This one carries only out_trade_no, total_fee and subject, with no sign.
            return order == null ? fail("4", "not_found", "订单不存在")
                    : ok("ret", "out_trade_no=" + order.get("id") + "&total_fee=" + order.get("total_price") + "&subject=SO" + order.get("id"));
        });
        route("POST", "/api/order.wechat.create", call -> {
            Map<String, Object> order = orders.get(call.longParam("gid", 0));
            // WeChat Pay's app payment takes a prepay id issued by WeChat's order call and a sign
            // computed over the payment fields with the merchant key. Here the prepay id is "wx"
            // plus the order id. The sign is the hex of the order map's hashCode, so it changes
            // whenever the order's fields change.
            return order == null ? fail("4", "not_found", "订单不存在")
                    : ok("ret", "wx" + order.get("id"), "ret1", "wx-app", "retId", String.valueOf(order.get("id")),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(order.hashCode()));
        });
        route("POST", "/shop/indents/get", call -> {
            long status = call.longParam("status", -1);
            long before = call.longParam("queryTime", 0);
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> order : orders.values()) {
                int s = (Integer) order.get("status");
                boolean wanted = status == -1 ? s != 5 : status == 2 ? s == 2 || s == 10 : status == 1 ? s == 1 || s == 12 : s == status;
                if (order.get("rid").equals(rid(call)) && wanted && (before <= 0 || (Long) order.get("create_time") < before)) {
                    mine.add(order);
                }
            }
            mine.sort(Comparator.comparing((Map<String, Object> o) -> (Long) o.get("create_time")).reversed());
            List<Map<String, Object>> page = mine.subList(0, (int) Math.min(mine.size(), call.longParam("num", 10)));
            return ok("list", page, "size", page.size());
        });
        route("POST", "/shop/indent/get", call -> {
            Map<String, Object> order = orders.get(call.longParam("id", 0));
            if (order != null && order.get("balance") != null) {
                order.put("isEnd", System.currentTimeMillis() >= at(discount((Long) order.get("discountId")).get("endHours")));
            }
            return order == null || !order.get("rid").equals(rid(call)) ? fail("4", "not_found", "订单不存在") : ok("indent", order);
        });
        // 4 received, 5 deleted, 6 cancelled, 10 paid; a status the order cannot reach is refused.
        route("POST", "/shop/indent/update", call -> {
            Map<String, Object> order = orders.get(call.longParam("id", 0));
            if (order == null || !order.get("rid").equals(rid(call))) {
                return fail("4", "not_found", "订单不存在");
            }
            int from = (Integer) order.get("status");
            int to = (int) call.longParam("status", 0);
            boolean allowed = to == 10 ? from == 1 || from == 12 : to == 6 ? from == 1 : to == 4 ? from == 3
                    : to == 5 && (from == 6 || from == 7 || from == 9 || from == 11 || from == 4);
            if (!allowed) {
                return fail("4", "status_error", "订单状态不允许此操作");
            }
            // A paid deposit leaves the balance due (12); paid, the balance settles the order.
            order.put("status", to == 10 && from == 1 && order.get("balance") != null ? 12 : to);
            if (to == 10) {
                order.put("payment_time", System.currentTimeMillis());
                paid(order);
            }
            return ok("ret", String.valueOf(to));
        });
        route("POST", "/shop/indent/comment", call -> {
            Map<String, Object> order = orders.get(call.longParam("indentId", 0));
            if (order == null || (Integer) order.get("status") != 4) {
                return fail("4", "status_error", "订单不能评价");
            }
            boolean allDone = true;
            for (Object o : (List<?>) order.get("property")) {
                @SuppressWarnings("unchecked") Map<String, Object> line = (Map<String, Object>) o;
                if (line.get("goodsId").equals(call.longParam("goodsId", 0))) {
                    line.put("status", 1);
                    // The review as the app sends it: {"text":...,"image":[its photos' URLs]}.
                    line.put("comment", call.param("content"));
                }
                allDone &= (Integer) line.get("status") == 1;
            }
            if (allDone) {
                order.put("status", 7);
            }
            return ok();
        });
        route("POST", "/shop/logistics/query", call -> {
            for (Map<String, Object> order : orders.values()) {
                if (call.param("transportNumber").equals(order.get("transport_number"))) {
                    long sent = (Long) order.get("send_goods_time");
                    List<Object> steps = new ArrayList<Object>();
                    steps.add(map("context", "快件已发出，" + order.get("transport_company") + " 运单号 " + order.get("transport_number"),
                            "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(sent))));
                    return ok("result", map("data", steps));
                }
            }
            return fail("4", "not_found", "暂无物流信息");
        });
        // What the shop's operator does when an order leaves the warehouse.
        route("POST", "/stub/shop/ship", call -> {
            Map<String, Object> order = orders.get(call.longParam("id", 0));
            if (order == null || ((Integer) order.get("status") != 10 && (Integer) order.get("status") != 2)) {
                return fail("4", "status_error", "订单未付款");
            }
            order.put("status", 3);
            order.put("transport_company", "顺丰速运");
            order.put("transport_number", "SF" + order.get("id"));
            order.put("send_goods_time", System.currentTimeMillis());
            notice((Long) order.get("rid"), 40010, (Long) order.get("id"), "订单已发货", "您的订单" + order.get("indent_uid") + "已由顺丰速运发出",
                    1, image(order), "number", order.get("indent_uid"), "transportCompany", order.get("transport_company"),
                    "transportNumber", order.get("transport_number"), "extra", order.get("indent_uid"));
            return ok();
        });
        route("POST", "/shop/customerService/get", call -> {
            return ok("customerServices", Collections.singletonList(urls(data.getAsJsonObject("customerService"))));
        });
    }

    // ---- addresses, coupons, footprints -----------------------------------------------------

    private static void registerAccount() {
        route("POST", "/shop/address/list", call -> ok("address", list(addresses, rid(call))));
        AppServer.Handler save = call -> {
            if (call.param("name").trim().length() < 2 || !call.param("mobile").matches("\\d{11}")
                    || call.param("address").isEmpty()) {
                return fail("4", "invalid", "收货地址填写不完整");
            }
            List<Map<String, Object>> mine = list(addresses, rid(call));
            Map<String, Object> address = null;
            if (call.path.endsWith("/update")) {
                address = byId(mine, call.longParam("id", 0));
                if (address == null) {
                    return fail("4", "not_found", "地址不存在");
                }
            } else {
                address = map("id", ids.incrementAndGet(), "rid", rid(call), "iid", call.longParam("iid", 0), "type", 0);
                mine.add(address);
            }
            boolean isDefault = "1".equals(call.param("isDefault")) || "true".equals(call.param("isDefault")) || mine.size() == 1;
            if (isDefault) {
                for (Map<String, Object> a : mine) {
                    a.put("isDefault", 0);
                }
            }
            address.put("name", call.param("name").trim());
            address.put("mobile", call.param("mobile"));
            address.put("address", call.param("address"));
            address.put("isDefault", isDefault ? 1 : 0);
            return ok("ret", String.valueOf(address.get("id")));
        };
        route("POST", "/shop/address/add", save);
        route("POST", "/shop/address/update", save);
        route("POST", "/shop/address/delete", call -> {
            boolean removed = list(addresses, rid(call)).removeIf(a -> a.get("id").equals(call.longParam("id", 0)));
            return removed ? ok() : fail("4", "not_found", "地址不存在");
        });
        route("POST", "/shop/coupon/list", call -> {
            long status = call.longParam("status", 1);
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : list(coupons, rid(call))) {
                if ((Integer) c.get("status") == 1 && (Long) c.get("endTime") < System.currentTimeMillis()) {
                    c.put("status", 2);
                }
                if ((Integer) c.get("status") == status) {
                    mine.add(c);
                }
            }
            return ok("coupon", page(mine, call));
        });
        route("POST", "/shop/coupon/exchange", call -> {
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("code").getAsString().equalsIgnoreCase(call.param("code").trim())) {
                    for (Map<String, Object> had : list(coupons, rid(call))) {
                        if (had.get("code").equals(c.get("code").getAsString())) {
                            return fail("4", "used", "该优惠券已兑换");
                        }
                    }
                    list(coupons, rid(call)).add(map("id", ids.incrementAndGet(), "code", c.get("code").getAsString(),
                            "name", c.get("name").getAsString(), "desc", c.get("desc").getAsString(), "image", "",
                            "type", c.get("type").getAsInt(), "status", 1, "minusPrice", c.get("minusPrice").getAsDouble(),
                            "endTime", System.currentTimeMillis() + c.get("days").getAsLong() * 24 * HOUR));
                    notice(rid(call), 40012, ids.get(), "优惠券到账", "您兑换的" + c.get("name").getAsString() + "已放入账户", 3, "");
                    return ok();
                }
            }
            return fail("4", "invalid_code", "优惠券码无效");
        });
        route("POST", "/shop/footprints/get", call -> {
            List<Map<String, Object>> seen = new ArrayList<Map<String, Object>>();
            for (long id : list(footprints, rid(call))) {
                Map<String, Object> g = new LinkedHashMap<String, Object>(goods(id));
                g.put("goodsId", GOODS_IDS.encode(id, rid(call)));
                // The app keeps a footprint's images as one string.
                @SuppressWarnings("unchecked") List<String> images = (List<String>) g.get("images");
                g.put("images", String.join(",", images));
                seen.add(g);
            }
            return ok("goods_info", page(seen, call));
        });
        route("POST", "/shop/footprints/clear", call -> {
            list(footprints, rid(call)).clear();
            return ok();
        });
    }

    // ---- the seller's store, account and team -----------------------------------------------

    private static void registerSeller() {
        route("POST", "/shop/distributor/apply", call -> {
            Map<String, Object> role = CoreApi.roles.get(call.longParam("rid", 0));
            if (role == null) {
                return fail("4", "not_found", "用户不存在");
            }
            // The operators' codes, or a seller's own invitation code, which joins that seller's team.
            long inviter = sellerOf(call.param("code").trim());
            if (!strings(data.getAsJsonArray("sellerCodes")).contains(call.param("code").trim()) && inviter == 0) {
                return fail("4", "invalid_code", "邀请码无效");
            }
            CoreApi.Account account = CoreApi.byUid.get(role.get("uid"));
            if (account == null || account.guest || !account.loginName.matches("\\d{11}")) {
                return fail("4", "not_mobile_cannot_be_seller", "请先绑定手机号码");
            }
            if (inviter != 0 && !isSeller(call.longParam("rid", 0))) {
                role.put("superRid1", inviter);
                role.put("superRid2", superRid(inviter, 1));
            }
            role.put("isSeller", true);
            // Role flag bit 0: a seller's shares carry its role id and a recommendation.
            role.put("flag", (Long) role.get("flag") | 1L);
            return ok();
        });
        route("POST", "/shop/distributor/apply/get", call -> ok("ret", strings(data.getAsJsonArray("applyQuestions"))));
        route("POST", "/shop/distributor/apply/submit", call -> call.param("mobile").matches("\\d{11}")
                ? ok() : fail("4", "invalid", "请输入正确手机号码"));
        route("POST", "/shop/distributor/get", call -> isSeller(rid(call)) ? ok("distributor", seller(rid(call)), "time", System.currentTimeMillis())
                : fail("4", "not_seller", "您还没有开店"));
        route("POST", "/shop/distributor/payAccount/get", call -> ok("distributor", seller(rid(call))));
        route("POST", "/shop/distributor/bind/payAccount", call -> {
            if (call.param("payAccount").trim().isEmpty() || call.param("payAccount").length() > 20
                    || !call.param("contactMobile").matches("\\d{11}")) {
                return fail("4", "invalid", "账户格式错误，请重新输入");
            }
            payAccounts.put(rid(call), map("payAccount", call.param("payAccount"), "accountType", (int) call.longParam("payType", 1),
                    "account", call.param("payAccount")));
            return ok();
        });
        route("POST", "/shop/distributor/unbind/payAccount", call -> payAccounts.remove(rid(call)) != null
                ? ok() : fail("4", "not_bound", "还没有绑定收款账户"));
        route("POST", "/shop/distributor/commissionBill/get", call -> ok("cBills", page(bills(rid(call), false), call)));
        route("POST", "/shop/distributor/bonusBill/get", call -> ok("bBills", page(bills(rid(call), true), call)));
        route("POST", "/shop/distributor/myTeam/get", call -> ok("distributor", seller(rid(call)), "distributors", page(team(rid(call)), call)));
        route("POST", "/shop/distributor/myTeam1/get", call -> ok("distributor", seller(call.longParam("queryRid", rid(call))),
                "distributors", page(team(call.longParam("queryRid", rid(call))), call)));
        route("POST", "/shop/distributor/invite/friend", call -> isSeller(rid(call))
                ? ok("ret", "S" + Long.toString(rid(call), 36).toUpperCase()) : fail("4", "not_seller", "您还没有开店"));
    }

    // ---- B&B --------------------------------------------------------------------------------

    private static void registerBnb() {
        route("POST", "/v1/bnb/getList", call -> {
            long min = call.longParam("minPrice", 0);
            long max = call.longParam("maxPrice", 0);
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (JsonElement e : data.getAsJsonArray("bnbs")) {
                JsonObject b = e.getAsJsonObject();
                double price = Double.MAX_VALUE;
                for (JsonElement r : b.getAsJsonArray("rooms")) {
                    price = Math.min(price, r.getAsJsonObject().get("basePrice").getAsDouble());
                }
                if ((min <= 0 || price >= min) && (max <= 0 || price <= max)) {
                    list.add(map("id", b.get("id").getAsLong(), "name", b.get("name").getAsString(), "desc", b.get("desc").getAsString(),
                            "image", url(b.get("image").getAsString()), "hostImg", url(b.get("hostImg").getAsString()), "price", price));
                }
            }
            return ok("banners", new ArrayList<Object>(), "bnbs", page(list, call));
        });
        route("POST", "/v1/bnb/get", call -> {
            JsonObject b = bnb(call.longParam("bnbId", 0));
            if (b == null) {
                return fail("4", "not_found", "民宿不存在");
            }
            JsonObject shown = urls(b).getAsJsonObject();
            shown.remove("rooms");
            shown.remove("packs");
            JsonObject service = data.getAsJsonObject("customerService");
            JsonObject customer = new JsonObject();
            customer.addProperty("id", service.get("rid").getAsLong());
            customer.addProperty("uid", service.get("uid").getAsLong());
            customer.addProperty("nickname", service.get("nickname").getAsString());
            customer.addProperty("img_path", url(service.get("img_path").getAsString()));
            JsonArray customers = new JsonArray();
            customers.add(customer);
            shown.add("customers", customers);
            return ok("bnb", shown);
        });
        route("POST", "/v1/room/getList", call -> {
            JsonObject b = bnb(call.longParam("bnbId", 0));
            List<Object> rooms = new ArrayList<Object>();
            if (b != null) {
                for (JsonElement e : b.getAsJsonArray("rooms")) {
                    JsonObject room = urls(e).getAsJsonObject();
                    room.addProperty("bnbId", b.get("id").getAsLong());
                    room.addProperty("num", free("room", room, call.longParam("checkIn", 0), call.longParam("checkOut", 0)));
                    rooms.add(room);
                }
            }
            return ok("rooms", page(rooms, call));
        });
        route("POST", "/v1/package/getList", call -> {
            JsonObject b = bnb(call.longParam("bnbId", 0));
            List<Object> packs = new ArrayList<Object>();
            if (b != null) {
                for (JsonElement e : b.getAsJsonArray("packs")) {
                    JsonObject pack = urls(e).getAsJsonObject();
                    long day = call.longParam("checkIn", 0);
                    pack.addProperty("num", free("pack", pack, day, day + 24 * HOUR));
                    pack.addProperty("saleCount", booked.getOrDefault("sold/pack/" + pack.get("id").getAsLong(), 0));
                    packs.add(pack);
                }
            }
            return ok("packs", page(packs, call));
        });
        route("POST", "/v1/room/num/list", call -> {
            JsonObject room = room("room", call.longParam("roomId", 0));
            List<Object> dates = new ArrayList<Object>();
            for (long day = dayOf(call.longParam("startDate", 0)); room != null && day < call.longParam("endDate", 0); day += 24 * HOUR) {
                dates.add(map("date", day, "price", (int) room.get("basePrice").getAsDouble(), "isSpecial", false,
                        "rem", free("room", room, day, day + 24 * HOUR)));
            }
            return ok("dates", dates);
        });
        AppServer.Handler otherConfirm = AppServer.routeOf("POST", "/v1/order/confirm");
        AppServer.Handler otherCreate = AppServer.routeOf("POST", "/v1/order/create");
        route("POST", "/v1/order/confirm", call -> {
            long type = call.longParam("orderType", 0);
            if (type != 1 && type != 2) {
                return otherConfirm == null ? fail("4", "unknown_type", "不支持的订单") : otherConfirm.handle(call);
            }
            JsonObject item = room(type == 1 ? "room" : "pack", call.longParam("keys", 0));
            if (item == null) {
                return fail("4", "not_found", "房间不存在");
            }
            JsonObject property = JsonParser.parseString(call.param("property").isEmpty() ? "{}" : call.param("property")).getAsJsonObject();
            long in = property.has("checkInDate") ? property.get("checkInDate").getAsLong() : 0;
            long nights = type == 1 && property.has("checkOutDate") ? Math.max(1, (dayOf(property.get("checkOutDate").getAsLong()) - dayOf(in)) / (24 * HOUR)) : 1;
            double total = item.get("basePrice").getAsDouble() * nights * Math.max(1, call.longParam("num", 1));
            List<Object> usable = new ArrayList<Object>();
            for (Map<String, Object> c : list(coupons, rid(call))) {
                if ((Integer) c.get("status") == 1) {
                    usable.add(c);
                }
            }
            String date = new java.text.SimpleDateFormat("M月d日").format(new java.util.Date(in));
            return ok("t", map("disp1", Collections.singletonList(map("title", date + (type == 1 ? " 入住 " + nights + "晚" : ""),
                    "desc1", date, "image", url(item.get("image").getAsString()), "price", item.get("basePrice").getAsDouble())),
                    "disp2", new ArrayList<Object>(), "coupons", usable, "carriage", 0.0, "totalPrice", total,
                    "needPay", total - couponOff(call, total, false), "remark", ""));
        });
        route("POST", "/v1/order/create", call -> {
            long type = call.longParam("orderType", 0);
            if (type != 1 && type != 2) {
                return otherCreate == null ? fail("4", "unknown_type", "不支持的订单") : otherCreate.handle(call);
            }
            JsonObject item = room(type == 1 ? "room" : "pack", call.longParam("keys", 0));
            JsonObject property = JsonParser.parseString(call.param("property").isEmpty() ? "{}" : call.param("property")).getAsJsonObject();
            long in = property.has("checkInDate") ? property.get("checkInDate").getAsLong() : 0;
            long out = type == 1 && property.has("checkOutDate") && property.get("checkOutDate").getAsLong() > in
                    ? property.get("checkOutDate").getAsLong() : in + 24 * HOUR;
            int num = (int) Math.max(1, call.longParam("num", 1));
            if (item == null || free(type == 1 ? "room" : "pack", item, in, out) < num) {
                return fail("4", "sold_out", "所选日期已满");
            }
            if (!call.param("phone").matches("\\d{11}") || call.param("name").trim().isEmpty()) {
                return fail("4", "invalid", "请填写联系人和手机号码");
            }
            String kind = type == 1 ? "room" : "pack";
            for (long day = dayOf(in); day < out; day += 24 * HOUR) {
                booked.merge(kind + "/" + item.get("id").getAsLong() + "/" + day, num, Integer::sum);
            }
            booked.merge("sold/" + kind + "/" + item.get("id").getAsLong(), num, Integer::sum);
            // The coupon that the quote took off (see OutdoorOrderApi) is used.
            couponOff(call, Double.MAX_VALUE, true);
            long id = ids.incrementAndGet();
            // The same differs from WeChat Pay as the shop's wechat create route does: the prepay
            // id is "wx" plus the new order id, and the sign is only that id in hex.
            return ok("orderId", id, "ret", "wx" + id, "ret1", "wx-app", "retId", String.valueOf(id),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Long.toHexString(id));
        });
    }

    // ---- shop notices -----------------------------------------------------------------------

    private static void registerNotices() {
        // What the shop's operator does to change a goods' price. A cut is told to the roles that
        // have the goods in their cart (type 2) or have viewed it (type 1).
        route("POST", "/stub/shop/price", call -> {
            long id = call.longParam("goodsId", 0);
            for (JsonElement e : data.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsLong() == id) {
                    double before = g.get("realPrice").getAsDouble();
                    double price = Double.parseDouble(call.param("price"));
                    g.addProperty("realPrice", price);
                    Set<Long> told = new LinkedHashSet<Long>();
                    for (Map.Entry<Long, List<Map<String, Object>>> cart : carts.entrySet()) {
                        for (Map<String, Object> row : cart.getValue()) {
                            if (price < before && row.get("goods_id").equals(id) && told.add(cart.getKey())) {
                                notice(cart.getKey(), 40013, id, "购物车商品降价", g.get("name").getAsString() + "降价了，现价￥" + price,
                                        2, goods(id).get("image"));
                            }
                        }
                    }
                    for (Map.Entry<Long, List<Long>> seen : footprints.entrySet()) {
                        if (price < before && seen.getValue().contains(id) && told.add(seen.getKey())) {
                            notice(seen.getKey(), 40013, id, "商品降价", g.get("name").getAsString() + "降价了，现价￥" + price,
                                    1, goods(id).get("image"));
                        }
                    }
                    return ok();
                }
            }
            return fail("4", "not_found", "商品不存在");
        });
    }

    /**
     * A shop notice over the chat stand-in to the user of role rid, in the form that ChatService
     * reads under arguments.shop: syscode 40010 logistics, 40011 trade, 40012 account (type 1
     * commission, 2 team bonus, 3 coupon), 40013 price cut (type 1 goods, 2 goods in the cart); id
     * is the order, goods or coupon it is about; more holds further name, value pairs.
     */
    static void notice(long rid, int syscode, long id, String title, String desc, int type, Object image, Object... more) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        if (role == null) {
            return;
        }
        Map<String, Object> shop = map("id", id, "title", title, "desc", desc, "type", type, "image", image,
                "toRid", rid, "time", System.currentTimeMillis());
        shop.putAll(map(more));
        JsonObject arguments = new JsonObject();
        arguments.add("shop", AppServer.gson.toJsonTree(shop));
        ChatSocketServer.tell((Long) role.get("uid"), syscode, arguments);
    }

    /** Tells the buyer that the order is paid, and the sellers who earn by it what they earn. */
    @SuppressWarnings("unchecked")
    static void paid(Map<String, Object> order) {
        long buyer = (Long) order.get("rid");
        long id = (Long) order.get("id");
        notice(buyer, 40011, id, "订单已支付", "您的订单" + order.get("indent_uid") + "已支付，等待发货", 1, image(order),
                "number", order.get("indent_uid"));
        for (Map<String, Object> line : (List<Map<String, Object>>) order.get("property")) {
            long sharer = line.get("sharer") == null ? 0 : (Long) line.get("sharer");
            if (sharer == buyer || !isSeller(sharer)) {
                continue;
            }
            double commission = (Double) goods((Long) line.get("goodsId")).get("commission") * (Integer) line.get("num");
            notice(sharer, 40012, id, "佣金收入", "您分享的" + line.get("goodsName") + "已售出，佣金￥"
                    + String.format("%.2f", commission) + "待入账", 1, line.get("image"));
            for (int level = 1; level <= 2; level++) {
                if (superRid(sharer, level) != 0) {
                    notice(superRid(sharer, level), 40012, id, "团队奖金", "您团队的成员售出" + line.get("goodsName") + "，奖金￥"
                            + String.format("%.2f", commission * data.getAsJsonArray("teamBonus").get(level - 1).getAsDouble())
                            + "待入账", 2, line.get("image"));
                }
            }
        }
    }

    /** The image of an order's first goods. */
    @SuppressWarnings("unchecked")
    static Object image(Map<String, Object> order) {
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("property");
        return lines.isEmpty() ? "" : lines.get(0).get("image");
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The role a call acts for: its rid, else the base role the app sends with every call. */
    static long rid(AppServer.Call call) {
        long rid = call.longParam("rid", 0);
        return rid > 0 ? rid : call.longParam("baseRoleId", 0);
    }

    static boolean isSeller(long rid) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        return role != null && Boolean.TRUE.equals(role.get("isSeller"));
    }

    /** The seller's account page: store sales from its paid orders, and its payout account. */
    static Map<String, Object> seller(long rid) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        Map<String, Object> seller = map("rid", rid, "nickname", role == null ? "" : role.get("nickname"),
                "img_path", role == null ? "" : role.get("img_path"), "sellerCode", "S" + Long.toString(rid, 36).toUpperCase(),
                "totalIncome", 0.0, "totalCommission", 0.0, "hasCommission", 0.0, "totalBonus", 0.0, "hasBonus", 0.0,
                "monthIncome", 0.0, "teamNum", 0, "team1Num", 0, "totalSalesNum", 0, "totalSales", 0.0);
        if (role != null) {
            seller.put("iid", role.get("interest_id"));
            seller.put("sex", role.get("sex"));
            seller.put("superRid1", superRid(rid, 1));
            seller.put("superRid2", superRid(rid, 2));
        }
        // The sums of the seller's bills: the sales and commissions of the goods it shared, the
        // team's bonuses, and what of them entered the account (the buyer received the goods).
        long month = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Set<Object> sold = new LinkedHashSet<Object>();
        Set<Object> soldThisMonth = new LinkedHashSet<Object>();
        for (boolean bonus : new boolean[]{false, true}) {
            String total = bonus ? "totalBonus" : "totalCommission";
            String entered = bonus ? "hasBonus" : "hasCommission";
            for (Map<String, Object> bill : bills(rid, bonus)) {
                double amount = (Double) bill.get(bonus ? "bonus" : "commission");
                boolean thisMonth = (Long) bill.get("orderTime") >= month;
                seller.merge(total, amount, (a, b) -> (Double) a + (Double) b);
                seller.merge(entered, (Integer) bill.get("status") == 1 ? amount : 0.0, (a, b) -> (Double) a + (Double) b);
                seller.merge("totalIncome", amount, (a, b) -> (Double) a + (Double) b);
                seller.merge("monthIncome", thisMonth ? amount : 0.0, (a, b) -> (Double) a + (Double) b);
                if (bonus && (Integer) bill.get("level") == 1) {
                    seller.merge("team1Bonus", amount, (a, b) -> (Double) a + (Double) b);
                }
                if (!bonus) {
                    seller.merge("totalSales", bill.get("sales"), (a, b) -> (Double) a + (Double) b);
                    seller.merge("monthSales", thisMonth ? bill.get("sales") : 0.0, (a, b) -> (Double) a + (Double) b);
                    sold.add(bill.get("orderId"));
                    if (thisMonth) {
                        soldThisMonth.add(bill.get("orderId"));
                    }
                }
            }
        }
        seller.put("totalSalesNum", sold.size());
        seller.put("monthSalesNum", soldThisMonth.size());
        List<Map<String, Object>> team = team(rid);
        int level2 = 0;
        for (Map<String, Object> member : team) {
            level2 += (Integer) member.get("team1Num");
        }
        seller.put("team1Num", team.size());
        seller.put("teamNum", team.size() + level2);
        Map<String, Object> account = payAccounts.get(rid);
        if (account != null) {
            seller.putAll(account);
        }
        return seller;
    }

    /** The seller whose invitation code this is, or 0. */
    static long sellerOf(String code) {
        for (Long rid : CoreApi.roles.keySet()) {
            if (isSeller(rid) && ("S" + Long.toString(rid, 36)).equalsIgnoreCase(code)) {
                return rid;
            }
        }
        return 0;
    }

    /** The seller whose invitation code opened this one's store (level 1), or that one's (2); 0 if none. */
    static long superRid(long rid, int level) {
        Map<String, Object> role = CoreApi.roles.get(rid);
        Object superRid = role == null ? null : role.get("superRid" + level);
        return superRid == null ? 0 : (Long) superRid;
    }

    /** The sellers who opened their stores with this seller's invitation code, as sellers. */
    static List<Map<String, Object>> team(long rid) {
        List<Map<String, Object>> team = new ArrayList<Map<String, Object>>();
        for (Long member : CoreApi.roles.keySet()) {
            if (superRid(member, 1) == rid && isSeller(member)) {
                team.add(seller(member));
            }
        }
        return team;
    }

    /**
     * A seller's bills from paid orders, newest first: with bonus false, a commission (the goods'
     * commission times the count) on each goods line that the seller shared with another buyer;
     * with bonus true, a team bonus on the lines shared by the members of its team, at the
     * operators' rate of the commission for the level of the member (1 invited by the seller, 2
     * invited by one of those). Status 0 waits, 1 entered the account (the buyer received the goods).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bills(long rid, boolean bonus) {
        List<Map<String, Object>> bills = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> order : orders.values()) {
            int status = (Integer) order.get("status");
            if (status != 10 && status != 2 && status != 3 && status != 4 && status != 7) {
                continue;
            }
            for (Map<String, Object> line : (List<Map<String, Object>>) order.get("property")) {
                long sharer = line.get("sharer") == null ? 0 : (Long) line.get("sharer");
                int level = sharer == rid ? 0 : superRid(sharer, 1) == rid ? 1 : superRid(sharer, 2) == rid ? 2 : -1;
                if (level < 0 || bonus != (level > 0) || sharer == (Long) order.get("rid") || !isSeller(sharer)) {
                    continue;
                }
                int num = (Integer) line.get("num");
                double amount = (Double) goods((Long) line.get("goodsId")).get("commission") * num;
                if (bonus) {
                    amount *= data.getAsJsonArray("teamBonus").get(level - 1).getAsDouble();
                }
                bills.add(map("orderId", order.get("id"), "status", status == 4 || status == 7 ? 1 : 0,
                        "orderTime", order.get("create_time"), "sendTime", 0L, "image", line.get("image"),
                        "goodsName", line.get("goodsName"), "goodsId", line.get("goodsId"), bonus ? "bonus" : "commission", amount,
                        "level", level, "sales", (Double) line.get("price") * num));
            }
        }
        bills.sort(Comparator.comparing((Map<String, Object> b) -> (Long) b.get("orderTime")).reversed());
        return bills;
    }

    /** Goods on sale as the role sees them: a seller's store goods are marked. */
    static List<Map<String, Object>> allGoods(AppServer.Call call) {
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            Map<String, Object> g = goods(e.getAsJsonObject().get("id").getAsLong());
            if ((Integer) g.get("status") != 1) {
                continue;
            }
            g.put("isInShop", listOf(stores, rid(call)).contains(g.get("id")));
            all.add(g);
        }
        return all;
    }

    static Map<String, Object> goods(long id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() == id) {
                Map<String, Object> goods = new LinkedHashMap<String, Object>();
                goods.put("id", id);
                goods.put("type_id", g.get("type_id").getAsLong());
                goods.put("brand_id", g.get("brand_id").getAsLong());
                goods.put("type", g.get("type").getAsInt());
                goods.put("name", g.get("name").getAsString());
                goods.put("price", g.get("price").getAsDouble());
                goods.put("realPrice", g.get("realPrice").getAsDouble());
                goods.put("commission", g.get("commission").getAsDouble());
                goods.put("sale_count", g.get("sale_count").getAsInt());
                goods.put("cheer_count", g.get("cheer_count").getAsInt() + CoreApi.likes("goods_" + id).size());
                goods.put("number", g.get("number").getAsInt());
                goods.put("send_address", g.get("send_address").getAsString());
                // 1 on sale, 2 taken off sale.
                goods.put("status", g.has("status") ? g.get("status").getAsInt() : 1);
                String image = url("/shop/img/goods" + id + ".png");
                goods.put("image", image);
                goods.put("images", java.util.Arrays.asList(image, url("/shop/img/goods" + id + "_2.png")));
                return goods;
            }
        }
        return null;
    }

    /** The role that shared a goods id in the shared form (see decode), or 0. */
    static long sharer(String goodsId) {
        long[] decoded = goodsId.matches("\\d+") ? new long[0] : GOODS_IDS.decode(goodsId);
        return decoded.length > 1 ? decoded[1] : 0;
    }

    /** A goods id as the app sends it: the shared form, or a plain number. */
    static long decode(String goodsId) {
        if (goodsId.matches("\\d+")) {
            return Long.parseLong(goodsId);
        }
        long[] decoded = GOODS_IDS.decode(goodsId);
        return decoded.length > 0 ? decoded[0] : -1;
    }

    static long parentOf(long typeId) {
        for (JsonElement e : data.getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("type_id").getAsLong() == typeId) {
                return e.getAsJsonObject().get("parent").getAsLong();
            }
        }
        return -1;
    }

    /**
     * Sort column 1 commission, 2 sales, 3 price, 4 popularity; sort type 0 descending, 1
     * ascending.
     */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> goods, AppServer.Call call) {
        String column = new String[]{"", "commission", "sale_count", "realPrice", "cheer_count"}[(int) Math.max(0, Math.min(4, call.longParam("sortColumn", 0)))];
        if (!column.isEmpty()) {
            Comparator<Map<String, Object>> order = Comparator.comparingDouble(g -> ((Number) g.get(column)).doubleValue());
            goods.sort("1".equals(call.param("sortType")) ? order : order.reversed());
        }
        return goods;
    }

    /** One page of list, by pageNumber (from 1) and pageSize (default 10). */
    static <T> List<T> page(List<T> list, AppServer.Call call) {
        long size = call.longParam("pageSize", 10);
        long from = Math.max(0, (call.longParam("pageNumber", call.longParam("pageNum", 1)) - 1) * size);
        return new ArrayList<T>(list.subList((int) Math.min(from, list.size()), (int) Math.min(from + size, list.size())));
    }

    /**
     * The goods a settle or order call is about, each with its count, sell price and property:
     * type 1 one goods (key, num, property), 2 cart rows (key: their ids), 3 a group or panic buy
     * (key: the discount id). Null when a goods is not found.
     */
    static List<Map<String, Object>> items(AppServer.Call call) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        long type = call.longParam("type", 1);
        if (type == 2) {
            for (long id : idSet(call.param("key"))) {
                Map<String, Object> row = cartRow(rid(call), id);
                if (row != null) {
                    items.add(item(goods((Long) row.get("goods_id")), (Integer) row.get("num"), (String) row.get("property"),
                            panicPrice((Long) row.get("goods_id"))));
                    items.get(items.size() - 1).put("sharer", row.get("sharer"));
                }
            }
            return items;
        }
        if (type == 3) {
            String[] key = call.param("key").split(",");
            long discountId = Long.parseLong(key[key.length - 1].trim());
            for (String list : new String[]{"groupBuying", "panicBuying"}) {
                for (JsonElement e : data.getAsJsonArray(list)) {
                    if (e.getAsJsonObject().get("id").getAsLong() == discountId) {
                        items.add(item(goods(e.getAsJsonObject().get("goodsId").getAsLong()), 1, "",
                                e.getAsJsonObject().get("sellPrice").getAsDouble()));
                    }
                }
            }
            return items.isEmpty() ? null : items;
        }
        Map<String, Object> goods = goods(decode(call.param("key")));
        if (goods == null) {
            return null;
        }
        items.add(item(goods, (int) Math.max(1, call.longParam("num", 1)), call.param("property"), null));
        items.get(0).put("sharer", sharer(call.param("key")));
        return items;
    }

    /** What the caller's usable coupon couponId takes off total (none: 0); use marks it used. */
    static double couponOff(AppServer.Call call, double total, boolean use) {
        double off = 0;
        for (Map<String, Object> c : list(coupons, rid(call))) {
            if (c.get("id").equals(call.longParam("couponId", -1)) && (Integer) c.get("status") == 1) {
                off = Math.min(total, (Double) c.get("minusPrice"));
                if (use) {
                    c.put("status", 3);
                }
            }
        }
        return off;
    }

    /** The price of a goods in the panic buy that runs now, or null. */
    static Double panicPrice(long goodsId) {
        for (JsonElement e : data.getAsJsonArray("panicBuying")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("goodsId").getAsLong() == goodsId && d.get("startHours").getAsLong() <= 0 && d.get("endHours").getAsLong() > 0) {
                return d.get("sellPrice").getAsDouble();
            }
        }
        return null;
    }

    /** The group or panic buy of that id (shop.json), or null. */
    static JsonObject discount(long id) {
        for (String list : new String[]{"groupBuying", "panicBuying"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The deposit of one goods in the group buy a type 3 call is about, else 0. */
    static double deposit(AppServer.Call call) {
        JsonObject discount = discount(discountOf(call));
        return discount != null && discount.has("depositPrice") ? discount.get("depositPrice").getAsDouble() : 0;
    }

    /** The group or panic buy a type 3 order is made in (the last part of its key), else 0. */
    static long discountOf(AppServer.Call call) {
        String[] key = call.param("key").split(",");
        return "3".equals(call.param("type")) ? Long.parseLong(key[key.length - 1].trim()) : 0L;
    }

    /** Who bought in a group or panic buy (orders paid, not cancelled or lapsed): role id to count bought. */
    static Map<Long, Integer> buyers(long discountId) {
        Map<Long, Integer> buyers = new LinkedHashMap<Long, Integer>();
        for (Map<String, Object> order : orders.values()) {
            int status = (Integer) order.get("status");
            if (Long.valueOf(discountId).equals(order.get("discountId")) && status != 1 && status != 6 && status != 11) {
                buyers.merge((Long) order.get("rid"), (Integer) order.get("total_num"), Integer::sum);
            }
        }
        return buyers;
    }

    static int sum(java.util.Collection<Integer> counts) {
        int sum = 0;
        for (int count : counts) {
            sum += count;
        }
        return sum;
    }

    static Map<String, Object> item(Map<String, Object> goods, int num, String property, Double price) {
        return map("goodsId", goods.get("id"), "name", goods.get("name"), "image", goods.get("image"), "num", num,
                "property", property, "type", goods.get("type"), "sellPrice", price == null ? goods.get("realPrice") : price);
    }

    static Map<String, Object> cartRow(long rid, long id) {
        return byId(list(carts, rid), id);
    }

    static Map<String, Object> byId(List<Map<String, Object>> list, long id) {
        for (Map<String, Object> row : list) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    static Set<Long> idSet(String ids) {
        Set<Long> set = new LinkedHashSet<Long>();
        for (String id : ids.split(",")) {
            if (id.trim().matches("\\d+")) {
                set.add(Long.parseLong(id.trim()));
            }
        }
        return set;
    }

    static <T> List<T> list(Map<Long, List<T>> lists, long key) {
        return lists.computeIfAbsent(key, k -> new CopyOnWriteArrayList<T>());
    }

    static Set<Long> listOf(Map<Long, Set<Long>> sets, long key) {
        return sets.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<String>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    static long at(JsonElement hoursFromNow) {
        return System.currentTimeMillis() + hoursFromNow.getAsLong() * HOUR;
    }

    /** Midnight (UTC) of the day time falls on. */
    static long dayOf(long time) {
        return time - Math.floorMod(time, 24 * HOUR);
    }

    static JsonObject bnb(long id) {
        for (JsonElement e : data.getAsJsonArray("bnbs")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A room ("room") or package ("pack") of any B&B, by id. */
    static JsonObject room(String kind, long id) {
        for (JsonElement b : data.getAsJsonArray("bnbs")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray(kind.equals("room") ? "rooms" : "packs")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** How many of a room or pack are free on every day from in to out. */
    static int free(String kind, JsonObject item, long in, long out) {
        int free = item.get("count").getAsInt();
        for (long day = dayOf(in); day < Math.max(out, in + 1); day += 24 * HOUR) {
            free = Math.min(free, item.get("count").getAsInt() - booked.getOrDefault(kind + "/" + item.get("id").getAsLong() + "/" + day, 0));
        }
        return Math.max(0, free);
    }

    /**
     * Serves a plain one-colour PNG (its colour taken from its path) at each image path named in
     * the data: the images of goods, brands, banners and B&Bs that the shop hands out.
     */
    static void serveImages(JsonElement e) throws java.io.IOException {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                serveImages(entry.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                serveImages(item);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("/\\S+\\.png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x406080 + (e.getAsString().hashCode() & 0x7f7f7f);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            AppServer.putObject(e.getAsString(), png.toByteArray());
        }
    }

    /** A path of this server as a full URL. */
    static String url(String path) {
        return System.getProperty(AppServer.PROPERTY) + path;
    }

    /** A copy of data of shop.json with each image path in it (see serveImages) as a full URL. */
    static JsonElement urls(JsonElement e) {
        return JsonParser.parseString(e.toString().replaceAll("\"(/[^\"\\s]+\\.png)\"", "\"" + url("$1") + "\""));
    }
}
