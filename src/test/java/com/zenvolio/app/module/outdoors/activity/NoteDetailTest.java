/*
 * One member registers and posts a travel note through the server, and a second member signs in
 * and finds it on the notes module page. The second member opens the note, likes it and comments
 * on it, and each step is checked against the server. The comment thread screen then shows that
 * comment, limits new ones to 240 characters and posts a second one. Deleting the first comment
 * through two dialogs brings the server's count back to one.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O9 and O15: a member's travel note read, liked and commented on, and its comment thread. */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailTest {

    /** A GET of the stand-in's comment count of a key point. */
    static int comments(String keyPoint) throws Exception {
        // Reads the comment count with a plain GET, outside the app. The \A delimiter makes the
        // Scanner return the whole response as one token, and the count is the response's "data"
        // field.
        java.net.URL url = new java.net.URL(System.getProperty("app.server") + "/v1/component/comment/count/bykey?key=" + keyPoint);
        return com.google.gson.JsonParser.parseString(new java.util.Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().get("data").getAsInt();
    }

    /**
     * A 2000dp-tall screen lays out more rows at once; tapRow and shows only look at rows laid out
     * as children of the list.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aNoteOfTheModuleIsLikedAndCommentedAndItsThreadKept() throws Exception {
        // The author only registers and never logs in, so the note is someone else's when the
        // reader opens it.
        String[] author = Member.register();
        Member.call("/v1/activity/note/add/app", "token=" + author[0] + "&rid=" + author[1] + "&iid=3013&title=梅里雪山转山&desc=七天");
        // Reads the new note's id from the first entry of the author's note list; the like and
        // comment keys below are built as note_ plus this id.
        String noteId = Member.call("/v1/activity/notes/get/app", "rid=" + author[1]).getAsJsonArray("notes")
                .get(0).getAsJsonObject().get("noteId").getAsString();
        // Signing in as a new member replaces the session, so the rest of the test acts as this
        // second member.
        UserRole me = Member.signIn();
        ModulePageActivity page = Screens.open(ModulePageActivity.class, new Intent()
                .putExtra("module_id", 14).putExtra("module_type", 11).putExtra("module_name", "游记"));
        AppSession.waitFor(() -> Screens.shows(page.findViewById(android.R.id.list), "梅里雪山转山"));
        // The banner row above the notes opens nothing.
        ListView notes = page.findViewById(android.R.id.list);
        // Child 1 at position 1 is the banner row the existing comment refers to.
        notes.performItemClick(notes.getChildAt(1), 1, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
        Screens.tapRow(page.findViewById(android.R.id.list), "梅里雪山转山");
        OutdoorsDetailActivity detail = Screens.next(page, OutdoorsDetailActivity.class);

        detail.findViewById(R.id.show_like_layout).performClick();
        Looping.settle();
        // The like is sent in the background, so the test polls the server until it reports the
        // note as praised for this role.
        AppSession.waitFor(() -> Member.call("/api/praise/getList", "keyPoint=note_" + noteId + "&baseRoleId=" + me.getId()).get("isPraise").getAsBoolean());
        assertTrue(Member.call("/api/praise/getList", "keyPoint=note_" + noteId + "&baseRoleId=" + me.getId()).get("isPraise").getAsBoolean());
        detail.findViewById(R.id.show_comment_layout).performClick();
        // Sending with the field still empty adds nothing, as the count of exactly 1 below
        // confirms.
        detail.findViewById(R.id.btnSend).performClick();
        ((EditText) detail.findViewById(R.id.etComment)).setText("明年也去");
        detail.findViewById(R.id.btnSend).performClick();
        Looping.settle();
        AppSession.waitFor(() -> comments("note_" + noteId) == 1);
        assertEquals(1, comments("note_" + noteId));

        // The same button, once the comment exists, opens the thread screen, which Screens.next
        // then opens.
        detail.findViewById(R.id.show_comment_layout).performClick();
        OutDoorsCommentActivity thread = Screens.next(detail, OutDoorsCommentActivity.class);
        ListView list = thread.findViewById(android.R.id.list);
        AppSession.waitFor(() -> Screens.shows(list, "明年也去"));
        assertTrue(Screens.shows(list, "明年也去"));
        // Send stays disabled while the input field is empty.
        assertFalse(thread.findViewById(R.id.btnSend).isEnabled());
        ((EditText) thread.findViewById(R.id.etComment)).setText(new String(new char[240]).replace('\0', '山'));
        assertEquals("最多可输入240个字", ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.etComment)).setText("路线求分享");
        thread.findViewById(R.id.btnSend).performClick();
        Looping.settle();
        AppSession.waitFor(() -> comments("note_" + noteId) == 2 && Screens.shows(list, "路线求分享"));
        assertEquals(2, comments("note_" + noteId));

        // The long-click listener is called directly on child 1 at position 1, the row expected to
        // hold the first comment.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        // Deleting takes two dialogs, a menu choice and then a confirmation.
        AppSession.clickInDialog("删除");
        AppSession.clickInDialog("确定");
        Looping.settle();
        // Waits until both the server count and the list show the deletion.
        AppSession.waitFor(() -> comments("note_" + noteId) == 1 && !Screens.shows(list, "明年也去"));
        assertEquals(1, comments("note_" + noteId));
        assertFalse(Screens.shows(list, "明年也去"));
        assertTrue(Screens.shows(list, "路线求分享"));
    }
}
