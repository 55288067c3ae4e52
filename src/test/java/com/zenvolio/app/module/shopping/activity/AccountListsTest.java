package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.b.GoodsHelper;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J18-J22: delivery addresses, coupons and footprints. */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    /** The goods page that the goods detail screen loads for the role (it counts as a view). */
    static void viewGoods(UserRole role, long goodsId) throws Exception {
        try (InputStream page = new URL(ApiUrls.baseUrl + "/app/page?pid=goods&goodsId="
                + GoodsHelper.encodeGoodsId(goodsId, role.getId()) + "&rid=" + role.getId()).openStream()) {
            page.readAllBytes();
        }
    }

    static ListView rows(PullToRefreshListView list) {
        return list.getRefreshableView();
    }

    /** The position of the first row of the list that shows the text, or -1. */
    public static int rowOf(ListView list, String text) {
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
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Looping.settle();
    }

    @Test
    public void footprintsListTheViewedGoodsAndAreCleared() throws Exception {
        UserRole role = AppSession.guest();
        viewGoods(role, 106);
        viewGoods(role, 101);
        GoodsFootprintsActivity footprints = Robolectric.buildActivity(GoodsFootprintsActivity.class,
                GoodsFootprintsActivity.createIntent(Robolectric.buildActivity(android.app.Activity.class).get(),
                        role.getInterestId(), role.getId())).setup().get();
        Looping.settle();
        ListView list = rows(footprints.listView);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("双人登山帐篷", ((TextView) first.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("轻量登山杖", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list)
                .findViewById(R.id.goods_name)).getText().toString());

        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        assertEquals(GoodsDetailActivity.class.getName(), Looping.started(footprints));
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());

        AppSession.clickText(footprints.getWindow().getDecorView(), "清空");
        // The dialog's head reads 清空 too: the button is the last of them.
        ArrayList<View> clear = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT);
        clear.get(clear.size() - 1).performClick();
        Looping.settle();
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(AppSession.post(ApiUrls.baseUrl + "/shop/footprints/get", "rid", String.valueOf(role.getId()))
                .contains("\"goods_info\":[]"));
    }
}
