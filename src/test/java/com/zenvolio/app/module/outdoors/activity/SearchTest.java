/*
 * Opens the outdoors search from the home screen's 活动 tab and checks how its history, hot words
 * and results work together. The history list is shown while there is no keyword and hidden once a
 * word is searched; clearing the keyword brings it back. Two searched words leave two history
 * entries. Deleting one through its dialog removes it from the adapter and from the stored history
 * read through HistoryHomePageHandler.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * O2: the outdoors search, opened from the home's modules tab on its activities module: a hot word
 * searches and is kept in the history until deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aHotWordFindsTheActivitiesAndStaysInTheHistoryUntilDeleted() throws Exception {
        UserRole me = Member.signIn();
        IndexActivity index = Screens.open(IndexActivity.class, new Intent());
        // The tabs load asynchronously, so the test waits for 活动 before tapping it.
        AppSession.waitFor(() -> Screens.shows(index.findViewById(R.id.tabs), "活动"));
        AppSession.clickText(index.findViewById(R.id.tabs), "活动");
        AppSession.clickText(index.findViewById(R.id.modules_search), "搜索");
        OutdoorsSearchActivity search = Screens.next(index, OutdoorsSearchActivity.class);
        ListView history = search.findViewById(R.id.search_history);
        // Searching with an empty box starts no search, so the history stays visible.
        search.findViewById(R.id.tv_search_action).performClick();
        // No keyword: nothing is searched.
        assertEquals(View.VISIBLE, history.getVisibility());

        AppSession.waitFor(() -> Screens.shows(history, "露营"));
        AppSession.clickText(history, "露营");
        Looping.settle();
        assertEquals(View.GONE, history.getVisibility());
        // The 露营 results do not include 周末梧桐山徒步, while the 徒步 search below does.
        assertFalse(Screens.shows(search.findViewById(R.id.content_fragment), "周末梧桐山徒步"));
        // Clearing the box brings the history back, so the next word can be picked from it.
        search.findViewById(R.id.usernameClearImg).performClick();
        AppSession.clickText(history, "徒步");
        Looping.settle();
        AppSession.waitFor(() -> Screens.shows(search.findViewById(R.id.content_fragment), "周末梧桐山徒步"));
        assertTrue(Screens.shows(search.findViewById(R.id.content_fragment), "周末梧桐山徒步"));

        search.findViewById(R.id.usernameClearImg).performClick();
        Looping.settle();
        assertEquals(View.VISIBLE, history.getVisibility());
        // Both searched words are now in the history, loaded asynchronously.
        AppSession.waitFor(() -> search.historyAdapter.getCount() == 2);
        assertEquals(2, search.historyAdapter.getCount());
        // The delete button of the first entry after the headers, confirmed with 删除.
        history.getChildAt(history.getHeaderViewsCount()).findViewById(R.id.del_history).performClick();
        AppSession.clickInDialog("删除");
        assertEquals(1, search.historyAdapter.getCount());
        // The stored history, queried with the member's id, the search's userId and 9, also holds
        // one entry.
        assertEquals(1, HistoryHomePageHandler.getHistoryHomePages(me.getId(), search.userId, 9).size());
    }
}
