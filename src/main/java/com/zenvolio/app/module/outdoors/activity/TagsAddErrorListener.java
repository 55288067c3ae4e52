/*
 * Error handler for the tag-add request; it adds no behaviour beyond the base
 * MyResponseErrorListener handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TagsAddErrorListener extends MyResponseErrorListener {

    final TagsChooseActivity activity;

    TagsAddErrorListener(TagsChooseActivity tagschooseactivity, Context context)
    {
        super(context);
        activity = tagschooseactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
    }
}
