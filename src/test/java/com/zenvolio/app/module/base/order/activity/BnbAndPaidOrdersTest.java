/*
 * Runs the B&B module, B&B booking and outdoor-activity orders end to end under Robolectric. Each
 * test signs a member in, opens a screen through the app's own launch methods, and clicks through
 * it. It then checks lists, toasts, started intents and, through Member.call, what the backend
 * holds afterwards. host supplies a bare activity to start screens from, while item and
 * showsStatus read views that the adapters build on demand rather than views already laid out.
 * Alipay is steered through PayTask.setNextResult: tests that set PAID before confirming expect
 * 支付成功 (payment succeeded) and a paid order, and the outdoors test's confirm without it expects
 * 支付失败.
 */
package com.zenvolio.app.module.base.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.base.bnb.activity.BNBDetailActivity;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;
import com.zenvolio.app.module.shopping.activity.CouponsListActivity;
import com.zenvolio.app.module.shopping.activity.UsableCouponActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zenvolio.app.module.shopping.activity.AccountListsTest.clickRow;
import static com.zenvolio.app.module.shopping.activity.AccountListsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B&Bs listed, viewed and booked, and outdoor orders paid. */
@RunWith(RobolectricTestRunner.class)
public class BnbAndPaidOrdersTest {

    /** What Alipay answers for a payment the user made. */
    static final String PAID = "resultStatus={9000};memo={};result={}";

