/*
 * Checks rules several screens share, using a guest session where the server is needed: the
 * content frame stays hidden until data comes, the image viewer's title and hidden left icon when
 * opened through BaseUtils.viewMultiImage, and the pull-to-refresh list whose row 0 is the header,
 * so data starts at position 1. waitFor runs the main looper until the server's replies show.
 */
package com.zenvolio.app.activity;

import static com.zenvolio.app.activity.AppSession.post;
import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.image.imagepicker.ImagePagerActivity;
import com.zenvolio.app.module.shopping.activity.BindThreeMoneyAccountActivity;
import com.zenvolio.app.module.shopping.activity.address.ChooseAddressActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The shared rules of the screens: the top bar's content frame (R.id.content), its setters before
 * onCreate, and the pull-to-refresh list's loading header as row 0.
 */
@RunWith(RobolectricTestRunner.class)
public class TopBarScreensTest {

    @Test
    public void contentHiddenBeforeTheLayoutShowsWhenTheDataComes() throws Exception {
        UserRole role = AppSession.guest();
        ActivityController<BindThreeMoneyAccountActivity> controller = Robolectric.buildActivity(
                BindThreeMoneyAccountActivity.class, BindThreeMoneyAccountActivity.createIntent(
                        Robolectric.setupActivity(Activity.class), role.getInterestId(), role.getId()));
        // Only create runs, so the state before start and resume can be seen: the layout is
        // inflated but the frame is GONE.
        final BindThreeMoneyAccountActivity activity = controller.create().get();
        final View content = activity.findViewById(R.id.content);
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(content.findViewById(R.id.ll_bind_ali) != null);
        // Starting and resuming lets the screen ask for its data; the frame turns VISIBLE when it
        // arrives.
        controller.start().resume();

        waitFor(() -> content.getVisibility() == View.VISIBLE);
    }

    @Test
    public void imageViewerOpensAsItsCallersStartIt() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Index 1 of two pictures is opened, so the title reads 2/2: the index plus one over the
        // count.
        BaseUtils.viewMultiImage(caller, new String[]{"http://a/1.jpg", "http://a/2.jpg"},
                new String[]{"http://a/1L.jpg", "http://a/2L.jpg"}, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();

        assertEquals("2/2", pager.getTitle().toString());
        // The left icon stays hidden on this screen.
        assertEquals(View.GONE, pager.findViewById(R.id.leftIcon).getVisibility());
    }

    @Test
    public void firstDataRowOfAPullToRefreshListIsTheFirstItem() throws Exception {
        UserRole role = AppSession.guest();
        for (String name : new String[]{"张三", "李四"}) {
            // Two addresses are added for this role directly, so the list holds just these two
            // after the header.
            post(ApiUrls.baseUrl + "/shop/address/add", "rid", String.valueOf(role.getId()),
                    "name", name, "mobile", "13800000000", "address", "北京市海淀区");
        }
        final ChooseAddressActivity activity = Robolectric.setupActivity(ChooseAddressActivity.class);
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listView)).getRefreshableView();
        // Three rows: the loading header plus the two addresses.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Row 0 is the header and holds no item.
        assertNull(list.getItemAtPosition(0));

        // Position 1, not 0, is the first address added.
        list.performItemClick(null, 1, 0);

        assertTrue(activity.isFinishing());
        // The chosen address comes back in the result intent and is read with getAddress.
        assertEquals("张三", ChooseAddressActivity.getAddress(shadowOf(activity).getResultIntent()).getName());
    }
}
