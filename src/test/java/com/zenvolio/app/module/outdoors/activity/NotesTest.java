/*
 * Drives the travel-notes screens under Robolectric and checks what they produce against the
 * member's note list fetched again through notesOf. The first test walks the whole path: module
 * page, then the info form with cover, tags, title and intro, then the block editor with one text
 * block and one image block, then publishing, and finally the member's notes screen. The second
 * test deletes the cover file after the info form has accepted it, so publishing has nothing to
 * upload and must report failure. The third test seeds one online note with a direct server call
 * and leaves a title-only draft, then checks the online and draft tabs, the footer row, and
 * deletion by long press.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O16, O21, O14: travel notes written with a cover, tags and article blocks. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** The member's notes on the server stand-in. */
    static JsonObject notesOf(UserRole role) throws Exception {
        // Queries the notes of one role id; callers read the "notes" array, either its first
        // element after a single publish or its size after a failure or a delete.
        return Member.call("/v1/activity/notes/get/app", "rid=" + role.getId());
    }

    @Test
    public void aNoteIsWrittenWithItsCoverTagsAndBlocksAndPublished() throws Exception {
        UserRole me = Member.signIn();
        // The extras name module 14 of type 11; the rightIcon tapped next on this page leads to
        // the note info form.
        ModulePageActivity page = Screens.open(ModulePageActivity.class, new Intent()
                .putExtra("module_id", 14).putExtra("module_type", 11).putExtra("module_name", "游记"));
        page.findViewById(R.id.rightIcon).performClick();
        NoteInfoWriteActivity info = Screens.next(page, NoteInfoWriteActivity.class);

        info.findViewById(R.id.imageView).performClick();
        // The image picker is never run: its started intent is answered with RESULT_OK and the
        // path of a generated picture under the single-image extra.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", AppSession.picture(0xff3366cc).getPath()));
        info.findViewById(R.id.tagsPanel).performClick();
        TagsSelectActivity tags = Screens.next(info, TagsSelectActivity.class);
        // Tags are tapped in this order, and the final assertion expects the server to hold them
        // comma-joined in the same order, "徒步,登山".
        AppSession.clickText(tags.findViewById(R.id.tagsView), "徒步");
        AppSession.clickText(tags.findViewById(R.id.tagsView), "登山");
        tags.findViewById(R.id.rightText).performClick();
        // Returns to the info form once the tag screen has handed back its choice, so the later
        // findViewById calls reach the form.
        Screens.back(info, tags);
        ((EditText) info.findViewById(R.id.titleEdt)).setText("  ");
        ((EditText) info.findViewById(R.id.introEdt)).setText("三天两夜走完雨崩");
        // A title of two spaces counts as empty: the toast says the title must not be empty, which
        // is why the title is set again before the second tap.
        info.findViewById(R.id.rightText).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.titleEdt)).setText("雨崩徒步记");
        info.findViewById(R.id.rightText).performClick();

        // The second tap passes validation and opens the block editor, where the article body is
        // assembled.
        NotesWriteActivity write = Screens.next(info, NotesWriteActivity.class);
        // A text block is written on its own screen and handed back when that screen's rightText
        // is tapped.
        write.findViewById(R.id.addWordsTv).performClick();
        NoteWordsWriteActivity words = Screens.next(write, NoteWordsWriteActivity.class);
        ((EditText) words.findViewById(R.id.editText)).setText("第一天从西当出发，翻过南宗垭口。");
        words.findViewById(R.id.rightText).performClick();
        Screens.back(write, words);
        write.findViewById(R.id.addImageTv).performClick();
        // Image blocks come back under the multiple-images extra as an array of paths; here the
        // array holds one generated picture.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_multiple_images_path", new String[] {AppSession.picture(0xff33aa55).getPath()}));
        write.findViewById(R.id.rightText).performClick();
        // Publishing uploads and posts in the background, so the editor finishing is the sign that
        // the note reached the server before it is queried.
        AppSession.waitFor(write::isFinishing);

        JsonObject note = notesOf(me).getAsJsonArray("notes").get(0).getAsJsonObject();
        assertEquals("雨崩徒步记", note.get("title").getAsString());
        assertEquals("徒步,登山", note.get("tags").getAsString());
        // Both the cover and the image in the content were uploaded, so each carries the server
        // address from the app.server system property instead of a local path.
        assertTrue(note.get("image").getAsString().startsWith(System.getProperty("app.server")));
        assertTrue(note.get("content").getAsString().contains("南宗垭口"));
        assertTrue(note.get("content").getAsString().contains(System.getProperty("app.server")));
        // The screens are unwound from the editor back to the module page, because the notes
        // screen is taken as the next one started from the page.
        Screens.back(info, write);
        Screens.back(page, info);
        MyNotesActivity mine = Screens.next(page, MyNotesActivity.class);
        // Tab 0 holds the online notes; the looper is settled after switching to it, and the list,
        // which loads asynchronously, is waited on before the assertion.
        mine.viewPager.setCurrentItem(0);
        Looping.settle();
        AppSession.waitFor(() -> Screens.shows(mine.fragments[0].getView(), "雨崩徒步记"));
        assertTrue(Screens.shows(mine.fragments[0].getView(), "雨崩徒步记"));
    }

    /** O16's failure: a cover no longer on the phone is not uploaded, and the note says it failed. */
    @Test
    public void aNoteWhoseCoverIsGoneIsNotPublishedAndSaysSo() throws Exception {
        UserRole me = Member.signIn();
        java.io.File cover = AppSession.picture(0xff3366cc);
        NoteInfoWriteActivity info = Screens.open(NoteInfoWriteActivity.class, new Intent());
        info.findViewById(R.id.imageView).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", cover.getPath()));
        ((EditText) info.findViewById(R.id.titleEdt)).setText("贡嘎环线");
        ((EditText) info.findViewById(R.id.introEdt)).setText("九天八夜");
        info.findViewById(R.id.rightText).performClick();
        NotesWriteActivity write = Screens.next(info, NotesWriteActivity.class);
        // assertTrue also confirms that the cover file existed and was removed before publishing
        // began.
        assertTrue(cover.delete());
        write.findViewById(R.id.rightText).performClick();
        // The only sign of the failure on screen is the toast saying the edit failed and to retry;
        // the server must then hold no note at all.
        AppSession.waitFor(() -> "游记编辑失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, notesOf(me).getAsJsonArray("notes").size());
    }

    /**
     * O17: my notes list what is online, and a long press deletes one after asking; a note left
     * half written is kept in the drafts, from where it opens again.
     */
    @Test
    public void myNotesListTheOnlineNotesAndTheDrafts() throws Exception {
        UserRole me = Member.signIn();
        // Seeds an online note directly through the add endpoint, so the list has a row without
        // going through the editors.
        Member.call("/v1/activity/note/add/app", "token=" + AppApplication.getAccessToken() + "&rid=" + me.getId()
                + "&iid=3013&title=四姑娘山二峰&desc=一日登顶");
        NoteInfoWriteActivity info = Screens.open(NoteInfoWriteActivity.class, new Intent());
        ((EditText) info.findViewById(R.id.titleEdt)).setText("稻城亚丁");
        // Leaving a form that has only a title asks whether to keep it; answering 保存 stores it as
        // a draft, and the toast says where to find it.
        info.onBackPressed();
        AppSession.clickInDialog("保存");
        assertEquals("已保存到草稿箱，请到个人主页查看", ShadowToast.getTextOfLatestToast());

        // Opened on the member's own notes: role_id is the member's id and otherPeople is false.
        MyNotesActivity mine = Screens.open(MyNotesActivity.class, new Intent().putExtra("role_id", me.getId()).putExtra("otherPeople", false));
        android.widget.ListView online = (android.widget.ListView) mine.fragments[0].getView().findViewById(android.R.id.list);
        AppSession.waitFor(() -> Screens.shows(online, "四姑娘山二峰"));
        assertTrue(Screens.shows(online, "四姑娘山二峰"));
        // The loading row under the notes opens and deletes nothing.
        int footer = online.getCount() - 1;
        // Each tap's child view is found by subtracting the first visible position, since
        // getChildAt indexes only the rows on screen.
        online.performItemClick(online.getChildAt(footer - online.getFirstVisiblePosition()), footer, 0);
        online.getOnItemLongClickListener().onItemLongClick(online, online.getChildAt(footer - online.getFirstVisiblePosition()), footer, 0);
        // Neither the click nor the long press on the footer started any screen.
        assertNull(shadowOf(mine).getNextStartedActivity());
        // Tab 2 lists the drafts in a RecyclerView; the looper is settled after switching to it,
        // before that list is read.
        mine.viewPager.setCurrentItem(2);
        Looping.settle();
        android.support.v7.widget.RecyclerView drafts = mine.fragments[2].getView().findViewById(R.id.recyclerView);
        AppSession.waitFor(() -> Screens.shows(drafts, "稻城亚丁"));
        assertTrue(Screens.shows(drafts, "稻城亚丁"));
        // Tapping the draft reopens the info form with its saved title filled in.
        drafts.getChildAt(0).performClick();
        NoteInfoWriteActivity again = Screens.next(mine, NoteInfoWriteActivity.class);
        assertEquals("稻城亚丁", ((EditText) again.findViewById(R.id.titleEdt)).getText().toString());

        // Long-pressing the seeded note at position 1 asks for confirmation, and 确定 confirms it;
        // the server list is then polled until it is empty.
        online.getOnItemLongClickListener().onItemLongClick(online, online.getChildAt(1), 1, 0);
        AppSession.clickInDialog("确定");
        AppSession.waitFor(() -> notesOf(me).getAsJsonArray("notes").size() == 0);
    }
}
