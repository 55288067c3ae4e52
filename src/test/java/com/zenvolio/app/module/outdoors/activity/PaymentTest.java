/*
 * Checks the organiser's sign-up list, the fee screen and the outdoor orders, each against data
 * seeded first through direct server calls. signedUpFor502 joins the signed-in member to activity
 * 502 and returns the keys that order creation needs, so the orders test calls it before creating
 * its order. Web pages are driven by handing URLs or bridge calls to their WebViews. Results are
 * read both from the views and by querying the server again.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O7, O8 and O13: who signed up, paying the fee of sign-ups, and the outdoor orders. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** Signs the member up for the paid activity 502 on the server; the sign-ups' ids. */
    static String signedUpFor502(UserRole role) throws Exception {
        // Joins with one participant in the infos JSON array and returns data.keys from the reply;
        // that string is passed unchanged as the keys of /v1/order/create.
        return Member.call("/v1/activity/join", "token=" + AppApplication.getAccessToken() + "&activityId=502&activityType=2&iid=3013&rid="
                + role.getId() + "&infos=[{\"name\":\"张三\",\"phone\":\"13812345678\",\"sex\":1}]")
                .getAsJsonObject("data").get("keys").getAsString();
    }

    @Test
    public void organiserSeesWhoSignedUpAndOpensAChatWithOne() throws Exception {
        // A second registered account supplies the sign-up: other[0] serves as its token and
        // other[1] as its role id.
        String[] other = Member.register();
        UserRole me = Member.signIn();
        // The signed-in member publishes a free simple activity as its leader; the first entry of
        // the member's published list then gives its id.
        Member.call("/v1/simpleAct/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&leaderRid=" + me.getId()
                + "&title=夜爬大南山&address=南山公园&startTime=1900000000000&cost=0&leaderName=我");
        JsonObject act = Member.call("/v1/activity/published", "iid=3013&rid=" + me.getId()).getAsJsonArray("activityList").get(0).getAsJsonObject();
        long id = act.get("id").getAsLong();
        // The other account joins with an empty phone, which the row later shows by hiding its
        // call icon.
        Member.call("/v1/activity/join", "token=" + other[0] + "&activityId=" + id + "&activityType=4&iid=3013&rid=" + other[1]
                + "&infos=[{\"name\":\"王五\",\"phone\":\"\",\"sex\":1}]");

        EventInfoActivity page = Screens.open(EventInfoActivity.class, new Intent().putExtra("id", id).putExtra("type", 1));
        // Handing this URL to shouldOverrideUrlLoading mimics a link tap inside the page; the app
        // intercepts it and opens the sign-up list for the activity id.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "http://_app.example/aid/19?actId=" + id + "&activityType=4&iid=3013");
        ActivityActivitiyerListActivity list = Screens.next(page, ActivityActivitiyerListActivity.class);
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        // The list loads asynchronously, so the test waits on the activities field before reading
        // any row.
        AppSession.waitFor(() -> !list.activities.isEmpty());
        assertEquals("王五", list.activities.get(0).getName());

        // Row 0 is the list's loading header.
        View row = rows.getAdapter().getView(1, null, rows);
        // No phone was given: there is no number to call.
        assertEquals(View.GONE, row.findViewById(R.id.ivCall).getVisibility());
        // Clicking the participant's row starts a chat with them.
        rows.performItemClick(row, 1, 0);
        assertEquals(ChatActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feeScreenListsTheUnpaidSignUpsAndAlipayAnswersUnpaid() throws Exception {
        UserRole role = Member.signIn();
        signedUpFor502(role);
        // Opened on activity 502 after the member has joined it, so there is an unpaid sign-up to
        // pay for.
        EventInfoActivity page = Screens.open(EventInfoActivity.class, new Intent().putExtra("id", 502L));
        // Invokes the page's payfor bridge with the role and activity ids, the call the page
        // script would make.
        Screens.pageCalls(page.webView, "payfor", "{\"rid\":" + role.getId() + ",\"gid\":502}");
        OrderDetailActivity fee = Screens.next(page, OrderDetailActivity.class);
        AppSession.waitFor(() -> Screens.shows(fee.findViewById(android.R.id.content), "￥120"));
        assertTrue(Screens.shows(fee.findViewById(android.R.id.content), "￥120"));

        // Picks the pay_ali method and confirms; the payment answer arrives through the looper, so
        // it is settled before the test waits for the toast.
        fee.findViewById(R.id.pay_ali).performClick();
        fee.findViewById(R.id.okBtn).performClick();
        Looping.settle();
        AppSession.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay stand-in answers unpaid, so the sign-up still waits for its fee.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves the sign-up in place: getJoinInfo still returns exactly one
        // entry.
        assertEquals(1, Member.call("/v1/activity/getJoinInfo", "activityId=502&rid=" + role.getId())
                .getAsJsonArray("joinActivityList").size());
    }

    @Test
    public void ordersListShowsTheWaitingOrderWhichCanBeCancelled() throws Exception {
        UserRole role = Member.signIn();
        // The returned keys identify the new sign-up and tie the order created next to it.
        String keys = signedUpFor502(role);
        // The order the confirm screen creates for the sign-up.
        Member.call("/v1/order/create", "token=" + AppApplication.getAccessToken() + "&iid=3013&orderType=3&rid=" + role.getId()
                + "&keys=" + keys + "&payType=1");
        OutdoorOrderPageActivity orders = Screens.open(OutdoorOrderPageActivity.class, new Intent());
        // Tab 0 lists all orders; its ListView sits inside a pull-to-refresh wrapper and is
        // reached through getRefreshableView.
        ListView all = ((com.handmark.pulltorefresh.library.PullToRefreshListView) orders.tabPages.get(0).getView()
                .findViewById(R.id.list_view)).getRefreshableView();
        AppSession.waitFor(() -> Screens.hasRows(all));
        // Rows are built through the adapter at the first position after the header views, so the
        // header count offsets every lookup below.
        View row = all.getAdapter().getView(all.getHeaderViewsCount(), null, all);
        assertTrue(Screens.shows(row, "东西涌穿越两日营"));
        assertTrue(Screens.shows(row, "待支付"));

        // 立即支付 offers the ways to pay, on the row as on the order's detail, whose 取消订单 asks first.
        AppSession.clickText(row, "立即支付");
        // The latest dialog offers the payment methods, among them 支付宝支付.
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付"));
        // The same row opens the order's detail screen, whose bottom bar carries the same two
        // actions.
        all.performItemClick(row, all.getHeaderViewsCount(), 0);
        OutdoorOrderDetailActivity detail = Screens.next(orders, OutdoorOrderDetailActivity.class);
        AppSession.waitFor(() -> Screens.shows(detail.findViewById(R.id.rl_bottom), "立即支付"));
        AppSession.clickText(detail.findViewById(R.id.rl_bottom), "立即支付");
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付"));
        // On the detail screen, 取消订单 asks 确认取消订单 first; 否 declines, so the order stays open for
        // the row's own cancel below.
        AppSession.clickText(detail.findViewById(R.id.rl_bottom), "取消订单");
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消订单"));
        AppSession.clickInDialog("否");

        // The row's cancel is tapped and the looper settled; the row is then rebuilt from the
        // adapter until its action bar rl_action is gone.
        AppSession.clickText(row, "取消订单");
        Looping.settle();
        AppSession.waitFor(() -> all.getAdapter().getView(all.getHeaderViewsCount(), null, all).findViewById(R.id.rl_action).getVisibility() == View.GONE);
        // The row takes the new status: no more pay or cancel.
        assertEquals(View.GONE, all.getAdapter().getView(all.getHeaderViewsCount(), null, all).findViewById(R.id.rl_action).getVisibility());
        // Queried with status=3, the server returns the order with statusName 已取消.
        assertEquals("已取消", Member.call("/v1/order/list", "iid=3013&rid=" + role.getId() + "&status=3")
                .getAsJsonArray("t").get(0).getAsJsonObject().get("statusName").getAsString());
    }
}