    /** The screen that the job's caller is on. */
    static Activity host() {
        // A blank activity, created, started and resumed by setup(), from which the app's static
        // launch methods start their screens.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The status that the order detail screen shows in its list's header. */
    static boolean showsStatus(OutdoorOrderDetailActivity detail, String status) {
        // Builds the list's first row fresh through its adapter, so the status is found whether or
        // not that row is laid out.
        ListView list = (ListView) detail.findViewById(R.id.listview);
        return Screens.shows(list.getAdapter().getView(0, null, list), status);
    }

    /** The view of the first item of the recycler view that shows the text. */
    static View item(RecyclerView list, String text) {
        // Binds each position into a newly created holder of its view type instead of reading the
        // recycler's children, so items off screen are found too. If no item shows the text, the
        // test fails with an AssertionError.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (Screens.shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The B&B module's list, as a signed-in member opens it. */
    static ModulePageActivity bnbModule() throws Exception {
        // Opens the list for app 3013, module 16 of type 15, titled 民宿, as a signed-in member.
        Member.signIn();
        Intent intent = new Intent().putExtra("iid", 3013L).putExtra("module_id", 16).putExtra("module_type", 15)
                .putExtra("module_name", "民宿");
        return Screens.open(ModulePageActivity.class, intent);
    }

    @Test
    public void bnbListIsFilteredByPriceAndOpensABnb() throws Exception {
        ModulePageActivity page = bnbModule();
        // The list fragment sits under the tag content, and its pull-to-refresh view wraps the
        // ListView that rowOf and clickRow search.
        BaseListFragment bnbs = (BaseListFragment) page.getSupportFragmentManager().findFragmentByTag("content");
        ListView list = bnbs.listView.getRefreshableView();
        // rowOf gives -1 when no row shows the text, so before filtering the B&B must be listed.
        int row = rowOf(list, "山间小筑");
        assertTrue(row >= 0);

        page.findViewById(R.id.rightIcon).performClick();
        // The filter is the newest popup window, and this same content view is used again when the
        // filter is reopened below.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.etMinPrice)).setText("500");
        ((EditText) filter.findViewById(R.id.etMaxPrice)).setText("1000");
        filter.findViewById(R.id.btnConfirm).performClick();
        // Looping.settle lets the filtered reload finish before the list is read; with a range of
        // 500 to 1000 the B&B is no longer listed.
        Looping.settle();
        assertEquals(-1, rowOf(list, "山间小筑"));

        // Only the lower bound changes, to 400. The max field on the same view still holds 1000,
        // so the range is 400 to 1000 and the B&B shows again.
        page.findViewById(R.id.rightIcon).performClick();
        ((EditText) filter.findViewById(R.id.etMinPrice)).setText("400");
        filter.findViewById(R.id.btnConfirm).performClick();
        Looping.settle();
        clickRow(list, "山间小筑");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(BNBDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the B&B's id, 401, as a long extra.
        assertEquals(401, detail.getLongExtra("id", 0));
    }

    @Test
    public void aPriceTooLongForTheFilterIsToldAndTheListStays() throws Exception {
        ModulePageActivity page = bnbModule();
        BaseListFragment bnbs = (BaseListFragment) page.getSupportFragmentManager().findFragmentByTag("content");
        ListView list = bnbs.listView.getRefreshableView();
        assertTrue(rowOf(list, "山间小筑") >= 0);

        page.findViewById(R.id.rightIcon).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.etMaxPrice)).setText("30000000000");
        // 30000000000 is more than an int holds (at most 2147483647). Confirming it shows 请输入正确的价格
        // (enter a correct price), and the list keeps its rows.
        filter.findViewById(R.id.btnConfirm).performClick();
        Looping.settle();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertTrue(rowOf(list, "山间小筑") >= 0);
    }

    @Test
    public void aBnbShowsItsRoomsAndItsHostToChatWith() throws Exception {
        Member.signIn();
        Activity host = host();
        // BNBDetailActivity.start launches from the host, and Screens.next picks up the screen it
        // started.
        BNBDetailActivity.start(401, host);
        BNBDetailActivity bnb = Screens.next(host, BNBDetailActivity.class);
        RecyclerView items = (RecyclerView) bnb.findViewById(R.id.bnb_list);
        // item throws when the text is absent, so this checks that the B&B's name is among the
        // recycler's items.
        item(items, "山间小筑");

        bnb.findViewById(R.id.chatTo).performClick();
        Intent chat = shadowOf(bnb).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's contact carries the service image under ApiUrls.baseUrl as its picture.
        assertEquals(ApiUrls.baseUrl + "/shop/img/service.png", ((Contact) chat.getSerializableExtra("contact")).getImgPath());

        bnb.findViewById(R.id.bookBnb).performClick();
        // After bookBnb the rooms are let load before the room item is looked up. Its bookHouse
        // button starts the order screen for room 4011.
        Looping.settle();
        item(items, "山景大床房").findViewById(R.id.bookHouse).performClick();
        Intent order = shadowOf(bnb).getNextStartedActivity();
        assertEquals(BnbOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4011, order.getLongExtra("roomId", 0));
    }

    @Test
    public void aCouponIsChosenAtCheckout() throws Exception {
        UserRole role = Member.signIn();
        // The coupon code SPRING10 is exchanged for this role first, so the coupon can be offered
        // at checkout.
        Member.call("/shop/coupon/exchange", "token=" + AppApplication.getAccessToken() + "&rid=" + role.getId() + "&code=SPRING10");
        Activity host = host();
        // Books package 4021, dated 30 days ahead, with the counts 2 and 5. The L suffix keeps
        // 30*24*3600000 = 2592000000 ms in long arithmetic; as an int product it would overflow
        // past 2147483647.
        BnbOrderConfirmActivity.launchPackageOrder(host, 4021, System.currentTimeMillis() + 30 * 24 * 3600000L, 2, 5);
        BnbOrderConfirmActivity confirm = Screens.next(host, BnbOrderConfirmActivity.class);
        // Without a coupon, the amount to pay shows 240.
        assertTrue(Screens.shows(confirm.findViewById(R.id.tvNeedToPay), "240"));

        confirm.findViewById(R.id.rlCoupon).performClick();
        // The fully qualified UsableCouponActivity is the same class as the one imported.
        com.zenvolio.app.module.shopping.activity.UsableCouponActivity coupons =
                Screens.next(confirm, com.zenvolio.app.module.shopping.activity.UsableCouponActivity.class);
        clickRow((ListView) coupons.findViewById(R.id.listView), "满减券");
        Screens.back(confirm, coupons);
        // With 满减券 chosen, the discount shows 10.00 and the amount due 240 - 10 = 230.00.
        // Cancelling the coupon restores 240.
        assertTrue(Screens.shows(confirm.findViewById(R.id.tvDiscount), "10.00"));
        assertTrue(Screens.shows(confirm.findViewById(R.id.tvNeedToPay), "230.00"));
        confirm.findViewById(R.id.couponCancelTv).performClick();
        assertTrue(Screens.shows(confirm.findViewById(R.id.tvNeedToPay), "240"));

        // Chosen again and booked: the order and what Alipay is asked for take it off, and it is used.
        confirm.findViewById(R.id.rlCoupon).performClick();
        coupons = Screens.next(confirm, UsableCouponActivity.class);
        clickRow((ListView) coupons.findViewById(R.id.listView), "满减券");
        Screens.back(confirm, coupons);
        ((EditText) confirm.findViewById(R.id.etPhoneNumber)).setText("13812345678");
        ((EditText) confirm.findViewById(R.id.etUserName)).setText("王小明");
        // After Alipay is chosen and the order confirmed, the test waits until a screen has been
        // started, which must be the order's detail.
        confirm.findViewById(R.id.rlAlyPay).performClick();
        confirm.findViewById(R.id.btnOrderConfirm).performClick();
        AppSession.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OutdoorOrderDetailActivity detail = Screens.next(confirm, OutdoorOrderDetailActivity.class);
        ListView list = (ListView) detail.findViewById(R.id.listview);
        // The detail list's last row shows the amount 230.0.
        assertTrue(Screens.shows(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "230.0"));
        // Asking the backend to create the Alipay payment for the order id from the detail's
        // intent gives a request string with total_fee=230.0. So the coupon is also taken off what
        // Alipay is asked for.
        assertTrue(Member.call("/api/order.alipay.create", "rid=" + role.getId() + "&gid=" + detail.getIntent().getLongExtra("id", 0))
                .get("ret").getAsString().contains("total_fee=230.0"));
        // The member's coupon list no longer shows 满减券 once the order has used it; the list is the
        // first fragment's pull-to-refresh view.
        CouponsListActivity mine = Screens.open(CouponsListActivity.class, CouponsListActivity.createIntent(host, 3013, role.getId()));
        assertEquals(-1, rowOf(((PullToRefreshListView) mine.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.list_view)).getRefreshableView(), "满减券"));
    }

