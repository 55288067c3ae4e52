package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no package registry serves;
 * a sign-in and share service is not rebuilt here.
 * The QQ API of one app: no QQ app is reachable here, so each sign-in and share fails, on the main
 * thread, as one without QQ installed would.
 */
public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Signs in with QQ for scope; the listener hears the result. */
    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return 0;
    }

    /** Shares what params describe (QQShare keys) to a QQ chat. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    /** Shares what params describe (QzoneShare keys) to Qzone. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    private static void fail(final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "未安装QQ")));
        }
    }
}
