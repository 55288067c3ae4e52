/*
 * Covers a member's interest tags in two flows: the tag picker that follows login, and the tag
 * editor for an existing role. Both flows drive the screens with clicks. Each then reads the saved
 * tags back through tagsOf, which asks the server for the role's tags and returns the "ret1" value
 * as JSON text. Every check therefore compares against an exact JSON array string, including the
 * order of the tags.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O19, O20: the tags (兴趣点) of a member of an outdoors community (operateType 12). */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    /** The tags the role has on the server stand-in. */
    static String tagsOf(UserRole role) throws Exception {
        // Returns raw JSON array text, so a comparison with it depends on the order and quoting of
        // the tags.
        return Member.call("/v1/interest/interest/get/tags/v2", "rid=" + role.getId()).get("ret1").toString();
    }

    @Test
    public void loginAsksForTagsFirstAndThenOpensHome() throws Exception {
        // The account is newly registered, and the test expects login to lead to the tag picker
        // rather than straight to home.
        LoginActivity login = Member.logIn(Member.register()[2]);
        TagsChooseActivity choose = Screens.next(login, TagsChooseActivity.class);
        View screen = choose.findViewById(android.R.id.content);
        // Confirming before any tag is chosen must only raise the toast and leave the picker open
        // for the steps below.
        choose.findViewById(R.id.tvOpen).performClick();
        assertEquals("请选择至少一个标签", ShadowToast.getTextOfLatestToast());

        // The tag options are loaded after the screen opens, so the clicks wait until one of them
        // is drawn.
        AppSession.waitFor(() -> Screens.shows(screen, "骑行"));
        AppSession.clickText(screen, "骑行");
        AppSession.clickText(screen, "摄影");
        choose.findViewById(R.id.tvOpen).performClick();
        AppSession.waitFor(choose::isFinishing);
        // The saved tags keep the order in which they were tapped.
        assertEquals("[\"骑行\",\"摄影\"]", tagsOf(AppApplication.getCurrentUserRole(3013)));
        // Home is started only after the tags are saved.
        assertEquals(IndexActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tagsAreAddedAndRemovedButOneStays() throws Exception {
        UserRole role = Member.signIn();
        Member.call("/v1/users/role/addtag", "token=" + AppApplication.getAccessToken() + "&rid=" + role.getId() + "&tags=徒步");
        TagsEditActivity edit = Screens.open(TagsEditActivity.class, new Intent().putExtra("role_id", role.getId()).putExtra("role_sex", 1));
        // Waits for both lists: the owned tag added through the addtag call, and an available tag
        // that can still be added.
        AppSession.waitFor(() -> Screens.shows(edit.myTagsLayout, "徒步") && Screens.shows(edit.findViewById(R.id.llCanChooseTags), "露营"));
        AppSession.clickText(edit.findViewById(R.id.llCanChooseTags), "露营");
        AppSession.waitFor(() -> tagsOf(role).equals("[\"徒步\",\"露营\"]"));

        View first = edit.myTagsLayout.getChildAt(0).findViewById(R.id.line1);
        // The delete icon inside the row is tapped only after a long press on that same row.
        first.performLongClick();
        first.findViewById(R.id.ivDelete).performClick();
        AppSession.waitFor(() -> tagsOf(role).equals("[\"露营\"]"));
        // After the first removal, the one remaining tag is again at index 0. Removing it too must
        // be refused with the toast, which leaves one tag on the server.
        View last = edit.myTagsLayout.getChildAt(0).findViewById(R.id.line1);
        last.performLongClick();
        last.findViewById(R.id.ivDelete).performClick();
        assertEquals("请至少保留一个标签", ShadowToast.getTextOfLatestToast());
    }
}
