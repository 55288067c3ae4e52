/*
 * Checks where GsonRequest puts baseRoleId. For GET it is appended to the URL's query. For POST it
 * goes into getParams and the URL is left untouched. Each assertion reads getUrl, getParams or
 * getPathParams after setBaseRoleId.
 */
package com.zenvolio.app.network.restful.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The baseRoleId rule: a query parameter on GET, a body parameter otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonRequestTest {

    /**
     * The trailing braces make an anonymous subclass of GsonRequest. Both listeners are null
     * because no response is delivered here: only URLs and params are read.
     */
    private static GsonRequest<Object> request(int method, String url) {
        return new GsonRequest<Object>(method, url, Object.class, null, null) {
        };
    }

    @Test
    public void getAppendsBaseRoleIdOnceToTheQuery() {
        GsonRequest<Object> get = request(Request.Method.GET, "http://h/v1/a?x=1");
        get.setBaseRoleId(7L);
        assertEquals("http://h/v1/a?x=1&baseRoleId=7", get.getUrl());
        // A second read must give the same string, so the parameter is appended once and not again
        // on each getUrl call.
        assertEquals("http://h/v1/a?x=1&baseRoleId=7", get.getUrl());

        GsonRequest<Object> bare = request(Request.Method.GET, "http://h/v1/a");
        bare.setBaseRoleId(7L);
        // With no existing query, the parameter opens one with "?" instead of joining with "&".
        assertEquals("http://h/v1/a?baseRoleId=7", bare.getUrl());
    }

    @Test
    public void postCarriesBaseRoleIdInTheBodyOnly() {
        GsonRequest<Object> post = request(Request.Method.POST, "http://h/v1/a");
        post.setBaseRoleId(7L);
        assertEquals("7", post.getParams().get("baseRoleId"));
        assertEquals("http://h/v1/a", post.getUrl());
        assertFalse(post.getPathParams().containsKey("baseRoleId"));
    }
}
