/*
 * Uploads a generated image through OSSManager under the signed-in user's id, then fetches the
 * returned URL with OkHttp and expects the same bytes back.
 */
package com.zenvolio.app.network.oss;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.util.BaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** An upload through OSSManager, whose URL then serves the file back. */
@RunWith(RobolectricTestRunner.class)
public class OSSManagerTest {

    @Test
    public void anImageIsUploadedAndServedAtItsUrl() throws Exception {
        Member.signIn();
        long uid = AppApplication.getLoginUserId();
        File file = AppSession.picture(Color.BLUE);
        // One-element arrays hold the callback results because the anonymous listener can only
        // capture effectively final locals.
        final String[] url = new String[1];
        final Object[] failure = new Object[1];
        // upload receives the user id, a type value of 2, the local path and a request id
        // generated for this user.
        OSSManager.upload(uid, 2, file.getPath(), BaseUtils.generateRequestId(uid),
                new UploadListener<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String fileUrl) {
                        url[0] = fileUrl;
                    }

                    @Override
                    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
                        // Either kind of error is kept so that the wait below also ends on
                        // failure, and the assertion then reports that error.
                        failure[0] = clientError != null ? clientError : serviceError;
                    }
                });
        // The wait ends once either callback has stored its result.
        waitFor(() -> url[0] != null || failure[0] != null);
        assertNull(failure[0]);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute().body().bytes();
        // The downloaded body must match the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), served);
    }
}
