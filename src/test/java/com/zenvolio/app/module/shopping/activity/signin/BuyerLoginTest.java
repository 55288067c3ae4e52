/*
 * Runs the shop edition's buyer sign-in, starting from the guide screen under Robolectric. The
 * account is created directly on the backend, with the password encrypted the way the screens
 * encrypt it. The session is then cleared, and the guide's popup leads to the login screen, where
 * the test checks button enabling, an unknown-account toast, a detour through registration and
 * finally a successful login.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer login of the shop's edition, opened from its guide. */
@RunWith(RobolectricTestRunner.class)
public class BuyerLoginTest {

    @Test
    public void theBuyerLogsInFromTheGuideWithThePhoneAndPassword() throws Exception {
        // An account registered in the shop's edition (its register screens encrypt as its login does).
        String phone = String.valueOf(13600000000L + System.nanoTime() % 100000000);
        // The phone is 136 followed by the last eight digits of nanoTime; for example, a remainder
        // of 12345678 gives 13612345678. The password goes out as AesUtil's encryption of the
        // phone, a fixed marker and the password under the login screen's key, URL-encoded because
        // the cipher text can hold characters that are special in a query.
        String token = Member.call("/v1/registerV2/create_user", "loginName=" + phone + "&password="
                + URLEncoder.encode(AesUtil.encrypt(phone + "&FINGER&secret1", BuyerLoginActivity.PWD_ENCRYPT_KEY), "UTF-8"))
                .get("token").getAsString();
        // The role is created in interest 3013, and its id is kept for the final check.
        long rid = Member.call("/v1/rolesV2/create", "token=" + token + "&interestIds=3013&nickname=买家&sex=1")
                .getAsJsonArray("roles_list").get(0).getAsJsonObject().get("id").getAsLong();
        Looping.forgetSession();
        GuideViewActivity guide = Screens.open(GuideViewActivity.class, new Intent());
        // Clicking the content view of the popup window shown by the guide opens the buyer login.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        BuyerLoginActivity login = Screens.next(guide, BuyerLoginActivity.class);
        EditText phoneEdit = (EditText) login.findViewById(R.id.usernameEdt);
        EditText password = (EditText) login.findViewById(R.id.passwordEdt);
        phoneEdit.setText("1390000");
        password.setText("secret1");
        // A seven-digit phone keeps login disabled even with a password filled in, while eleven
        // digits enable it.
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());

        phoneEdit.setText("13700000001");
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());
        login.findViewById(R.id.loginBtn).performClick();
        Looping.settle();
        // 13700000001 has no account, so the login ends in the account_not_exist toast.
        assertEquals(login.getString(R.string.account_not_exist), ShadowToast.getTextOfLatestToast());

        // 注册 takes a new number on: the code texted to it and a password make the account, then its role.
        String newPhone = String.valueOf(13500000000L + System.nanoTime() % 100000000);
        phoneEdit.setText(newPhone);
        login.findViewById(R.id.rightText).performClick();
        BuyerRegisterActivity register = Screens.next(login, BuyerRegisterActivity.class);
        register.findViewById(R.id.verify_btn).performClick();
        Looping.settle();
        ((EditText) register.findViewById(R.id.verifyEdt)).setText(
                SocialTesting.call("GET", ApiUrls.baseUrl + "/stub/sms?mobile=" + newPhone, null, "").getString("code"));
        ((EditText) register.findViewById(R.id.passwordEdt)).setText("secret2");
        // The verification code is read from the backend's stub SMS endpoint for the new number.
        // With the code and a password filled in, register is enabled, and registering moves on to
        // role creation.
        assertTrue(register.findViewById(R.id.registerBtn).isEnabled());
        register.findViewById(R.id.registerBtn).performClick();
        Looping.settle();
        assertEquals(CreateRoleActivity.class.getName(), Looping.started(register));

        // The login screen stays alive behind registration, so its fields are reused for the
        // account made at the start.
        phoneEdit.setText(phone);
        password.setText("secret1");
        login.findViewById(R.id.loginBtn).performClick();
        Looping.settle();
        // A successful login stores the phone under login_username and makes the created role the
        // current one for interest 3013.
        assertEquals(phone, PreferenceUtil.getString("login_username", null));
        assertEquals(rid, AppApplication.getCurrentUserRole(3013).getId());
    }
}
