package com.zenvolio.app.network.restful;

import android.content.Context;

import com.a.a.a.p;
import com.a.a.f_2;
import com.a.a.s;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.GsonRequest;

import d.am;
import d.ap;
import d.ar;

public class RestfulClient {
    private static s client;

    /**
     * Throws until init has run.
     */
    public static s getClient() {
        if (client == null) {
            throw new IllegalStateException("Not initialized");
        }
        return client;
    }

    public static void init(Context context) {

        ar builder = new ar();
        try {
            // Stetho is added by reflection only if its class is present. Otherwise the exception
            // is printed and the client builds without it.
            Class<?> aClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            Object obj = aClass.newInstance();
            am invoke = (am)obj;
            builder.a(invoke);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        ap okHttpClient = builder.a();
        // Uses the application context so the client does not keep an Activity alive.
        client = p.a(context.getApplicationContext(), new OkHttpStack(okHttpClient));
    }
    public static <T> void execute(GsonRequest<T> request,long baseRoleId) {
        executeWithTag(request, null,baseRoleId);
    }

    /**
     * With a null tag the request is untagged and cancel(tag) cannot reach it.
     */
    public static <T> void executeWithTag(GsonRequest<T> request, Object tag,long baseRoleId) {
        request.setBaseRoleId(baseRoleId);
        request.setHeader("Device-Info", BaseUtils.getRegisterParams());
        request.setHeader("User-Agent", BaseUtils.getUserAgent());
        request.setRetryPolicy(new f_2(16000, 0, 1));
        if (tag != null) {
            request.setTag(tag);
        }
        try {
            byte[] body = request.getBody();
            if (body != null) {
                new String(body);
            }
        } catch (com.a.a.a_2 e) {
            e.printStackTrace();
        }
        getClient().a(request);
    }

    /**
     * Does nothing before init.
     */
    public static void cancel(Object tag){
        if(client != null){
            client.a(tag);
        }
    }

}
