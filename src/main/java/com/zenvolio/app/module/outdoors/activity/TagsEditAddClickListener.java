/*
 * Moves a candidate tag into the user's tags in TagsEditActivity. The string in the tapped view's
 * tag is added to selectedTags and myTags and removed from candidateTags; both layouts are then
 * redrawn and the change is saved.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

class TagsEditAddClickListener
    implements android.view.View.OnClickListener
{

    final TagsEditActivity activity;

    TagsEditAddClickListener(TagsEditActivity tagseditactivity)
    {
        super();
        activity = tagseditactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(!(view instanceof TextView))
            return;
        String s = (String)view.getTag();
        activity.selectedTags.add(s);
        activity.myTags.add(s);
        activity.candidateTags.remove(s);
        activity.showMyTags(activity.myTags, activity.myTagsLayout);
        activity.showCandidateTags(activity.candidateTags, activity.candidateLayout);
        activity.saveTags();
    }
}
