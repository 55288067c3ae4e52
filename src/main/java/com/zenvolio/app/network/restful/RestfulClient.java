/*
 * Holds the app's one Volley request queue, backed by OkHttp, and sends GsonRequests through it
 * with common headers and a fixed retry policy. init has to run before execute or executeWithTag,
 * which otherwise fail in getClient; cancel drops requests by tag.
 */
package com.zenvolio.app.network.restful;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.GsonRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RestfulClient {
    private static RequestQueue client;

    public static RequestQueue getClient() {
        if (client == null) {
            throw new IllegalStateException("Not initialized");
        }
        return client;
    }

    public static void init(Context context) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // The Stetho interceptor is loaded by name, so builds without that library skip it;
            // the failed lookup is only printed.
            Class<?> aClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            Object obj = aClass.newInstance();
            Interceptor invoke = (Interceptor)obj;
            builder.addInterceptor(invoke);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        OkHttpClient okHttpClient = builder.build();
        client = Volley.newRequestQueue(context.getApplicationContext(), new OkHttpStack(okHttpClient));
    }
    public static <T> void execute(GsonRequest<T> request,long baseRoleId) {
        executeWithTag(request, null,baseRoleId);
    }

    public static <T> void executeWithTag(GsonRequest<T> request, Object tag,long baseRoleId) {
        request.setBaseRoleId(baseRoleId);
        request.setHeader("Device-Info", BaseUtils.getRegisterParams());
        request.setHeader("User-Agent", BaseUtils.getUserAgent());
        // 16 s timeout, no retries, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(16000, 0, 1));
        if (tag != null) {
            request.setTag(tag);
        }
        // getBody may throw AuthFailureError; the error is only printed and the request is still
        // queued.
        try {
            byte[] body = request.getBody();
            if (body != null) {
                new String(body);
            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        getClient().add(request);
    }

    public static void cancel(Object tag){
        // Before init there is nothing to cancel, so this does nothing.
        if(client != null){
            client.cancelAll(tag);
        }
    }

}
