package com.zenvolio.app.network.oss;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.config.ApiUrls;

import d.ad;
import d.ap;
import d.av;
import d.ax;

import org.json.JSONObject;

/**
 * Fetches STS credentials for a single uid from the app server. a() returns null on any failure,
 * whether network, HTTP or JSON.
 */
final class FederationTokenProvider extends com.alibaba.sdk.android.a.b.a.d_2 {
        final long uid;
        FederationTokenProvider(long uid) {
            this.uid = uid;
        }
        @Override
        public com.alibaba.sdk.android.a.b.a.e_2 a() {
            com.alibaba.sdk.android.a.b.a.e_2 e = null;
            try {
                // Makes sure OSSManager.httpClient exists before it is read below.
                OSSManager.initHttpClient();
                String url = ApiUrls.baseUrl;
                EventStats.trackEvent("OSSManager", "getFederationToken start, uid=" + uid + " iid=" + BaseUtils.getCompanyInterestId(AppApplication.getAppContext()));
                url += "/cloud/key/get/app";

                // Sends uid and company interest id as form fields, with the bearer access token
                // in the header.
                ad requestBody = new ad().a("uid", String.valueOf(uid))
                        .a("iid", String.valueOf(BaseUtils.getCompanyInterestId(AppApplication.getAppContext())));

                av req = new ax()
                        .a(url).a(requestBody.a())
                        .b("Authorization", "bearer " + AppApplication.getAccessToken())
                        .b("User-Agent", BaseUtils.getUserAgent())
                        .d();
                ap httpClient = OSSManager.httpClient;

                // The body must be JSON with accessKeyId, accessKeySecret, securityToken and
                // expiration. A missing field throws and ends in null.
                String string = httpClient.a(req).a().h().f();
                JSONObject data = new JSONObject(string);
                String accessKeyId = data.getString("accessKeyId");
                String accessKeySecret = data.getString("accessKeySecret");
                String securityToken = data.getString("securityToken");
                String expiration = data.getString("expiration");

                EventStats.trackEvent("OSSManager", "getFederationToken accessKeyId=" + accessKeyId + " expiration=" + expiration);
                e = new com.alibaba.sdk.android.a.b.a.e_2(accessKeyId, accessKeySecret, securityToken, expiration);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return e;
        }
    }
