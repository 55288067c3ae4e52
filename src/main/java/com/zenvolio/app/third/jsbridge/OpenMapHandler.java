/*
 * Opens MapShowActivity in mode 1 at the latitude, longitude and address the page sends as JSON;
 * the page gets no reply through the callback.
 */
package com.zenvolio.app.third.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.bean.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在地图中查找
 *
 */
class OpenMapHandler implements BridgeHandler {
    final MyBridgeWebView webView;

    final Context context;

    OpenMapHandler(MyBridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // Empty data launches nothing. A missing lat or lng becomes NaN via optDouble and a
            // missing address becomes an empty string, so the map still opens.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // Location only gathers the three values before they are copied into the intent
                // extras.
                Location location = new Location();
                location.latitude = jsonObject.optDouble("lat");
                location.longitude = jsonObject.optDouble("lng");
                location.address = jsonObject.optString("address");
                Intent intent = new Intent(context, MapShowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("lat", location.latitude);
                intent.putExtra("lng", location.longitude);
                intent.putExtra("address", location.address);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
