/*
 * Handles the server reply to a background change. The base listener sees every response first. On
 * success, the code shows a toast, links the uploaded image URL to its local file, and pushes the
 * new URL into the fragment's local role and feed counts. A failed reply gets nothing beyond the
 * base class handling.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class BackgroundChangeResponseListener extends MyResponseListener<ApiResponse> {
    BackgroundChangeResponseListener(final ProfileFragment profileFragment, final Context context, final String imageUrl, final String imagePath) {
        super(context);
        this.fragment = profileFragment;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
    }

    @Override
    public void onResponse(final ApiResponse apiResponse) {
        handleBackgroundChange(apiResponse);
    }

    public void handleBackgroundChange(final ApiResponse apiResponse) {
        // The base listener runs before the success check, so it also handles failed replies.
        super.onResponse(apiResponse);
        if (apiResponse.isSuccess()) {
            Toast.makeText(fragment.activity, "背景修改成功", Toast.LENGTH_SHORT).show();
            ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(this.imageUrl, this.imagePath);
            fragment.updateLocalRole(null, this.imageUrl);
            fragment.uploadFeedCounts(fragment.nickname, -1, -1, -1, this.imageUrl);
        }
    }

    final ProfileFragment fragment;

    final String imagePath;

    final String imageUrl;
}
