/*
 * Drives the cart and checkout screens against the server. Goods go into the cart through the same
 * call the goods page sends. In the cart screen the test edits a count, deletes a row and settles
 * the rest. In the order screen it checks the address, payment-method and total rules before
 * placing the order. cart() reads the server's cart list, so each action on screen is confirmed by
 * the stored state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.activity.address.ChooseAddressActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart and the checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** What the goods page sends for "加入购物车". */
    static void addToCart(UserRole role, long goodsId, int num, String size) throws Exception {
        // The property is a JSON map holding the chosen size. Each call adds one cart row with the
        // given count.
        Member.call("/shop/cart/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&rid=" + role.getId()
                + "&goodsId=" + goodsId + "&num=" + num + "&property={\"尺码\":\"" + size + "\"}");
    }

    static JsonArray cart(UserRole role) throws Exception {
        return Member.call("/shop/carts/get", "rid=" + role.getId()).getAsJsonArray("list");
    }

    /** A tap, and the screen redrawn after it. */
    static void tap(View view) {
        view.performClick();
        // Running the main looper until it is idle lets the work the click posted finish. The
        // redraw, and any state the next tap relies on, is then in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartListsTheGoodsChangesACountDeletesOneAndSettlesTheRest() throws Exception {
        UserRole role = Member.signIn();
        addToCart(role, 101, 1, "双人");
        addToCart(role, 104, 2, "XL");
        ShoppingCartActivity cart = Screens.open(ShoppingCartActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.recyclerView);
        assertTrue(Screens.shows(rows, "三合一冲锋衣"));
        assertTrue(Screens.shows(rows, "双人登山帐篷"));

        // The coat's count typed as 0 becomes 1; then 3 is sent.
        rows.getChildAt(0).findViewById(R.id.countTv).performClick();
        EditText count = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input);
        count.setText("0");
        assertEquals("1", count.getText().toString());
        count.setText("3");
        // The new count is sent with the dialog's button2. The coat is also the first row of the
        // server's list, and that row must now hold 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Looping.settle();
        assertEquals(3, cart(role).get(0).getAsJsonObject().get("num").getAsInt());

        // In edit mode the tent is checked and deleted, once confirmed.
        tap(cart.findViewById(R.id.rightText));
        tap(rows.getChildAt(1).findViewById(R.id.checkBox));
        tap(cart.findViewById(R.id.deleteTv));
        AppSession.clickInDialog("确定");
        Looping.settle();
        // Of the two rows, only the coat's is left.
        assertEquals(1, cart(role).size());

        // Out of it, nothing checked is not settled; the coat is checked and settled.
        tap(cart.findViewById(R.id.rightText));
        tap(cart.findViewById(R.id.settleTv));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        tap(rows.getChildAt(0).findViewById(R.id.checkBox));
        tap(cart.findViewById(R.id.settleTv));
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The "list" extra carries the checked rows' ids. With one row checked it is just that id,
        // with no separator.
        assertEquals(cart(role).get(0).getAsJsonObject().get("id").getAsString(), settle.getStringExtra("list"));
    }

    @Test
    public void checkoutWantsAnAddressAndOnePaymentMethodThenOrdersWhatAlipayLeavesUnpaid() throws Exception {
        UserRole role = Member.signIn();
        addToCart(role, 105, 2, "42");
        // The backpack is in the panic buy that runs now, at ¥159 instead of ¥199.
        addToCart(role, 103, 1, "40L");
        // The ids are joined with a comma in reverse server order, second row first. For example,
        // rows a and b give "b,a".
        String rowIds = cart(role).get(1).getAsJsonObject().get("id").getAsString() + ","
                + cart(role).get(0).getAsJsonObject().get("id").getAsString();
        CreateOrderActivity order = Screens.open(CreateOrderActivity.class, new Intent().putExtra("list", rowIds).putExtra("type", 2));
        ListView page = (ListView) order.findViewById(R.id.listView);
        assertTrue(Screens.shows(page, "防水登山鞋"));
        // The panic-buy price shows as a row of its own in the order list.
        assertTrue(AccountListsTest.rowOf(page, "秒杀￥ 159.00") >= 0);
        order.findViewById(R.id.okBtn).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address added elsewhere is picked from the list.
        Member.call("/shop/address/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&rid=" + role.getId()
                + "&name=张三&mobile=13812345678&address={\"province\":\"浙江省\",\"city\":\"杭州市\",\"county\":\"西湖区\",\"detail\":\"文三路100号\"}");
        order.findViewById(R.id.headerPanel).performClick();
        ChooseAddressActivity choose = Screens.next(order, ChooseAddressActivity.class);
        ListView addresses = ((PullToRefreshListView) choose.findViewById(R.id.listView)).getRefreshableView();
        // The address is picked with an item click sent at position 1 together with its on-screen
        // child.
        addresses.performItemClick(addresses.getChildAt(1), 1, 0);
        Screens.back(order, choose);
        assertTrue(Screens.shows(page, "浙江省杭州市西湖区文三路100号"));
        // The total sits at the bottom of the list. The list is therefore scrolled to its last row
        // and the looper idled before the price is looked for.
        page.setSelection(page.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(page, "¥ 1297.00"));
        order.findViewById(R.id.okBtn).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // One method at a time: WeChat replaces Alipay and back.
        order.findViewById(R.id.alipayPanel).performClick();
        order.findViewById(R.id.weixinPayPanel).performClick();
        assertFalse(order.alipayCheck.isChecked());
        order.findViewById(R.id.alipayPanel).performClick();
        assertTrue(order.alipayCheck.isChecked());
        assertFalse(order.weixinCheck.isChecked());

        ((EditText) order.findViewById(R.id.messageEdt)).setText("周末送货");
        order.findViewById(R.id.okBtn).performClick();
        Looping.settle();
        // The Alipay payment does not complete here, so a failure toast is shown. The order has
        // already been placed, and its detail screen opens.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailActivity.class.getName(), Looping.started(order));
        // The order is read back from the status 1 list. Its remark and total must match what the
        // screen had, and the ordered rows must be gone from the cart.
        JsonObject made = Member.call("/shop/indents/get", "rid=" + role.getId() + "&status=1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("周末送货", made.get("remark").getAsString());
        assertEquals(1297.0, made.get("total_price").getAsDouble(), 0.001);
        assertEquals(0, cart(role).size());
    }
}
