/*
 * Robolectric tests that take one order at a time through the order screens: the list, cancel and
 * delete, Alipay payment, logistics and service, a review with a photo, and a group buy's deposit.
 * Four of the five tests place an order of goods 104 with ordersCoats, move it to the state under
 * test with further server calls, then open OrderDetailActivity and press its numbered buttons,
 * whose labels and actions change with the order's status. After a press, status() reads the
 * order's status back from the server, so each check goes by server state as well as by the
 * screen.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and an order's detail: cancel, receipt, delete, pay, review, service and logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** The member's order of two coats, as checkout makes it; its id. */
    static long ordersCoats(UserRole role) throws Exception {
        // Type 1 with num=2 and key=104 orders two of goods 104, with an empty remark and the
        // address sent as a JSON string. ret is the new order's id. The token comes from
        // AppApplication, so the member must be signed in first.
        return Member.call("/shop/indentV1/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&rid=" + role.getId()
                + "&type=1&num=2&key=104&name=张三&phone=13812345678&remark=&address={\"province\":\"浙江省\",\"city\":\"杭州市\","
                + "\"county\":\"西湖区\",\"detail\":\"文三路100号\"}").get("ret").getAsLong();
    }

    /** The order paid, as the pay screens report it, and shipped by the shop's staff; its id. */
    static long shipped(UserRole role, long id) throws Exception {
        // Status 10 is the value the pay screens send once paid; the stub ship call then moves the
        // order on without any staff screen.
        Member.call("/shop/indent/update", "token=" + AppApplication.getAccessToken() + "&rid=" + role.getId() + "&id=" + id + "&status=10");
        Member.call("/stub/shop/ship", "id=" + id);
        return id;
    }

    static int status(UserRole role, long id) throws Exception {
        // Returns the numeric status from the server's copy of the order, not from anything on
        // screen.
        return Member.call("/shop/indent/get", "rid=" + role.getId() + "&id=" + id).getAsJsonObject("indent").get("status").getAsInt();
    }

    static OrderDetailActivity detail(UserRole role, long id) throws Exception {
        // Opens the detail straight from newIntent with the host, 3013, the role id and the order
        // id, without going through the orders list.
        return Screens.open(OrderDetailActivity.class, OrderDetailActivity.newIntent(StoreOwnerTest.host(), 3013, role.getId(), id));
    }

    static String text(OrderDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void myOrdersListTheOrderWhoseDetailCancelsItOnceConfirmedThenDeletesIt() throws Exception {
        UserRole me = Member.signIn();
        long id = ordersCoats(me);
        GoodsOrdersActivity orders = Screens.open(GoodsOrdersActivity.class, GoodsOrdersActivity.createIntent(StoreOwnerTest.host(), 3013, me.getId()));
        ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(Screens.shows(rows, "三合一冲锋衣"));
        int first = rows.getHeaderViewsCount();
        // The new order must be the first row, since the id that the first row passes is compared
        // with it.
        rows.performItemClick(rows.getChildAt(first - rows.getFirstVisiblePosition()), first, 0);
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getLongExtra("indent_id", 0));

        OrderDetailActivity page = Screens.open(OrderDetailActivity.class, opened);
        assertTrue(Screens.shows(page.findViewById(R.id.listview), "待付款"));
        assertEquals("取消订单", text(page, R.id.tv_order_button2));
        page.findViewById(R.id.tv_order_button2).performClick();
        // Answering the confirm dialog with the negative choice leaves the order at 1, the status
        // the add call left it at.
        AppSession.clickInDialog("否");
        assertEquals(1, status(me, id));
        page.findViewById(R.id.tv_order_button2).performClick();
        AppSession.clickInDialog("是");
        Looping.settle();
        // Once confirmed, the cancel sets 6 and the detail shows the expired label, and button 3
        // then serves to delete.
        assertEquals(6, status(me, id));
        assertTrue(Screens.shows(page.findViewById(R.id.listview), "订单已失效"));

        page.findViewById(R.id.tv_order_button3).performClick();
        AppSession.clickInDialog("是");
        Looping.settle();
        // Deleting sets status 5 rather than removing the order, since status() still finds it.
        assertEquals(5, status(me, id));
    }

    @Test
    public void anUnpaidOrderIsPaidWithAlipayOnlyWhenAlipaySaysPaid() throws Exception {
        UserRole me = Member.signIn();
        long id = ordersCoats(me);
        OrderDetailActivity page = detail(me, id);
        page.findViewById(R.id.tv_order_button3).performClick();
        // No result has been set on PayTask yet, so the Alipay path ends in a failure toast and
        // the status stays 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_ali).performClick();
        Looping.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status(me, id));

        // resultStatus 9000 is Alipay's success code; the result is set before the button is
        // pressed so that this payment picks it up.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        page.findViewById(R.id.tv_order_button3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_ali).performClick();
        Looping.settle();
        // Only after that result does the order reach 10, and the detail changes its label to
        // match.
        assertEquals(10, status(me, id));
        assertTrue(Screens.shows(page.findViewById(R.id.listview), "待发货"));
    }

    @Test
    public void aShippedOrderShowsItsLogisticsIsReceivedOnceConfirmedAndOpensTheService() throws Exception {
        UserRole me = Member.signIn();
        long id = shipped(me, ordersCoats(me));
        OrderDetailActivity page = detail(me, id);
        assertTrue(Screens.shows(page.findViewById(R.id.listview), "待收货"));

        page.findViewById(R.id.tv_order_button2).performClick();
        // On a shipped order, button 2 opens the logistics screen, which shows the trace from the
        // stub's shipment.
        ShoppingLogisticsActivity logistics = Screens.next(page, ShoppingLogisticsActivity.class);
        assertTrue(Screens.shows(logistics.findViewById(android.R.id.content), "快件已发出"));

        // Button 1 opens the service chat; Looping.started gives the class name of the activity
        // that the page started.
        page.findViewById(R.id.tv_order_button1).performClick();
        Looping.settle();
        assertEquals(ChatActivity.class.getName(), Looping.started(page));

        page.findViewById(R.id.tv_order_button3).performClick();
        AppSession.clickInDialog("是");
        Looping.settle();
        // Confirming receipt sets 4, and button 3 becomes the review button.
        assertEquals(4, status(me, id));
        assertEquals("评价", text(page, R.id.tv_order_button3));
    }

    @Test
    public void aReceivedOrderIsReviewedWithWordsAndAPhotoUploadedFirst() throws Exception {
        UserRole me = Member.signIn();
        long id = shipped(me, ordersCoats(me));
        // Status 4 is set directly, the state that confirmed receipt leaves, so button 3 opens the
        // review without going through receipt.
        Member.call("/shop/indent/update", "token=" + AppApplication.getAccessToken() + "&rid=" + me.getId() + "&id=" + id + "&status=4");
        OrderDetailActivity page = detail(me, id);
        page.findViewById(R.id.tv_order_button3).performClick();
        OrderCommentActivity review = Screens.next(page, OrderCommentActivity.class);
        // Each ordered goods gets its own review block inside ll_good_comment; index 0 is the
        // coat's.
        View item = ((ViewGroup) review.findViewById(R.id.ll_good_comment)).getChildAt(0);
        item.findViewById(R.id.btn_comment).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // A photo from the picker, then the words.
        GridView photos = (GridView) item.findViewById(R.id.gridview);
        // The first cell comes from the adapter's getView rather than from the grid's children, so
        // it does not depend on the grid having been laid out; its image view starts the picker
        // for a result.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.imageView).performClick();
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        // The picker is answered with a real 400×300 JPEG in the cache folder, passed as a
        // one-element path array under the extra the review screen reads.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coat.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_multiple_images_path", new String[] {photo.getPath()}));
        ((EditText) item.findViewById(R.id.et_comment)).setText("很暖和，下雨也不透");
        item.findViewById(R.id.btn_comment).performClick();
        Looping.settle();

        JsonObject line = Member.call("/shop/indent/get", "rid=" + me.getId() + "&id=" + id).getAsJsonObject("indent")
                .getAsJsonArray("property").get(0).getAsJsonObject();
        // The order line's comment field is itself a JSON string, so it is parsed a second time to
        // reach text and image.
        JsonObject comment = JsonParser.parseString(line.get("comment").getAsString()).getAsJsonObject();
        assertEquals("很暖和，下雨也不透", comment.get("text").getAsString());
        String url = comment.getAsJsonArray("image").get(0).getAsString();
        // The image entry is a URL that is fetched here, which shows the photo was uploaded before
        // the comment was sent.
        assertTrue(new java.net.URL(url).openStream().readAllBytes().length > 0);
        assertEquals(7, status(me, id));
    }

    @Test
    public void aGroupBuysDepositPaidLeavesItsBalanceDueUntilTheGroupBuyIsOver() throws Exception {
        UserRole me = Member.signIn();
        // A saved address is added first, since the checkout intent below carries none.
        Member.call("/shop/address/add", "token=" + AppApplication.getAccessToken() + "&rid=" + me.getId()
                + "&name=张三&mobile=13812345678&address={\"province\":\"浙江省\",\"city\":\"杭州市\",\"county\":\"西湖区\",\"detail\":\"文三路100号\"}");
        // The goods page's "参团" (buy-now type 3 with the group buy's id).
        CreateOrderActivity checkout = Screens.open(CreateOrderActivity.class, new Intent().putExtra("type", 3)
                .putExtra("good_id", GoodsHelper.encodeGoodsId(102, me.getId())).putExtra("id", 201L));
        ListView page = (ListView) checkout.findViewById(R.id.listView);
        // Selecting the last row and idling the main looper brings the bottom rows into the list's
        // children, where the deposit label and amount are read.
        page.setSelection(page.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(page, "定金"));
        assertTrue(Screens.shows(page, "¥ 100.00"));
        // The Alipay panel is chosen and the success result set before OK is pressed, so this
        // order's payment uses that result.
        checkout.findViewById(R.id.alipayPanel).performClick();
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        checkout.findViewById(R.id.okBtn).performClick();
        Looping.settle();
        // The new order's id is the first entry of the member's list queried with status=1; the
        // order itself then reports 12.
        long id = Member.call("/shop/indents/get", "rid=" + me.getId() + "&status=1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsLong();
        assertEquals(12, status(me, id));

        OrderDetailActivity detail = detail(me, id);
        assertTrue(Screens.shows(detail.findViewById(R.id.listview), "待支付尾款"));
        assertEquals("支付尾款", text(detail, R.id.tv_order_button3));
        detail.findViewById(R.id.tv_order_button3).performClick();
        Looping.settle();
        // Before the group buy is over, the balance button opens a dialog counting minutes until
        // payment is allowed, instead of starting a payment.
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分钟到达支付时间"));
    }
}
