/*
 * Covers the shopping account lists: choosing and managing delivery addresses, redeeming a coupon
 * code, and the list of viewed goods. Helpers set up server data directly: savedAddress posts an
 * address, and viewGoods fetches a goods page so that the view is recorded. Other helpers find and
 * tap list rows by the text they show, so the tests do not depend on row positions. host builds a
 * bare activity to start screens from, and each test follows the screens that result with
 * Screens.next and Screens.back.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.activity.address.AddressAddActivity;
import com.zenvolio.app.module.shopping.activity.address.AddressEditActivity;
import com.zenvolio.app.module.shopping.activity.address.AddressManageActivity;
import com.zenvolio.app.module.shopping.activity.address.ChooseAddressActivity;
import com.zenvolio.app.module.shopping.activity.address.CitiesActivityFirstLevel;
import com.zenvolio.app.module.shopping.activity.address.CitiesActivitySecondLevel;
import com.zenvolio.app.module.shopping.activity.address.CitiesActivityThreeLevel;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, coupons and footprints. */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    /** The goods page that the goods detail screen loads for the role (it counts as a view). */
    static void viewGoods(UserRole role, long goodsId) throws Exception {
        // The whole page is read and then discarded, because only the request's effect on the
        // server matters here. try-with-resources closes the stream even if the read fails.
        try (InputStream page = new URL(ApiUrls.baseUrl + "/app/page?pid=goods&goodsId="
                + GoodsHelper.encodeGoodsId(goodsId, role.getId()) + "&rid=" + role.getId()).openStream()) {
            page.readAllBytes();
        }
    }

    static ListView rows(PullToRefreshListView list) {
        // The pull-to-refresh view wraps the real ListView, and the adapter, the rows and item
        // clicks all belong to the inner list.
        return list.getRefreshableView();
    }

    /** The position of the first row of the list that shows the text, or -1. */
    public static int rowOf(ListView list, String text) {
        // Each row is built through the adapter instead of read from the on-screen children, so
        // rows that are scrolled out of view are found too. Passing a null convertView builds a
        // fresh row every time.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && Screens.shows(row, text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the first row of the list that shows the text. */
    public static void clickRow(ListView list, String text) throws Exception {
        int position = rowOf(list, text);
        assertTrue("no row " + text, position >= 0);
        // The click carries the same view, position and adapter id that a real tap delivers.
        // settle then lets the resulting screen change or result take place.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Looping.settle();
    }

    /** The screen that the job's caller is on. */
    static Activity host() {
        // Runs a plain Activity through its full lifecycle. It serves only as a caller, so the
        // activity a start method launches can be read back from it.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An address that the role saved earlier, as the address form sends it. */
    static void savedAddress(UserRole role, String name, String detail) throws Exception {
        // Every address is stored under the same district and differs only in name and detail, so
        // rows are told apart by name.
        AppSession.post(ApiUrls.baseUrl + "/shop/address/add", "rid", String.valueOf(role.getId()), "name", name,
                "mobile", "13812345678", "isDefault", "0",
                "address", "{\"province\":\"北京市\",\"city\":\"北京市\",\"county\":\"海淀区\",\"detail\":\"" + detail + "\"}");
    }

    @Test
    public void theAddressTappedIsTheOneChosen() throws Exception {
        UserRole role = AppSession.guest();
        savedAddress(role, "张三", "中关村大街1号");
        savedAddress(role, "李四", "学院路30号");
        Activity order = host();
        ChooseAddressActivity.start(order, 1, 0, "101");
        ChooseAddressActivity choose = Screens.next(order, ChooseAddressActivity.class);
        clickRow(rows((PullToRefreshListView) choose.findViewById(R.id.listView)), "张三");
        // The chosen address comes back in the picker's result intent, which getAddress reads.
        assertEquals("张三", ChooseAddressActivity.getAddress(shadowOf(choose).getResultIntent()).getName());

        // A second picker opened from the same caller must return the row tapped there, regardless
        // of the first choice.
        choose = Screens.next(reopen(order), ChooseAddressActivity.class);
        clickRow(rows((PullToRefreshListView) choose.findViewById(R.id.listView)), "李四");
        assertEquals("李四", ChooseAddressActivity.getAddress(shadowOf(choose).getResultIntent()).getName());
        choose.findViewById(R.id.addAddressPanel).performClick();
        assertEquals(AddressAddActivity.class.getName(), Looping.started(choose));
    }

    /** The order screen opens the address picker again. */
    static Activity reopen(Activity order) {
        ChooseAddressActivity.start(order, 1, 0, "101");
        return order;
    }

    @Test
    public void anAddressIsAddedThroughTheFormAndItsChecks() throws Exception {
        UserRole role = AppSession.guest();
        AddressManageActivity manage = Screens.open(AddressManageActivity.class, new Intent());
        manage.findViewById(R.id.addAddressPanel).performClick();
        AddressAddActivity add = Screens.next(manage, AddressAddActivity.class);
        ((EditText) add.findViewById(R.id.edtName)).setText("王");
        ((EditText) add.findViewById(R.id.edtPhone)).setText("1381234567");
        ((EditText) add.findViewById(R.id.detailedAddressEdt)).setText("学院路");
        // The form's checks run in a fixed order and stop at the first failure. A one-character
        // name fails the length check before the ten-digit phone number is looked at. Each later
        // step fixes only the field that the last toast named.
        add.findViewById(R.id.okBtn).performClick();
        assertEquals("收件人姓名必须大于2个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtName)).setText("王小明");
        add.findViewById(R.id.okBtn).performClick();
        assertEquals("手机号码格式不规范", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtPhone)).setText("13812345678");
        add.findViewById(R.id.okBtn).performClick();
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        // The area is chosen on three separate screens: province, city and county. Each choice is
        // handed back with Screens.back, innermost level first, so that every level receives the
        // result of the level below it.
        add.findViewById(R.id.areaPanel).performClick();
        CitiesActivityFirstLevel provinces = Screens.next(add, CitiesActivityFirstLevel.class);
        clickRow((ListView) provinces.findViewById(R.id.listView), "北京市");
        CitiesActivitySecondLevel cities = Screens.next(provinces, CitiesActivitySecondLevel.class);
        clickRow((ListView) cities.findViewById(R.id.listView), "北京市");
        CitiesActivityThreeLevel counties = Screens.next(cities, CitiesActivityThreeLevel.class);
        clickRow((ListView) counties.findViewById(R.id.listView), "海淀区");
        Screens.back(cities, counties);
        Screens.back(provinces, cities);
        Screens.back(add, provinces);
        add.findViewById(R.id.okBtn).performClick();
        // With the area set, the only field still failing is the short detail address.
        assertEquals("详细地址必须大于5个字符", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.detailedAddressEdt)).setText("学院路30号科技园");
        add.findViewById(R.id.okBtn).performClick();
        Looping.settle();
        // Hands the add screen's result back to the manage screen, whose list must then show the
        // new row. The server's list is checked as well.
        Screens.back(manage, add);
        assertTrue(rowOf(rows((PullToRefreshListView) manage.findViewById(R.id.listView)), "王小明") >= 0);
        assertTrue(AppSession.post(ApiUrls.baseUrl + "/shop/address/list", "rid", String.valueOf(role.getId()))
                .contains("海淀区"));

        // Its row's edit: leaving with a change asks first; saved, the list shows it. Its delete, once confirmed.
        ListView list = rows((PullToRefreshListView) manage.findViewById(R.id.listView));
        // getChildAt takes an on-screen index, so the adapter position from rowOf is shifted by
        // the first visible position.
        list.getChildAt(rowOf(list, "王小明") - list.getFirstVisiblePosition()).findViewById(R.id.editTv).performClick();
        AddressEditActivity edit = Screens.next(manage, AddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.detailedAddressEdt)).setText("学院路31号科技园");
        // Back: on a phone the back key ends in finish() (Robolectric's own back press skips it).
        edit.finish();
        // Choosing cancel in the dialog that finish raises must keep the edit screen open, so the
        // change can still be saved below.
        AppSession.clickInDialog("取消");
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.okBtn).performClick();
        Looping.settle();
        Screens.back(manage, edit);
        list = rows((PullToRefreshListView) manage.findViewById(R.id.listView));
        assertTrue(rowOf(list, "学院路31号科技园") >= 0);
        list.getChildAt(rowOf(list, "王小明") - list.getFirstVisiblePosition()).findViewById(R.id.deleteTv).performClick();
        // The delete takes effect only after the dialog is confirmed, and the server list is then
        // checked for the name.
        AppSession.clickInDialog("确定");
        Looping.settle();
        assertFalse(AppSession.post(ApiUrls.baseUrl + "/shop/address/list", "rid", String.valueOf(role.getId())).contains("王小明"));
    }

    @Test
    public void aCouponCodeIsRedeemedIntoTheUnusedTab() throws Exception {
        UserRole role = Member.signIn();
        CouponsListActivity coupons = Screens.open(CouponsListActivity.class,
                CouponsListActivity.createIntent(host(), role.getInterestId(), role.getId()));
        // The redeem entry is found by its text anywhere in the window rather than by an id.
        AppSession.clickText(coupons.getWindow().getDecorView(), "兑换");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText code = (EditText) dialog.findViewById(R.id.input);
        code.setText("SPRING10XYZ");
        // The input accepts at most ten characters: of the eleven typed, only the first ten stay.
        // That truncated code is then rejected by the server.
        assertEquals("SPRING10XY", code.getText().toString());
        // The code goes out from the dialog's 确定.
        AppSession.clickText(dialog, "确定");
        Looping.settle();
        assertEquals("优惠券码无效", ShadowToast.getTextOfLatestToast());

        AppSession.clickText(coupons.getWindow().getDecorView(), "兑换");
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.input)).setText("SPRING10");
        // This time the eight-character code is confirmed through the dialog button's id instead
        // of its text.
        dialog.findViewById(R.id.button2).performClick();
        Looping.settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The unused tab is the first fragment. Its list must contain a row for the coupon just
        // redeemed.
        ListView unused = rows((PullToRefreshListView) coupons.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.list_view));
        assertTrue(rowOf(unused, "满减券") >= 0);
    }

    @Test
    public void footprintsListTheViewedGoodsAndAreCleared() throws Exception {
        UserRole role = AppSession.guest();
        viewGoods(role, 106);
        // Goods 101 is viewed last but is expected in the first row, so the list is expected
        // newest first.
        viewGoods(role, 101);
        GoodsFootprintsActivity footprints = Robolectric.buildActivity(GoodsFootprintsActivity.class,
                GoodsFootprintsActivity.createIntent(host(),
                        role.getInterestId(), role.getId())).setup().get();
        Looping.settle();
        ListView list = rows(footprints.listView);
        // Data rows start after the header views, so each adapter index is offset by
        // getHeaderViewsCount.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("双人登山帐篷", ((TextView) first.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("轻量登山杖", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list)
                .findViewById(R.id.goods_name)).getText().toString());

        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        assertEquals(GoodsDetailActivity.class.getName(), Looping.started(footprints));
        // The click is sent without a view. This row's goods raises a toast instead of opening a
        // detail screen.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());

        AppSession.clickText(footprints.getWindow().getDecorView(), "清空");
        // The dialog's head reads 清空 too: the button is the last of them.
        ArrayList<View> clear = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT);
        clear.get(clear.size() - 1).performClick();
        Looping.settle();
        // Only data rows are counted: headers and footers are subtracted from the adapter count,
        // which must reach zero. The server must also report an empty goods list.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(AppSession.post(ApiUrls.baseUrl + "/shop/footprints/get", "rid", String.valueOf(role.getId()))
                .contains("\"goods_info\":[]"));
    }
}
