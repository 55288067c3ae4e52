/*
 * Error callback for a role profile request. It clears the fragment's profileRequested flag. When
 * the constructor flag asks for it, it also shows the error layout and hides the content panel and
 * bottom bar.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RolesProfileErrorListener extends MyResponseErrorListener {

    final ProfileFragment fragment;
    final boolean showEmptyView;

    RolesProfileErrorListener(ProfileFragment fragment, Context context, boolean showEmptyView) {
        super(context);
        this.fragment = fragment;
        this.showEmptyView = showEmptyView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The flag is cleared whether or not the error layout is shown, just as the response
        // listener clears it after every reply.
        fragment.profileRequested = false;
        if (showEmptyView) {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            fragment.contentPanel.setVisibility(View.GONE);
            fragment.llBottomLayout.setVisibility(View.GONE);
        }
    }
}
