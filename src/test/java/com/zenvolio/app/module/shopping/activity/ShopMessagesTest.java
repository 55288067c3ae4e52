/*
 * Robolectric tests that create shop events through the server (a paid and shipped order, a coupon
 * exchange, a price cut on a viewed goods) and check that each reaches the message center as a
 * conversation row and opens the matching screen. Each test starts ChatService by hand and settles
 * before the events are posted. Rows are found and clicked by their text with AccountListsTest's
 * rowOf and clickRow, and started screens are taken with Screens.next or read from the shadow
 * activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's notices reach the message center over the chat server (run under the chat lock). */
@RunWith(RobolectricTestRunner.class)
public class ShopMessagesTest {

    /** An order of one goods that the role places and pays (the pay screen reports it paid); its id. */
    static String paidOrder(UserRole role, long goodsId) throws Exception {
        // Posts straight through AppSession: type 1, one unit, with key being the goods id encoded
        // with the role id. ret is the new order's id, kept as a String because it is posted back
        // as a form value.
        String id = new JSONObject(AppSession.post(ApiUrls.baseUrl + "/shop/indentV1/add", "rid", String.valueOf(role.getId()),
                "type", "1", "num", "1", "key", GoodsHelper.encodeGoodsId(goodsId, role.getId()), "name", "张三",
                "phone", "13812345678", "address", "{\"province\":\"浙江\",\"city\":\"杭州\",\"county\":\"西湖区\",\"detail\":\"文三路100号\"}"))
                .getString("ret");
        // Status 10 is the value the pay screen sends once paid.
        AppSession.post(ApiUrls.baseUrl + "/shop/indent/update", "rid", String.valueOf(role.getId()), "id", id, "status", "10");
        return id;
    }

    @Test
    public void paidAndShippedOrdersAndACouponAreToldAndOpenTheirScreens() throws Exception {
        UserRole role = Member.signIn();
        // Robolectric starts no service by itself, so ChatService is created and given a start
        // command here and settled before any event is posted.
        Robolectric.buildService(ChatService.class).create().startCommand(0, 0);
        Looping.settle();
        String id = paidOrder(role, 105);
        AppSession.post(ApiUrls.baseUrl + "/stub/shop/ship", "id", id);
        AppSession.post(ApiUrls.baseUrl + "/shop/coupon/exchange", "rid", String.valueOf(role.getId()), "code", "SPRING10");
        // One settle after all three events, so their messages have been handled before the
        // session screen is opened.
        Looping.settle();

        ShoppingSessionActivity session = Screens.open(ShoppingSessionActivity.class, new Intent());
        ListView conversations = (ListView) session.findViewById(R.id.lv);
        // A non-negative index from rowOf means some conversation row holds the text.
        assertTrue(AccountListsTest.rowOf(conversations, "已支付，等待发货") >= 0);
        assertTrue(AccountListsTest.rowOf(conversations, "已由顺丰速运发出") >= 0);

        AccountListsTest.clickRow(conversations, "交易消息");
        OrderBusinessMessageListActivity trade = Screens.next(session, OrderBusinessMessageListActivity.class);
        ListView rows = ((PullToRefreshListView) trade.findViewById(R.id.listView)).getRefreshableView();
        AccountListsTest.clickRow(rows, "订单已支付");
        Intent detail = shadowOf(trade).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The trade notice opens the detail for the same order id that paidOrder returned, parsed
        // back to a long.
        assertEquals(Long.parseLong(id), detail.getLongExtra("indent_id", 0));

        AccountListsTest.clickRow(conversations, "物流消息");
        LogisticsMessageListActivity shipping = Screens.next(session, LogisticsMessageListActivity.class);
        AccountListsTest.clickRow(((PullToRefreshListView) shipping.findViewById(R.id.listView)).getRefreshableView(), "订单已发货");
        ShoppingLogisticsActivity logistics = Screens.next(shipping, ShoppingLogisticsActivity.class);
        assertTrue(Screens.shows(logistics.findViewById(android.R.id.content), "快件已发出"));

        AccountListsTest.clickRow(conversations, "账户消息");
        ShoppingAccountInfoListActivity account = Screens.next(session, ShoppingAccountInfoListActivity.class);
        AccountListsTest.clickRow(((PullToRefreshListView) account.findViewById(R.id.listView)).getRefreshableView(), "优惠券到账");
        assertEquals(CouponsListActivity.class.getName(), Looping.started(account));
    }

    @Test
    public void aPriceCutOfAViewedGoodsIsToldAndOpensIt() throws Exception {
        UserRole role = Member.signIn();
        Robolectric.buildService(ChatService.class).create().startCommand(0, 0);
        Looping.settle();
        // The view of goods 102 is recorded first, so that the price cut below concerns goods this
        // role has seen.
        AccountListsTest.viewGoods(role, 102);
        // The price change sits inside try, so the finally block runs whether or not the checks
        // pass.
        try {
            AppSession.post(ApiUrls.baseUrl + "/stub/shop/price", "goodsId", "102", "price", "699");
            Looping.settle();
            ShoppingSessionActivity session = Screens.open(ShoppingSessionActivity.class, new Intent());
            AccountListsTest.clickRow((ListView) session.findViewById(R.id.lv), "降价消息");
            ReducePriceMessageListActivity cuts = Screens.next(session, ReducePriceMessageListActivity.class);
            // The row is found by the new price, 699, the value just posted.
            AccountListsTest.clickRow(((PullToRefreshListView) cuts.findViewById(R.id.listView)).getRefreshableView(), "现价￥699");
            Intent goods = shadowOf(cuts).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
            assertEquals(102, goods.getLongExtra("good_id", 0));
        } finally {
            // The operators' price again, for the other tests.
            AppSession.post(ApiUrls.baseUrl + "/stub/shop/price", "goodsId", "102", "price", "799");
        }
    }
}
