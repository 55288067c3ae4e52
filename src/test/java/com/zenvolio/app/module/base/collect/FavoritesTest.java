/*
 * Drives the favourites screen in both of its uses, against the favourites list kept by the
 * server. A signed-in member adds two chat messages through the add call. Opened plainly, the
 * screen starts the detail screen with the tapped item in "collect_bean", and a long press
 * confirmed with "删除" removes a row from both the server and the list. Opened with "from" set to
 * 2, a row tapped and confirmed with "确定" is returned with RESULT_OK. The second screen reads the
 * same server list, so it still shows the message that was kept.
 */
package com.zenvolio.app.module.base.collect;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.base.collect.activity.FavoriteDetailActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1 and C2: my favourites, opened, deleted, and one picked to send into a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FavoritesTest {

    /** A chat message the member added to the favourites, as the chat screen sends it. */
    static void collected(int type, String content) throws Exception {
        // The content is JSON with quotes, braces and non-ASCII text, so it is URL-encoded; an
        // unencoded "&" or "=" in it would split the form body into extra fields.
        Member.call("/v1/collect/add", "token=" + AppApplication.getAccessToken() + "&iid=3013&type=" + type
                + "&collectContent=" + java.net.URLEncoder.encode(content, "UTF-8"));
    }

    @Test
    public void favouritesOpenAndAreDeletedOrPickedForAChat() throws Exception {
        Member.signIn();
        collected(1, "{\"text\":\"明早六点东门集合\"}");
        collected(1, "{\"text\":\"头灯和雨衣别忘了\"}");
        FavoriteActivity mine = Screens.open(FavoriteActivity.class, new Intent());
        ListView list = mine.findViewById(android.R.id.list);
        Screens.tapRow(list, "明早六点东门集合");
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(FavoriteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("collect_bean").contains("明早六点东门集合"));

        // Only laid-out children are searched, which is why the class asks for a 2000dp-tall
        // screen that lays out both rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), "头灯和雨衣别忘了")) {
                // The listener takes an adapter position, so the child index is offset by the
                // first visible position; with first visible 0 and the match at child 1, position
                // 1 is passed.
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        AppSession.clickInDialog("删除");
        Looping.settle();
        // Two favourites went in and one was deleted, so exactly one must be left on the server.
        assertEquals(1, Member.call("/v1/collect/get", "token=" + AppApplication.getAccessToken()).getAsJsonArray("collects").size());
        assertFalse(Screens.shows(list, "头灯和雨衣别忘了"));

        FavoriteActivity pick = Screens.open(FavoriteActivity.class, new Intent().putExtra("from", 2));
        Screens.tapRow(pick.findViewById(android.R.id.list), "明早六点东门集合");
        AppSession.clickInDialog("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertTrue(shadowOf(pick).getResultIntent().getStringExtra("collect_bean").contains("明早六点东门集合"));
    }
}
