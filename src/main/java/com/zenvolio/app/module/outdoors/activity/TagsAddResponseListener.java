/*
 * Handles the reply to adding tags in TagsChooseActivity. After the base handling, a successful
 * response shows a fixed toast and calls exitToIndex; an unsuccessful one leads to nothing further
 * here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class TagsAddResponseListener extends MyResponseListener {

    final TagsChooseActivity activity;

    TagsAddResponseListener(TagsChooseActivity tagschooseactivity, Context context)
    {
        super(context);
        activity = tagschooseactivity;
    }

    public void onTagsAdded(ApiResponse apiresponse)
    {
        super.onResponse(apiresponse);
        if(apiresponse.isSuccess())
        {
            BaseUtils.showToastShort(activity, "\u6807\u7B7E\u6DFB\u52A0\u6210\u529F");
            activity.exitToIndex();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The generic callback casts the response to ApiResponse, so the request must deliver that
        // type.
        onTagsAdded((ApiResponse)response);
    }
}
