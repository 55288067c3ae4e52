/*
 * Error callback for a ProfileFragment's club list request. After the inherited handling, it
 * reveals tvCircleEmptyText in the fragment's root view. This is the same view that is shown when
 * a successful reply lists no clubs.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app3013.R;

class RolesClubErrorListener extends MyResponseErrorListener {

    final ProfileFragment fragment;

    RolesClubErrorListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.rootView.findViewById(R.id.tvCircleEmptyText).setVisibility(View.VISIBLE);
    }
}
