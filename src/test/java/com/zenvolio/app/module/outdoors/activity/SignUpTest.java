/*
 * Covers the activity page's bridges, signing up with saved or new contacts, and taking sign-ups
 * back. activityJson looks up an activity in the first page of the official list and returns its
 * JSON; tests pass it as the obj extra, either as that string or parsed into ActivityInfo.
 * savedContact and direct join calls seed server data before a screen opens, and outcomes are
 * checked afterwards by querying the joined members again.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonElement;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.order.activity.OutdoorsOrderConfirmActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O3 to O6: an activity's page, signing up for it with contacts, and taking sign-ups back. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The activity as its page hands it to the app. */
    static String activityJson(long id) throws Exception {
        // Only page 1 with pageSize 10 is searched, so the ids used here, 501 and 502, must appear
        // among those ten.
        for (JsonElement item : Member.call("/v1/activity/getGfActList", "iid=3013&pageNum=1&pageSize=10")
                .getAsJsonArray("activityList")) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.toString();
            }
        }
        // An id not on that page fails the test at once, instead of handing an empty obj to a
        // screen.
        throw new AssertionError("no activity " + id);
    }

    /** A contact the member saved before, on the server stand-in. */
    static void savedContact(UserRole role, String name) throws Exception {
        // Creates a contact under the member's uid, so the contact list has a row to pick.
        Member.call("/v1/activity/contact/add", "token=" + AppApplication.getAccessToken()
                + "&uid=" + role.getUid() + "&nickName=" + name + "&mobile=13812345678&sex=1&identifyId=440301199001011234");
    }

    @Test
    public void eventPageOpensTheSignUpAndTheSignUpsFromItsBridges() throws Exception {
        Member.signIn();
        EventInfoActivity page = Screens.open(EventInfoActivity.class, new Intent().putExtra("id", 501L).putExtra("extra_title", "周末梧桐山徒步"));
        // The page loads a URL carrying the activity id as aid=501.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("pid=act&aid=501"));

        // getH5Info runs first and hands the activity JSON to the app; the join screen opened by
        // enroll then carries id 501.
        Screens.pageCalls(page.webView, "getH5Info", "{\"page_type\":2,\"activityInfo\":" + activityJson(501) + "}");
        Screens.pageCalls(page.webView, "enroll", "");
        ActivityJoinActivity join = Screens.next(page, ActivityJoinActivity.class);
        assertEquals(501, join.activityInfo.getId());

        Screens.pageCalls(page.webView, "cancelEnroll", "");
        Screens.next(page, JoinedActivityContactActivity.class);
    }

    @Test
    public void signingUpTakesTheChosenContactsAndAPaidActivityGoesToItsOrder() throws Exception {
        UserRole role = Member.signIn();
        savedContact(role, "张三");
        ActivityJoinActivity join = Screens.open(ActivityJoinActivity.class, new Intent().putExtra("obj", activityJson(502)));
        // Submitting before any contact is chosen is refused with a toast.
        join.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择参加联系人", ShadowToast.getTextOfLatestToast());

        join.findViewById(R.id.ll_select_member).performClick();
        ActivityContactActivity contacts = Screens.next(join, ActivityContactActivity.class);
        ListView list = (ListView) contacts.findViewById(R.id.lv_members);
        AppSession.waitFor(() -> Screens.hasRows(list));
        // The contact at position 1 is picked with a null view, and the looper is settled before
        // confirming.
        list.performItemClick(null, 1, 0);
        Looping.settle();
        contacts.findViewById(R.id.btn_submit).performClick();
        Screens.back(join, contacts);
        join.findViewById(R.id.btn_submit).performClick();
        Looping.settle();
        // Submitting reaches the server before the next screen starts; peekNextStartedActivity
        // waits for that screen without taking its intent off the queue.
        AppSession.waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);

        // The fee of 502 is paid online: the sign-up waits for its order.
        Intent order = shadowOf(join).getNextStartedActivity();
        assertEquals(OutdoorsOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The confirm screen gets type 3, the same value PaymentTest sends as orderType when it
        // creates the order.
        assertEquals(3, order.getIntExtra("type", 0));
        // The sign-up already exists on the server before any payment is made.
        assertEquals(1, Member.call("/v1/activity/joined/members", "activityId=502&rid=" + role.getId())
                .getAsJsonArray("joinActivityList").size());
    }

    @Test
    public void addingAContactNeedsItsFieldsAndReturnsItChosen() throws Exception {
        Member.signIn();
        ActivityInfo info = JsonUtils.fromJson(activityJson(502), ActivityInfo.class);
        ActivityContactActivity contacts = Screens.open(ActivityContactActivity.class, new Intent().putExtra("obj", info));
        contacts.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        contacts.findViewById(R.id.tv_add_members).performClick();
        AddActivityContactActivity add = Screens.next(contacts, AddActivityContactActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((RadioButton) add.findViewById(R.id.womanRdt)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_phone_num)).setText("13912345678");
        // onRightClick is the form's submit, called directly; this first attempt has no ID number.
        add.onRightClick();
        // 502 asks for an ID number.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_identifyId)).setText("440301199202021234");
        add.onRightClick();
        Looping.settle();
        // The form finishing means the new contact was saved.
        AppSession.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        Screens.back(contacts, add);
        ListView list = (ListView) contacts.findViewById(R.id.lv_members);
        // The new contact, picked at position 1, is returned as the result.
        list.performItemClick(null, 1, 0);
        contacts.findViewById(R.id.btn_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ActivityContact> chosen = (ArrayList<ActivityContact>) shadowOf(contacts).getResultIntent().getSerializableExtra("contact");
        assertEquals("李四", chosen.get(0).getNickName());
        // The address is never typed into the form; 东涌停车场 must come from activity 502 itself.
        assertEquals("东涌停车场", chosen.get(0).getAddress());
    }

    @Test
    public void takingBackSignUpsNeedsAChoiceAndRemovesThem() throws Exception {
        UserRole role = Member.signIn();
        // Seeds one sign-up for activity 501, so the screen has a row to take back.
        Member.call("/v1/activity/join", "token=" + AppApplication.getAccessToken() + "&activityId=501&activityType=2&iid=3013&rid="
                + role.getId() + "&infos=[{\"name\":\"张三\",\"phone\":\"13812345678\",\"sex\":1}]");
        ActivityInfo info = JsonUtils.fromJson(activityJson(501), ActivityInfo.class);
        JoinedActivityContactActivity joined = Screens.open(JoinedActivityContactActivity.class, new Intent().putExtra("obj", info));
        AppSession.waitFor(() -> Screens.hasRows((ListView) joined.findViewById(R.id.lv_members)));
        joined.findViewById(R.id.btn_submit).performClick();
        // Submitting with no row chosen is refused.
        assertEquals("请选择取消的人员", ShadowToast.getTextOfLatestToast());

        ((ListView) joined.findViewById(R.id.lv_members)).performItemClick(null, 1, 0);
        joined.findViewById(R.id.btn_submit).performClick();
        Looping.settle();
        // After the cancel, the screen finishes with a success toast, and the server reports no
        // sign-up left for 501.
        AppSession.waitFor(joined::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(joined.isFinishing());
        assertEquals(0, Member.call("/v1/activity/joined/members", "activityId=501&rid=" + role.getId())
                .getAsJsonArray("joinActivityList").size());
    }
}
