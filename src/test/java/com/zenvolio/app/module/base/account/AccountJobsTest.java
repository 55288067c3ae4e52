/*
 * Tests the account screens end to end against the server that SocialTesting reaches: accounts,
 * codes and friendships are set up with direct HTTP calls, then the real activities are driven
 * through Robolectric and their outcome is checked both on screen and by logging in over HTTP
 * again. Screens that one activity starts are built by hand from the intent its shadow recorded,
 * and waitFor polls until the server's answers have reached the main thread. Every test uses a
 * fresh phone number from newPhone, so accounts made by earlier tests or runs do not collide with
 * it.
 */
package com.zenvolio.app.module.base.account;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.setting.AppAboutActivity;
import com.zenvolio.app.activity.setting.SettingActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.account.activity.AccountInfoActivity;
import com.zenvolio.app.module.base.account.activity.BindPhoneActivity;
import com.zenvolio.app.module.base.account.activity.BusinessForgetPwdActivity;
import com.zenvolio.app.module.base.account.activity.BusinessRegisterActivity;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.zenvolio.app.module.base.account.activity.ForgetPwdActivity;
import com.zenvolio.app.module.base.account.activity.ForgetPwdActivity2;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.base.account.activity.NoVerifyCodeRegisterActivity;
import com.zenvolio.app.module.base.account.activity.RegisterActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 4-7, 9 and 10: log in, register, reset a password, the first role, the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before each test, so no test starts signed in with a session that another test or the
     * app's launch left behind.
     */
    @Before
    public void noSession() {
        Looping.forgetSession();
    }

    private static String newPhone() {
        // Builds an 11-digit number from "139" and the last eight decimal digits of the nano
        // clock, zero-padded: a clock reading of 123456789012 gives 56789012 and so "13956789012".
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** An account made on the stand-in as another phone would make it: its token and uid. */
    private static JSONObject account(String phone, String password) throws Exception {
        // Registers directly, with no code and no screen, so a test can start from an account that
        // already exists.
        return SocialTesting.call("POST", ApiUrls.REGISTER_V2_CREATE_USER, null,
                "loginName=" + phone + "&password=" + password);
    }

    /** Whether the login screen's form (the password as LoginActivity encrypts it) logs in. */
    private static boolean logsIn(String phone, String password) throws Exception {
        // The plain password is joined to the phone with "&FINGER&" and encrypted, then
        // URL-encoded below because the Base64-style cipher text may hold characters such as '+'
        // or '/' that a form body would otherwise corrupt.
        String encrypted = AesUtil.encrypt(phone + "&FINGER&" + password, "YOUR_PASSWORD_KEY");
        return SocialTesting.call("POST", ApiUrls.REGISTER_V2_LOGIN, null, "loginName=" + phone
                + "&passWord=" + java.net.URLEncoder.encode(encrypted, "UTF-8")).getBoolean("success");
    }

    /** The code the stand-in texted to the phone. */
    private static String smsCode(String phone) throws Exception {
        // Reads back the code that the server generated for the phone; it must be called only
        // after a screen has asked for a code to be sent.
        return SocialTesting.call("GET", ApiUrls.baseUrl + "/stub/sms?mobile=" + phone, null, "").getString("code");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // first requests are under way.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts a screen of the given class, and returns its intent. */
    private static Intent waitForStart(final Activity activity, final Class<?> screen) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand the intent out.
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each poll pops the next recorded start, so intents of other classes are consumed and
            // dropped; the loop stops at the first one whose component matches the wanted class.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into a GridPasswordView (its field is the first child). */
    private static void typeCode(Activity activity, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.gpv_passwordType)).getChildAt(0)).setText(code);
    }

    private static boolean dialogShows(String text) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches any view whose text contains the given string,
        // case-insensitively, so a dialog whose message only includes the text still counts; the
        // latest dialog must already exist, which every caller checks first.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Job 4: a phone with a role logs in, its friends saved, and goes on (in the company's outdoors
     * interest, to its tags first); an unknown one is offered to register.
     */
    @Test
    public void aPhoneLogsInWithItsFriendsAndAnUnknownOneIsOfferedToRegister() throws Exception {
        // Sets up on the server, not through the app, an account with one role in the community's
        // interest and a friend of that role, so the login has both a role and a friend list to
        // load.
        String phone = newPhone();
        String token = account(phone, "secret1").getString("token");
        JSONObject created = SocialTesting.call("POST", ApiUrls.ROLES_V2_CREATE_URL, token,
                "interestIds=" + SocialTesting.IID + "&nickname=%E5%B1%B1%E5%8F%8B");
        // The role's id is the one that owns the contacts checked after login.
        long rid = created.getJSONArray("roles_list").getJSONObject(0).getLong("id");
        JSONObject other = SocialTesting.otherGuest();
        long friend = SocialTesting.rid(other);
        SocialTesting.befriend(token, rid, other);

        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.usernameEdt, phone);
        type(login, R.id.passwordEdt, "12345");
        // A five-character password keeps the login button disabled.
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
        type(login, R.id.passwordEdt, "secret1");
        login.findViewById(R.id.loginBtn).performClick();
        // The login has finished once it starts the tags screen of the outdoors interest; only
        // then are its contacts saved.
        waitForStart(login, com.zenvolio.app.module.outdoors.activity.TagsChooseActivity.class);
        // The friend made on the server comes first among the role's saved contacts, which shows
        // the login fetched and stored the friend list.
        assertEquals(friend, ContactHandler.getInstance().getContacts(rid).get(0).getId());

        LoginActivity unknown = open(LoginActivity.class, new Intent());
        // A second fresh number, never registered, so the server reports it unknown and the app
        // offers to register it.
        type(unknown, R.id.usernameEdt, newPhone());
        type(unknown, R.id.passwordEdt, "secret1");
        unknown.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogShows("该账号未注册，点击确定直接注册"));
    }

    /** Job 5: the login screen's "register" makes an account without a code and asks for its role. */
    @Test
    public void aPhoneRegistersWithoutACode() throws Exception {
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.registerTv).performClick();
        // The register screen is started for a result, so its intent is taken from the for-result
        // record rather than from the plain started list.
        NoVerifyCodeRegisterActivity register = open(NoVerifyCodeRegisterActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent);
        type(register, R.id.usernameEdt, phone);
        type(register, R.id.passwordEdt, "abc");
        // Three characters keep the register button disabled.
        assertFalse(register.findViewById(R.id.registerBtn).isEnabled());
        type(register, R.id.passwordEdt, "secret1");
        register.findViewById(R.id.registerBtn).performClick();
        Intent role = waitForStart(register, CreateRoleActivity.class);
        // The role screen receives the phone and a positive uid of the account just made.
        assertEquals(phone, role.getStringExtra("user_name"));
        assertTrue(role.getLongExtra("uid", 0) > 0);
        assertTrue(logsIn(phone, "secret1"));

        // The same phone again now meets an existing account, and the app offers to log in
        // instead.
        NoVerifyCodeRegisterActivity again = open(NoVerifyCodeRegisterActivity.class, new Intent());
        type(again, R.id.usernameEdt, phone);
        type(again, R.id.passwordEdt, "secret1");
        again.findViewById(R.id.registerBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogShows("该账号已注册，点击确定直接登录"));
    }

    /** Job 6: a code sent to the phone, then the code and a password make an account that logs in. */
    @Test
    public void aPhoneRegistersWithACodeAndLogsIn() throws Exception {
        String phone = newPhone();
        RegisterActivity step1 = open(RegisterActivity.class, new Intent());
        type(step1, R.id.usernameEdt, phone);
        step1.findViewById(R.id.okBtn).performClick();
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps whatever screen step one starts next, whatever
        // its class.
        waitFor(() -> (next[0] = shadowOf(step1).getNextStartedActivity()) != null);
        BusinessRegisterActivity step2 = open(BusinessRegisterActivity.class, next[0]);
        // The code is read only after step one has asked for it, since the server keeps it per
        // phone once sent.
        typeCode(step2, smsCode(phone));
        type(step2, R.id.passwordEdt, "abc12");
        // Five characters keep the confirm button disabled even with a valid code.
        assertFalse(step2.findViewById(R.id.okBtn).isEnabled());
        type(step2, R.id.passwordEdt, "secret1");
        step2.findViewById(R.id.okBtn).performClick();
        waitForStart(step2, CreateRoleActivity.class);
        assertTrue(logsIn(phone, "secret1"));
    }

    /** Job 7 (b): login's "forgot password" sends a code; the new password then logs in. */
    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        String phone = newPhone();
        account(phone, "secret1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.usernameEdt, phone);
        login.findViewById(R.id.forgetPasswordTv).performClick();
        // No phone is typed on step one, so the number typed on the login screen must reach it
        // through this intent.
        ForgetPwdActivity step1 = open(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        step1.findViewById(R.id.okBtn).performClick();
        Intent intent = waitForStart(step1, ForgetPwdActivity2.class);
        ForgetPwdActivity2 step2 = open(ForgetPwdActivity2.class, intent);
        typeCode(step2, smsCode(phone));
        type(step2, R.id.passwordEdt, "newpass");
        step2.findViewById(R.id.okBtn).performClick();
        // Step two finishes itself once the server accepts the new password; the success toast is
        // checked after that.
        waitFor(step2::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn(phone, "newpass"));
        // After the reset the old password must fail, so the change replaced it rather than adding
        // a second one.
        assertFalse(logsIn(phone, "secret1"));
    }

    /** Job 7 (a): the shop's "forgot password": a bad number is told; a code and a new password reset it. */
    @Test
    public void theShopResetsAPasswordWithACode() throws Exception {
        String phone = newPhone();
        account(phone, "secret1");
        // The extra "from" is 1, the value this shop path passes to the screen.
        BusinessForgetPwdActivity reset = open(BusinessForgetPwdActivity.class, new Intent().putExtra("from", 1));
        // Seven digits fail the screen's phone check before any request goes out, so the toast is
        // already there with no waiting.
        type(reset, R.id.usernameEdt, "1380000");
        reset.findViewById(R.id.verify_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.usernameEdt, phone);
        reset.findViewById(R.id.verify_btn).performClick();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.verifyEdt, smsCode(phone));
        type(reset, R.id.passwordEdt, "newpass");
        // The button with id sendVerifyCodeBtn submits the new password here; it is enabled only
        // once the code and password are filled in.
        assertTrue(reset.findViewById(R.id.sendVerifyCodeBtn).isEnabled());
        reset.findViewById(R.id.sendVerifyCodeBtn).performClick();
        waitFor(() -> "新密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logsIn(phone, "newpass"));
    }

    /** Job 8: a Weibo sign-in from the login screen; the SDK stand-in ends each one cancelled, which is told. */
    @Test
    public void aCancelledWeiboSignInIsTold() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.weibo_btn).performClick();
        // The toast is there at once after the click, with no waiting, because the sign-in is
        // cancelled straight away.
        assertEquals("微博授权已取消", ShadowToast.getTextOfLatestToast());
    }

    /** Job 9: the first role gets a nickname, a sex and the avatar uploaded, then home opens. */
    @Test
    public void theFirstRoleIsCreatedWithItsAvatar() throws Exception {
        String phone = newPhone();
        JSONObject account = account(phone, "secret1");
        // The app is given the new account's token and an empty role list, the state in which its
        // first role is made.
        AppApplication.setAccessToken(account.getString("token"));
        AppApplication.setRoles(new ArrayList<UserRole>());
        // Any started activity serves as host: it supplies a context for the company's interest id
        // and records the start of the role screen.
        Activity host = Robolectric.setupActivity(AppAboutActivity.class);
        long iid = BaseUtils.getCompanyInterestId(host);
        CreateRoleActivity.start(host, iid, account.getLong("uid"), phone);
        CreateRoleActivity create = open(CreateRoleActivity.class, shadowOf(host).getNextStartedActivity());

        create.findViewById(R.id.okBtn).performClick();
        // A tap on confirm with no nickname is refused before any upload or request.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.avatarIv).performClick();
        File avatar = AppSession.picture(Color.GREEN);
        // The avatar tap starts an image picker; handing its result back with a file path is how
        // the screen gets the picture.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", avatar.getPath()));
        type(create, R.id.nicknameEdt, "山友小林");
        // Picking the woman's option is what makes the saved sex 2 below.
        create.findViewById(R.id.womanTv).performClick();
        create.findViewById(R.id.okBtn).performClick();
        // Home opens only after the upload and the role's creation have both succeeded.
        waitForStart(create, IndexActivity.class);

        UserRole role = AppApplication.getCurrentUserRole(iid);
        assertEquals("山友小林", role.getNickname());
        assertEquals(2, role.getSex());
        // The role's image URL is fetched over HTTP and must return exactly the bytes of the
        // picked file, so the picture was uploaded unchanged.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(role.getImgPath()).build())
                .execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served);
    }

    /** Job 10: from the profile tab's settings, a guest's account offers to bind a phone; the phone then logs in. */
    @Test
    public void aGuestBindsAPhoneFromTheAccountInfo() throws Exception {
        // A guest account has no phone, which is why the account page offers to bind one.
        AppSession.guest();
        // The way in: the settings icon of the home screen's own profile tab.
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.findViewById(R.id.tab_profile).performClick();
        index.findViewById(R.id.rightIcon).performClick();
        // The settings screen is started from the profile tab's right icon, possibly after other
        // starts, so waitForStart skips to it.
        SettingActivity setting = open(SettingActivity.class, waitForStart(index, SettingActivity.class));
        setting.findViewById(R.id.tvAccountInfo).performClick();
        AccountInfoActivity info = open(AccountInfoActivity.class, shadowOf(setting).getNextStartedActivity());
        final TextView account = (TextView) info.findViewById(R.id.tvAccount);
        // The account line shows the bind prompt only after the account info has loaded from the
        // server.
        waitFor(() -> "立即绑定".contentEquals(account.getText()));
        info.findViewById(R.id.tvEditPwd).performClick();
        // Changing the password is refused while no phone is bound.
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.tvAccountInfo).performClick();
        Intent bindIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = open(BindPhoneActivity.class, bindIntent);
        String phone = newPhone();
        type(bind, R.id.et_phone_num, "1390000");
        bind.findViewById(R.id.verify_btn).performClick();
        // Seven digits are refused by the format check with no request sent.
        assertEquals("手机号码格式有问题", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone_num, phone);
        bind.findViewById(R.id.verify_btn).performClick();
        final TextView verify = (TextView) bind.findViewById(R.id.verify_btn);
        // The code button's label turns to the resend countdown once the server has taken the
        // request, so the code can then be read back.
        waitFor(() -> verify.getText().toString().startsWith("重发"));
        type(bind, R.id.verifyEdt, smsCode(phone));
        type(bind, R.id.passwordEdt, "secret1");
        bind.findViewById(R.id.btn_bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bind screen's result is passed back by hand, and the account page then shows the
        // bound phone.
        shadowOf(info).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(phone, account.getText().toString());
        // The bound phone and its new password now log in as a normal account.
        assertTrue(logsIn(phone, "secret1"));
    }
}
