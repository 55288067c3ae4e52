/*
 * Fills TagsEditActivity from the profile-tag reply, where getRet supplies the available tags
 * (allTags) and getRet1 the chosen tags (myTags). If there are no available tags, a fixed empty
 * message is shown. Otherwise, the chosen tags go into myTags and selectedTags and are drawn; when
 * none are chosen, only another role's view shows an empty message. For the user's own role, the
 * available tags go into allTags. Candidates are then refreshed if myTags is non-empty; otherwise
 * tvILike is revealed.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleProfileResponse;
import com.zenvolio.app3013.R;

import java.util.List;

class TagsProfileResponseListener extends MyResponseListener {

    final TagsEditActivity activity;

    TagsProfileResponseListener(TagsEditActivity tagseditactivity, Context context)
    {
        super(context);
        activity = tagseditactivity;
    }

    public void onTagsProfileLoaded(InterestInterestGetTagsWithRoleProfileResponse interestinterestgettagswithroleprofileresponse)
    {
        super.onResponse(interestinterestgettagswithroleprofileresponse);
        if(interestinterestgettagswithroleprofileresponse.isSuccess())
        {
            List<String> tags = interestinterestgettagswithroleprofileresponse.getRet();
            List<String> list = interestinterestgettagswithroleprofileresponse.getRet1();
            // Null and empty are handled the same way, and in this case getRet1 is not used at
            // all.
            if(tags == null || tags.size() == 0)
            {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText("\u7BA1\u7406\u5458\u592A\u61D2\uFF0C\u672A\u8BBE\u7F6E\u5174\u8DA3\u70B9");
            } else
            {
                if(list != null && list.size() > 0)
                {
                    activity.myTags.addAll(list);
                    // selectedTags receives the whole of myTags, including anything myTags held
                    // before this reply.
                    activity.selectedTags.addAll(activity.myTags);
                    activity.showMyTags(list, activity.myTagsLayout);
                } else
                if(activity.isOtherRole)
                {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.setText("\u7528\u6237\u672A\u9009\u62E9\u5174\u8DA3\u70B9");
                }
                // Only the user's own role reaches candidate handling; for other roles, only their
                // chosen tags are shown.
                if(!activity.isOtherRole && tags.size() > 0)
                {
                    activity.allTags.addAll(tags);
                    // refreshCandidateTags runs after allTags is filled, so it can use both lists.
                    // For example, with zero chosen tags it is skipped and tvILike is shown
                    // instead.
                    if(activity.myTags.size() > 0)
                        activity.refreshCandidateTags();
                    else
                        activity.findViewById(R.id.tvILike).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        onTagsProfileLoaded((InterestInterestGetTagsWithRoleProfileResponse)response);
    }
}
