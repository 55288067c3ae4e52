/*
 * Toggles an interest tag view between selected and unselected. The state is kept as a Boolean in
 * the view's tag, and the activity's maxCount limit is checked before a tag can be selected.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app3013.R;

class InterestTagToggleListener
    implements android.view.View.OnClickListener
{

    final TagsSelectActivity activity;

    InterestTagToggleListener(TagsSelectActivity tagsselectactivity)
    {
        super();
        activity = tagsselectactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(!(view instanceof TextView))
            return;
        // The view's tag must already hold a Boolean when the view is tapped.
        if(((Boolean)view.getTag()).booleanValue())
        {
            view.setTag(Boolean.valueOf(false));
            ((TextView)view).setTextColor(activity.getResources().getColor(R.color.gray_light));
            view.setBackgroundResource(R.drawable.skin_label_tag_normal_shape);
        } else
        {
            // The count comes from getSelectedTags before this view flips. For example, with
            // maxCount 3 and three tags already selected, a fourth tap only shows a toast that
            // includes maxCount.
            if(activity.getSelectedTags().length >= activity.maxCount)
            {
                Toast.makeText(activity, (new StringBuilder("\u6700\u591A\u53EF\u4EE5\u9009\u62E9")).append(activity.maxCount).append("\u4E2A\u5174\u8DA3\u70B9").toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            view.setTag(Boolean.valueOf(true));
            ((TextView)view).setTextColor(activity.getResources().getColor(R.color.blue));
            view.setBackgroundResource(R.drawable.skin_label_tag_selected_shape);
        }
        // This runs after either change, so the confirm button reflects the new selection.
        activity.updateConfirmButton();
    }
}
