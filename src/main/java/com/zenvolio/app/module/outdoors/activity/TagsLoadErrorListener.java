/*
 * On a failed tag-load request for TagsChooseActivity, runs the base error handling and then
 * leaves through exitToIndex, the same exit taken when a load returns no tags.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TagsLoadErrorListener extends MyResponseErrorListener {

    final TagsChooseActivity activity;

    TagsLoadErrorListener(TagsChooseActivity tagschooseactivity, Context context)
    {
        super(context);
        activity = tagschooseactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        activity.exitToIndex();
    }
}