    @Test
    public void aPaidRoomBookingIsMarkedPaid() throws Exception {
        UserRole role = Member.signIn();
        long day = 24 * 3600000L;
        // Check-in is today's epoch-day boundary plus 40 days. For example, with now at day 20000
        // plus 5 hours, it is (20000 + 40) * day.
        long checkIn = (System.currentTimeMillis() / day + 40) * day;
        Activity host = host();
        // Books room 4012 for two nights, from checkIn to checkIn + 2 days, with the counts 1 and
        // 2; its total shows 1120.
        BnbOrderConfirmActivity.launchRoomOrder(host, 4012, checkIn, checkIn + 2 * day, 1, 2);
        BnbOrderConfirmActivity confirm = Screens.next(host, BnbOrderConfirmActivity.class);
        assertTrue(Screens.shows(confirm.findViewById(R.id.tvTotalPrice), "1120"));
        confirm.findViewById(R.id.btnOrderConfirm).performClick();
        // A first confirm without a phone number only shows 请填写手机号码 (fill in the phone number).
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.etPhoneNumber)).setText("13812345678");
        ((EditText) confirm.findViewById(R.id.etUserName)).setText("王小明");
        confirm.findViewById(R.id.rlAlyPay).performClick();
        // PayTask's next answer is PAID, so this confirm ends in 支付成功 and a detail screen showing
        // 已支付 (paid) for this role's id.
        PayTask.setNextResult(PAID);
        confirm.findViewById(R.id.btnOrderConfirm).performClick();
        Looping.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        OutdoorOrderDetailActivity detail = Screens.next(confirm, OutdoorOrderDetailActivity.class);
        assertTrue(showsStatus(detail, "已支付"));
        assertEquals(role.getId(), detail.getIntent().getLongExtra("role_id", 0));
    }

    @Test
    public void outdoorsOrderPaysItsSignUpsOnlyWithAPaidAnswer() throws Exception {
        UserRole role = Member.signIn();
        // Signs one person up for activity 502 through the backend; the returned keys name the
        // sign-up that the order screen pays for.
        String keys = Member.call("/v1/activity/join", "token=" + AppApplication.getAccessToken() + "&activityId=502&activityType=2&iid=3013&rid="
                + role.getId() + "&infos=[{\"name\":\"张三\",\"phone\":\"13812345678\",\"sex\":1}]")
                .getAsJsonObject("data").get("keys").getAsString();

        Activity host = host();
        OutdoorsOrderConfirmActivity.start(host, 3, keys, "");
        OutdoorsOrderConfirmActivity unpaid = Screens.next(host, OutdoorsOrderConfirmActivity.class);
        // No PayTask result is set, so confirming shows 支付失败 and the order detail shows 待支付
        // (awaiting payment).
        unpaid.findViewById(R.id.btnOrderConfirm).performClick();
        Looping.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(showsStatus(Screens.next(unpaid, OutdoorOrderDetailActivity.class), "待支付"));

        // A second sign-up, for another person, gets its own keys and is paid with PAID.
        String again = Member.call("/v1/activity/join", "token=" + AppApplication.getAccessToken() + "&activityId=502&activityType=2&iid=3013&rid="
                + role.getId() + "&infos=[{\"name\":\"李四\",\"phone\":\"13812345679\",\"sex\":1}]")
                .getAsJsonObject("data").get("keys").getAsString();
        OutdoorsOrderConfirmActivity.start(host, 3, again, "");
        OutdoorsOrderConfirmActivity confirm = Screens.next(host, OutdoorsOrderConfirmActivity.class);
        PayTask.setNextResult(PAID);
        confirm.findViewById(R.id.btnOrderConfirm).performClick();
        Looping.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(showsStatus(Screens.next(confirm, OutdoorOrderDetailActivity.class), "已支付"));
        // Afterwards, the activity's join info for this role holds the unpaid sign-up of 张三 but
        // not the paid one of 李四.
        String unpaidJoins = Member.call("/v1/activity/getJoinInfo", "activityId=502&rid=" + role.getId()).toString();
        assertFalse(unpaidJoins.contains("李四"));
        assertTrue(unpaidJoins.contains("张三"));
    }
}
