/*
 * Fetches temporary OSS credentials from the app's backend whenever the OSS SDK asks this provider
 * for a federation token. It posts the user id and interest id with the app's bearer token over
 * OSSManager's shared OkHttp client, reads four string fields from the JSON reply and wraps them
 * in an OSSFederationToken.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.config.ApiUrls;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

final class FederationTokenProvider extends OSSFederationCredentialProvider {
        /**
         * User id sent with every token request; OSSManager builds a new provider when the uid
         * changes.
         */
        final long uid;
        FederationTokenProvider(long uid) {
            this.uid = uid;
        }
        @Override
        public OSSFederationToken getFederationToken() {
            OSSFederationToken e = null;
            try {
                // httpClient is created lazily, so it has to be built here before it is read for
                // the call below.
                OSSManager.initHttpClient();
                String url = ApiUrls.baseUrl;
                EventStats.trackEvent("OSSManager", "getFederationToken start, uid=" + uid + " iid=" + BaseUtils.getCompanyInterestId(AppApplication.getAppContext()));
                url += "/cloud/key/get/app";

                okhttp3.FormBody.Builder requestBody = new okhttp3.FormBody.Builder().add("uid", String.valueOf(uid))
                        .add("iid", String.valueOf(BaseUtils.getCompanyInterestId(AppApplication.getAppContext())));

                Request req = new Request.Builder()
                        .url(url).post(requestBody.build())
                        .addHeader("Authorization", "bearer " + AppApplication.getAccessToken())
                        .addHeader("User-Agent", BaseUtils.getUserAgent())
                        .build();
                OkHttpClient httpClient = OSSManager.httpClient;

                // execute blocks the calling thread until the backend answers or the 15 s timeouts
                // run out.
                String string = httpClient.newCall(req).execute().body().string();
                JSONObject data = new JSONObject(string);
                // getString throws if any of the four fields is missing, and that, like a failed
                // request, lands in the catch so the method returns null.
                String accessKeyId = data.getString("accessKeyId");
                String accessKeySecret = data.getString("accessKeySecret");
                String securityToken = data.getString("securityToken");
                String expiration = data.getString("expiration");

                EventStats.trackEvent("OSSManager", "getFederationToken accessKeyId=" + accessKeyId + " expiration=" + expiration);
                e = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return e;
        }
    }
