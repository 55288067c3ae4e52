/*
 * Signs a member in, places one order for them through the order-add call, then opens the store
 * screen and checks its account tab. The tab's waiting-orders badge must become visible and read
 * 1, which matches the single order just created. The test then taps the orders, favourites and
 * service entries in turn and checks which screen each one starts.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.activity.GoodsOrdersActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingSessionActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O12: the store's account tab counts the orders waiting for payment and opens the shopping lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreAccountTest {

    @Test
    public void accountTabCountsWaitingOrdersAndOpensOrdersFavouritesAndService() throws Exception {
        UserRole me = Member.signIn();
        // The order is created before the store screen opens, so the account tab finds it on its
        // first load. This single order is why the badge is expected to read 1.
        Member.call("/shop/indentV1/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&rid=" + me.getId()
                + "&type=1&num=1&key=104&name=张三&phone=13812345678&remark=&address={\"province\":\"浙江省\",\"city\":\"杭州市\","
                + "\"county\":\"西湖区\",\"detail\":\"文三路100号\"}");
        OutDoorsStoreActivity store = Screens.open(OutDoorsStoreActivity.class, new Intent());
        store.findViewById(R.id.account_btn).performClick();
        Looping.settle();
        TextView waiting = store.findViewById(R.id.orderNewTv);
        // The badge is filled in after the tab's data arrives, so the test waits for it to show
        // before it reads the text.
        AppSession.waitFor(() -> waiting.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        assertEquals("1", waiting.getText().toString());

        store.findViewById(R.id.outdoor_order).performClick();
        assertEquals(GoodsOrdersActivity.class.getName(), Looping.started(store));
        store.findViewById(R.id.outdoor_collect).performClick();
        Intent favourites = shadowOf(store).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favourites.getComponent().getClassName());
        // Passing 0 as the default makes a missing "type" extra fail this check instead of passing
        // unnoticed.
        assertEquals(4, favourites.getIntExtra("type", 0));
        store.findViewById(R.id.rightIcon).performClick();
        assertEquals(ShoppingSessionActivity.class.getName(), Looping.started(store));
    }
}
