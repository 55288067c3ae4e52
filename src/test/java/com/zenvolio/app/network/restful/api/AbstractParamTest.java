/*
 * Checks how AbstractParam subclasses turn a REST URL template and their path params into the
 * request URL.
 */
package com.zenvolio.app.network.restful.api;

import static org.junit.Assert.assertEquals;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllParam;
import com.zenvolio.app.network.restful.api.request.config.ConfigGetV2Param;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** URL templates are filled from the path params: values encoded, a missing value empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractParamTest {

    @Test
    public void fillsEachPlaceholderAndLeavesAnUnsetOneEmpty() {
        FriendsAllParam friends = new FriendsAllParam("t");
        friends.setApiRid(5L);
        // The rid placeholder is filled with 5, and the rest of the template stays as it is,
        // trailing & included.
        assertEquals(ApiUrls.baseUrl + "/v1/friends/all?rid=5&", friends.getUrl());

        ConfigGetV2Param config = new ConfigGetV2Param("t");
        config.setApiInterestId(7L);
        // Only the interest id is set, so the timestamp placeholder is filled with an empty
        // string.
        assertEquals(ApiUrls.BASE_URL + "/v1/config/getV2?&timestamp=&interestId=7", config.getUrl());
    }

    @Test
    public void encodesValuesSoTheyCannotBreakTheQuery() {
        AbstractParam search = new AbstractParam("t") {
            @Override
            protected String getRestUrl() {
                // An anonymous subclass supplies its own one-placeholder template so the encoding
                // can be checked in isolation.
                return "http://h/v1/roles_nickname/search?nickname={nickname}&";
            }

            public int getMethod() {
                return 0;
            }

            public Map<String, String> getHeaders() {
                return headers;
            }

            public Map<String, String> getParams() {
                return params;
            }

            public Map<String, String> getPathParams() {
                setPathParams("nickname", "山 & 海");
                return pathParams;
            }

            public Class getResponseClazz() {
                return ApiResponse.class;
            }
        };
        // The value is form-encoded: the space becomes +, the & becomes %26 so it cannot start a
        // new parameter, and each Chinese character becomes its UTF-8 bytes in percent form.
        assertEquals("http://h/v1/roles_nickname/search?nickname=%E5%B1%B1+%26+%E6%B5%B7&", search.getUrl());
    }
}
