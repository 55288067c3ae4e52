package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ListDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the page's share info ({"title", "desc", "link", "imgUrl"}, asked for by the "more" icon)
 * and lets the user pick where it goes; the choice is shared as the page's own shareUrl call with
 * that target would be.
 */
class H5ShareHandler implements ResponseCallback {

    /** The choices, and the shareUrl target of each. */
    static final String[] LABELS = {"分享到动态", "微信好友", "微信朋友圈", "微博", "好友", "QQ", "QQ空间"};
    static final String[] TARGETS = {"fingertimeline", "wechat", "wxtimeline", "weibo", "finger", "mqq", "qzone"};

    final H5Activity activity;

    H5ShareHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String data) {
        if (activity.isFinishing()) {
            return;
        }
        final ListDialog dialog = new ListDialog().show(activity);
        dialog.setTitle(null);
        for (int i = 0; i < LABELS.length; i++) {
            final String target = TARGETS[i];
            dialog.addItem(LABELS[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        JSONObject obj = data == null ? new JSONObject() : new JSONObject(data);
                        obj.put("target", target);
                        new ShareBridgeHandler(activity).handle(obj.toString(), null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
