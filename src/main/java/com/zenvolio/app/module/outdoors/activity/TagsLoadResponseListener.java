/*
 * Handles the tag-load reply for TagsChooseActivity. After the base handling, a successful
 * response with data passes each InterestTagBean to renderTags in list order. A successful
 * response whose list is null or empty calls exitToIndex instead.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.bean.InterestTagBean;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleResponse;

import java.util.List;

class TagsLoadResponseListener extends MyResponseListener {

    final TagsChooseActivity activity;

    TagsLoadResponseListener(TagsChooseActivity tagschooseactivity, Context context)
    {
        super(context);
        activity = tagschooseactivity;
    }

    public void onTagsLoaded(InterestInterestGetTagsWithRoleResponse interestinterestgettagswithroleresponse)
    {
        super.onResponse(interestinterestgettagswithroleresponse);
        if(interestinterestgettagswithroleresponse.isSuccess())
        {
            List<InterestTagBean> data = interestinterestgettagswithroleresponse.getData();
            // Null and empty lists are handled the same way, and an unsuccessful response skips
            // both branches. For example, a list of two beans leads to two renderTags calls.
            if(data != null && data.size() > 0)
            {
                for(InterestTagBean interesttagbean : data)
                    activity.renderTags(interesttagbean);

            } else
            {
                activity.exitToIndex();
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        onTagsLoaded((InterestInterestGetTagsWithRoleResponse)response);
    }
}
