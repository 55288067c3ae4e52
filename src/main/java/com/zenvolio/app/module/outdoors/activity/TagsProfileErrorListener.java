/*
 * Error handler for the profile-tag request; it adds no behaviour beyond the base
 * MyResponseErrorListener handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TagsProfileErrorListener extends MyResponseErrorListener {

    final TagsEditActivity activity;

    TagsProfileErrorListener(TagsEditActivity tagseditactivity, Context context)
    {
        super(context);
        activity = tagseditactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
    }
}
