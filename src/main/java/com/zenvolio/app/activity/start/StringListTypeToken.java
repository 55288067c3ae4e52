/*
 * Gson type token for List<String>, used when parsing module tags; the listener reference is only
 * stored.
 */
package com.zenvolio.app.activity.start;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

    final ConfigResponseListener outer;

    StringListTypeToken(ConfigResponseListener configresponselistener)
    {
        super();
        outer = configresponselistener;
    }
}
