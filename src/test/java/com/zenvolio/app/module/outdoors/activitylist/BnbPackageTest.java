/*
 * Opens the detail page of B&B package 4021 for a given check-in day and waits until the title and
 * the node list show the package's data. It then taps the booking button and checks the
 * order-confirm intent. That intent must carry the package id, the same day and an available count
 * of 10.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Intent;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.module.base.bnb.activity.BnbPackageDetailActivity;
import com.zenvolio.app.module.base.order.activity.BnbOrderConfirmActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O22: a B&B package's page, as a B&B's package row opens it, and its booking. */
@RunWith(RobolectricTestRunner.class)
public class BnbPackageTest {

    @Test
    public void aPackageShowsItsDetailsAndIsBookedForItsDay() throws Exception {
        Member.signIn();
        // Rounds the current time down to a whole multiple of 86,400,000 ms, then adds one such
        // day. For example, 1.5 days' worth of milliseconds gives 1 day, plus one gives 2. The
        // same value must come back as checkIn.
        long day = System.currentTimeMillis() / 86400000L * 86400000L + 86400000L;
        BnbPackageDetailActivity page = Screens.open(BnbPackageDetailActivity.class, new Intent()
                .putExtra("bnb_package_id", 4021L).putExtra("extra_time", day));
        // The page fills in its data after it opens. The asserts below repeat the same two
        // conditions once the wait is over.
        AppSession.waitFor(() -> Screens.shows(page.findViewById(R.id.topBarTitle), "竹林徒步一日游")
                && Screens.shows(page.findViewById(R.id.nodeList), "含向导和午餐"));
        assertTrue(Screens.shows(page.findViewById(R.id.topBarTitle), "竹林徒步一日游"));
        assertTrue(Screens.shows(page.findViewById(R.id.nodeList), "含向导和午餐"));

        page.findViewById(R.id.bookBnb).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(BnbOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4021L, order.getLongExtra("packageId", 0));
        // The day handed to the page in "extra_time" is passed on unchanged as "checkIn".
        assertEquals(day, order.getLongExtra("checkIn", 0));
        assertEquals(10, order.getIntExtra("availableNumber", 0));
    }
}
