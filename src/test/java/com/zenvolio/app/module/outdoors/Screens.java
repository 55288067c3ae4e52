package com.zenvolio.app.module.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvolio.app.Looping;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** For the outdoors tests: moving between screens as the user does, and the pages' bridge calls. */
public final class Screens {

    private Screens() {
    }

    /** Opens a screen and lets it load. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        Looping.settle();
        return activity;
    }

    /** The intents that started the screens opened by next, to hand their results back. */
    private static final Map<Activity, Intent> starts = new HashMap<Activity, Intent>();

    /** Opens the screen the given one started last (the earliest not opened yet). */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T opened = open(type, new Intent(intent));
        if (forResult != null) {
            starts.put(opened, forResult.intent);
        }
        return opened;
    }

    /** Hands what a finished screen set as its result back to the screen that started it. */
    public static void back(Activity to, Activity finished) throws InterruptedException {
        shadowOf(to).receiveResult(starts.remove(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Looping.settle();
    }

    /** The page in the web view calls one of the app's bridge handlers with this data. */
    public static void pageCalls(WebView webView, String handler, String data) throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data);
        JsonArray queue = new JsonArray();
        queue.add(message);
        client.shouldOverrideUrlLoading(webView, "vc://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(webView, "vc://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
        Looping.settle();
    }

    /** Taps the list's row that shows the text, as a finger does. */
    public static void tapRow(View list, String text) throws InterruptedException {
        android.widget.ListView rows = (android.widget.ListView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                rows.performItemClick(rows.getChildAt(i), rows.getFirstVisiblePosition() + i, 0);
                Looping.settle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** Whether the list holds a row of its own, besides its headers and footers. */
    public static boolean hasRows(android.widget.ListView list) {
        return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
    }

    /** Whether a visible view under this one shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
