/*
 * Checks two wrappers. CheckPayResultTask turns the payment answer's status into a PageResult, and
 * WeiboTokenStore saves, reads and clears an Oauth2AccessToken in the context's storage.
 * PayTask.setNextResult only affects the payment that follows, so each call is placed directly
 * before the run it is meant for.
 */
package com.zenvolio.app.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.zenvolio.app.config.InterestConstants;
import com.zenvolio.app.third.alipay.CheckPayResultTask;
import com.zenvolio.app.third.weibo.WeiboTokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the sign-in, share and pay wrappers rest on that a screen test does not pin down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThirdRulesTest {

    @Test
    public void alipayCheckCountsOnlyAPaidAnswerAsPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stand-in answers unpaid unless this test says otherwise.
        assertEquals(InterestConstants.PageResult.FAIL, new CheckPayResultTask(activity, "order").run());
        PayTask.setNextResult("resultStatus={8000};memo={};result={}");
        // A status of 8000 gives ALIPAY_DONE and 9000 gives SUCCESS, while the default answer in
        // the previous step gives FAIL.
        assertEquals(InterestConstants.PageResult.ALIPAY_DONE, new CheckPayResultTask(activity, "order").run());
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        assertEquals(InterestConstants.PageResult.SUCCESS, new CheckPayResultTask(activity, "order").run());
    }

    @Test
    public void weiboTokenIsKeptForLogoutUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle values = new Bundle();
        values.putString("uid", "1234");
        values.putString("access_token", "token-1");
        values.putString("expires_in", "3600");
        // The Bundle uses the keys uid, access_token and expires_in that parseAccessToken reads.
        // An expires_in of 3600 seconds keeps the session valid for isSessionValid below.
        WeiboTokenStore.saveToken(context, Oauth2AccessToken.parseAccessToken(values));

        Oauth2AccessToken kept = WeiboTokenStore.readToken(context);
        assertEquals("1234", kept.getUid());
        assertEquals("token-1", kept.getToken());
        assertTrue(kept.isSessionValid());

        WeiboTokenStore.clearToken(context);
        // Once cleared, readToken returns null rather than an empty token.
        assertNull(WeiboTokenStore.readToken(context));
    }
}
