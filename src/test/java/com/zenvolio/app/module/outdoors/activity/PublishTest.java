/*
 * Publishes a meet and a simple activity through their forms and finds each one on its module
 * page's list afterwards; two further tests cover a tag picker with no tags and a picture added
 * twice to the details. The static helpers each drive one part of a form: publishFrom opens the
 * form from a module page, and pickTag, pickTime and pickPoster fill in its tags, time and poster.
 * addPicture adds an image block to the details editor. The tests run on a screen configured as
 * 360dp wide and 2000dp high.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O10 and O11: a member publishes a meet and a simple activity from their module pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PublishTest {

    /** The module page of the given module, its publish icon tapped: the screen it opened. */
    static <T extends Activity> T publishFrom(ModulePageActivity page, Class<T> type) throws Exception {
        // On a module page, rightIcon opens that module's publish form, which differs by module,
        // so the caller names the class it expects.
        page.findViewById(R.id.rightIcon).performClick();
        return Screens.next(page, type);
    }

    /** Taps the tags on the tag screen that the tags panel opens, and hands the chosen ones back. */
    static void pickTag(Activity form, String... tapped) throws Exception {
        form.findViewById(R.id.tagsPanel).performClick();
        TagsSelectActivity tags = Screens.next(form, TagsSelectActivity.class);
        // Taps each tag in the given order; a tap beyond the limit is refused with a toast, as the
        // meet test checks.
        for (String tag : tapped) {
            AppSession.clickText(tags.findViewById(R.id.tagsView), tag);
        }
        tags.findViewById(R.id.rightText).performClick();
        // Confirms the tags and returns to the form, so the caller keeps working on it.
        Screens.back(form, tags);
    }

    /** Sets the time in the picker that the time row opens: its default, two days ahead. */
    static void pickTime(Activity form) {
        form.findViewById(R.id.click_event_time).performClick();
        // Passes the picker's two steps, 下一步 and then 确定, without changing anything, so the
        // default time is kept.
        AppSession.clickInDialog("下一步");
        AppSession.clickInDialog("确定");
    }

    /** The cropped poster that the image picker hands back. */
    static void pickPoster(Activity form, int view) throws Exception {
        form.findViewById(view).performClick();
        // The picker activity never runs: its started intent is answered with RESULT_OK and one
        // generated picture.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", AppSession.picture(0xff884422).getPath()));
    }

    /** Adds the picture to the details through their picture button. */
    static void addPicture(ArticleWriteActivity details, String picture) throws Exception {
        details.findViewById(R.id.addImageTv).performClick();
        // The picture comes back in an array under the multiple-images extra; settling the looper
        // lets the editor add the block before the caller inspects it.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_multiple_images_path", new String[] {picture}));
        Looping.settle();
    }

    /**
     * Opens a module page from its id, type and name extras; in these tests 13/10 leads to the
     * meet form and 16/13 to the simple activity form.
     */
    static ModulePageActivity module(int id, int type, String name) throws Exception {
        return Screens.open(ModulePageActivity.class, new Intent().putExtra("module_id", id)
                .putExtra("module_type", type).putExtra("module_name", name));
    }

    /** The tag picker of a module that has no tags (the news module) shows none and can't be confirmed. */
    @Test
    public void tagPickerOfAModuleWithoutTagsOffersNothingToConfirm() throws Exception {
        Member.signIn();
        // A plain Activity serves as the launcher, so TagsSelectActivity.launch can be called
        // without opening a publish form.
        Activity form = Robolectric.setupActivity(Activity.class);
        TagsSelectActivity.launch(form, 2, 2, null, 14);
        TagsSelectActivity tags = Screens.next(form, TagsSelectActivity.class);
        // The picker shows no tag at all, and its confirm button stays disabled.
        assertEquals(0, ((android.view.ViewGroup) tags.findViewById(R.id.tagsView)).getChildCount());
        assertFalse(tags.findViewById(R.id.rightText).isEnabled());
    }

    @Test
    public void aMeetIsPublishedWithItsPosterAndListed() throws Exception {
        Member.signIn();
        ModulePageActivity page = module(13, 10, "约伴");
        TogetherPublishActivity form = publishFrom(page, TogetherPublishActivity.class);
        // Publishing with nothing filled in fails first on the missing interest tag.
        form.findViewById(R.id.rightText).performClick();
        assertEquals("请选择兴趣点", ShadowToast.getTextOfLatestToast());

        // Three tags are tapped but the limit is two, so the third tap answers with the toast
        // checked next.
        pickTag(form, "自驾", "摄影", "骑行");
        assertEquals("最多可以选择2个兴趣点", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_event_name)).setText("周末川西自驾");
        pickTime(form);
        ((EditText) form.findViewById(R.id.event_location)).setText("成都南站");
        form.findViewById(R.id.publish_icon_people).performClick();
        pickPoster(form, R.id.iamge_show);
        form.findViewById(R.id.rightText).performClick();
        // The form finishing is the sign that the meet was accepted; only after that are the form
        // closed and the module page's list read.
        AppSession.waitFor(form::isFinishing);

        Screens.back(page, form);
        Looping.settle();
        // The list reloads asynchronously after returning to the page, so the test waits for the
        // new title.
        AppSession.waitFor(() -> Screens.shows(page.findViewById(android.R.id.list), "周末川西自驾"));
        assertTrue(Screens.shows(page.findViewById(android.R.id.list), "周末川西自驾"));
    }

    /** 你请客 is for two only: a meet turned into a group after it falls back to AA and still publishes. */
    @Test
    public void aMeetForTwoPaidByYouTurnedIntoAGroupIsPublishedAsAA() throws Exception {
        Member.signIn();
        TogetherPublishActivity form = publishFrom(module(13, 10, "约伴"), TogetherPublishActivity.class);
        pickTag(form, "自驾");
        ((EditText) form.findViewById(R.id.input_event_name)).setText("青城后山徒步");
        pickTime(form);
        ((EditText) form.findViewById(R.id.event_location)).setText("泰安古镇");
        // Picks 'two', then 'his', then 'people'; the form switches the payment to AA on its own,
        // which is checked before publishing.
        form.findViewById(R.id.publish_icon_two).performClick();
        form.findViewById(R.id.publish_icon_his).performClick();
        form.findViewById(R.id.publish_icon_people).performClick();
        assertTrue(form.findViewById(R.id.publish_icon_aa).isSelected());
        pickPoster(form, R.id.iamge_show);
        form.findViewById(R.id.rightText).performClick();
        AppSession.waitFor(form::isFinishing);
    }

    @Test
    public void aSimpleActivityIsPublishedWithItsDetailsAndListed() throws Exception {
        Member.signIn();
        ModulePageActivity page = module(16, 13, "会员活动");
        PublishSimpleActActivity form = publishFrom(page, PublishSimpleActActivity.class);
        ((EditText) form.findViewById(R.id.input_event_name)).setText("亲子溯溪");
        ((EditText) form.findViewById(R.id.input_event_cost)).setText("80");
        pickTime(form);
        ((EditText) form.findViewById(R.id.event_location)).setText("大峡谷入口");
        pickTag(form, "亲子");
        // With name, cost, time, place and tag filled in, the form still refuses because the
        // activity details are missing.
        form.findViewById(R.id.rightText).performClick();
        assertEquals("请添加活动详情", ShadowToast.getTextOfLatestToast());

        // The details are written in the article editor with one text block, then confirmed with
        // its rightText.
        form.findViewById(R.id.event_details).performClick();
        ArticleWriteActivity details = Screens.next(form, ArticleWriteActivity.class);
        details.findViewById(R.id.addWordsTv).performClick();
        NoteWordsWriteActivity words = Screens.next(details, NoteWordsWriteActivity.class);
        ((EditText) words.findViewById(R.id.editText)).setText("带上溯溪鞋和换洗衣物。");
        words.findViewById(R.id.rightText).performClick();
        Screens.back(details, words);
        details.findViewById(R.id.rightText).performClick();
        Screens.back(form, details);
        // The poster view id on this form is image_show, while the meet form uses iamge_show.
        pickPoster(form, R.id.image_show);
        form.findViewById(R.id.rightText).performClick();
        AppSession.waitFor(form::isFinishing);

        Screens.back(page, form);
        Looping.settle();
        AppSession.waitFor(() -> Screens.shows(page.findViewById(android.R.id.list), "亲子溯溪"));
        assertTrue(Screens.shows(page.findViewById(android.R.id.list), "亲子溯溪"));
    }

    /** A picture placed in the details and picked once more when they are opened again takes its place along. */
    @Test
    public void aPlacedPictureAddedAgainToTheReopenedDetailsKeepsItsPlace() throws Exception {
        Member.signIn();
        PublishSimpleActActivity form = publishFrom(module(16, 13, "会员活动"), PublishSimpleActActivity.class);
        // The same path is used in both rounds, so the second add picks a picture that is already
        // placed.
        String picture = AppSession.picture(0xff5588aa).getPath();
        form.findViewById(R.id.event_details).performClick();
        ArticleWriteActivity details = Screens.next(form, ArticleWriteActivity.class);
        addPicture(details, picture);
        // A location is attached through the location screen's result extras: the name, lat and
        // lng.
        details.findViewById(R.id.locationIv).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "牛背山观景台").putExtra("lat", 29.8).putExtra("lng", 102.3));
        details.findViewById(R.id.rightText).performClick();
        // The editor finishing shows the details were handed back to the form before they are
        // opened again.
        AppSession.waitFor(details::isFinishing);
        Screens.back(form, details);

        form.findViewById(R.id.event_details).performClick();
        ArticleWriteActivity again = Screens.next(form, ArticleWriteActivity.class);
        addPicture(again, picture);
        android.view.ViewGroup rows = again.findViewById(R.id.recyclerView);
        // In the reopened editor, row 1 still shows the location, after the picture was added
        // again.
        assertTrue(Screens.shows(rows.getChildAt(1), "牛背山观景台"));
    }
}
