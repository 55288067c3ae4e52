/*
 * Sends real request params through ApiRequest, over Volley's BasicNetwork on an OkHttp stack, to
 * the server that ApiUrls points at. The raw reply is parsed with parseNetworkResponse and the
 * typed response is inspected. One test checks the failure fields returned for an unknown login
 * name. The other sends back the timestamp it was given and checks that the update flag turns off.
 */
package com.zenvolio.app.network.restful.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.BasicNetwork;
import com.zenvolio.app.network.restful.OkHttpStack;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginParam;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;
import com.zenvolio.app.network.restful.api.request.config.ConfigGetV2Param;
import com.zenvolio.app.network.restful.api.request.config.ConfigGetV2Response;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** Requests reach the server with their params, and its envelope comes back into the Response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerEnvelopeTest {

    /**
     * Runs synchronously on the test thread. performRequest blocks until the raw reply arrives,
     * and parseNetworkResponse turns it into a Response whose result is returned. The result is
     * cast to whatever type the caller assigns it to. Listeners are null since nothing is
     * delivered.
     */
    private static <T> T send(IRequest param) throws Exception {
        ApiRequest<T> request = new ApiRequest<T>(param, null, null);
        return request.parseNetworkResponse(
                new BasicNetwork(new OkHttpStack(new OkHttpClient())).performRequest(request)).result;
    }

    @Test
    public void anUnknownLoginNameGetsTheFailureTheAppRecognises() throws Exception {
        RegisterV2LoginParam param = new RegisterV2LoginParam(null);
        param.setApiLoginName("13999999999");
        param.setApiPassWord("secret");
        RegisterV2LoginResponse response = send(param);
        assertFalse(response.isSuccess());
        assertEquals("5", response.getSubCode());
        // The message is compared with the app's own string resource, so the server's subMsg must
        // match that text exactly.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_not_exist), response.getSubMsg());
    }

    @Test
    public void theGetTemplateCarriesTheTimestampToTheServer() throws Exception {
        ConfigGetV2Param param = new ConfigGetV2Param(null);
        param.setApiTimestamp(0L);
        ConfigGetV2Response first = send(param);
        assertTrue(first.isSuccess() && first.isUpdate());

        // Sending back the timestamp from the first reply must make the server answer with
        // isUpdate false.
        param.setApiTimestamp(first.getTimestamp());
        ConfigGetV2Response again = send(param);
        assertFalse(again.isUpdate());
    }
}
