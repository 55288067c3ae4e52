/*
 * Opens the page of the outdoors module with id 12 and type 9 as a signed-in member and waits for
 * its list to fill. It then taps the first row that holds an ActivityInfo and checks that the
 * event screen is started for activity 501.
 */
package com.zenvolio.app.module.outdoors;

import android.content.Intent;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O1: an outdoors module's page lists what is published in it. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

    @Test
    public void activitiesModuleListsTheOfficialActivitiesAndOpensOne() throws Exception {
        Member.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModulePageActivity.class)
                .putExtra("module_id", 12).putExtra("module_type", 9).putExtra("module_name", "活动");
        ModulePageActivity page = Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
        Looping.settle();

        // The module page shows its content in a fragment tagged "content" whose list is a
        // refreshable wrapper; the inner ListView holds the rows.
        ListView list = ((com.zenvolio.app.fragment.BaseListFragment) page.getSupportFragmentManager()
                .findFragmentByTag("content")).listView.getRefreshableView();
        AppSession.waitFor(() -> Screens.hasRows(list));
        ActivityInfo first = null;
        // The loop ends as soon as it finds one ActivityInfo, so header and other rows before it
        // are skipped and only that one row is clicked.
        for (int i = 0; i < list.getCount() && first == null; i++) {
            if (list.getItemAtPosition(i) instanceof ActivityInfo) {
                first = (ActivityInfo) list.getItemAtPosition(i);
                list.performItemClick(null, i, 0);
            }
        }
        assertEquals("周末梧桐山徒步", first.getTitle());
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The id travels as a long extra, so it is read with getLongExtra.
        assertEquals(501, opened.getLongExtra("id", 0));
    }
}
