/*
 * Error handler for the tag-save request; it adds no behaviour beyond the base
 * MyResponseErrorListener handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TagsEditSaveErrorListener extends MyResponseErrorListener {

    final TagsEditActivity activity;

    TagsEditSaveErrorListener(TagsEditActivity tagseditactivity, Context context)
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
