/*
 * Deletes one tag from TagsEditActivity when its delete icon is tapped. The tag string, read from
 * the tag of the row's tvTagName view, leaves selectedTags and myTags and returns to
 * candidateTags. Both layouts are then redrawn and the new set is saved.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class TagDeleteClickListener
    implements android.view.View.OnClickListener
{

    final TagLongClickListener longClickListener;
    final View itemView;

    TagDeleteClickListener(TagLongClickListener taglongclicklistener, View view)
    {
        super();
        longClickListener = taglongclicklistener;
        itemView = view;
    }

    @Override
    public void onClick(View view)
    {
        // Refuses when only one tag is left, so this path never takes myTags down to zero.
        if(longClickListener.activity.myTags.size() == 1)
        {
            BaseUtils.showToastShort(longClickListener.activity, "\u8BF7\u81F3\u5C11\u4FDD\u7559\u4E00\u4E2A\u6807\u7B7E");
            return;
        }
        String tag = (String)itemView.findViewById(R.id.tvTagName).getTag();
        longClickListener.activity.selectedTags.remove(tag);
        longClickListener.activity.myTags.remove(tag);
        longClickListener.activity.candidateTags.add(tag);
        // The redraw comes after the lists change and before saveTags, so both layouts already
        // show the new state.
        longClickListener.activity.showMyTags(longClickListener.activity.myTags, longClickListener.activity.myTagsLayout);
        longClickListener.activity.showCandidateTags(longClickListener.activity.candidateTags, longClickListener.activity.candidateLayout);
        longClickListener.activity.saveTags();
    }
}
