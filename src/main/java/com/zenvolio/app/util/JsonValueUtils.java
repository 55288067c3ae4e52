/*
 * Joins the values of a JSON object string into one text, with a splitter placed between
 * neighbouring values.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueUtils {

    public static String join(String json, String splitter) {
        StringBuilder text = new StringBuilder();
        try {
            // Null, empty or unparsable input returns an empty string.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    // Values follow the order the JSONObject returns keys, e.g. {"a":1,"b":"x"}
                    // with ", " may give "1, x"; nested values print as JSON text.
                    text.append(jsonObject.opt(keys.next()));
                    if (keys.hasNext()) {
                        text.append(splitter);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

}
