/*
 * Binds ActivityJoinedMember items to list_item_join_activities_member rows, showing each member's
 * name and a selection marker.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.outdoors.bean.ActivityJoinedMember;
import com.zenvolio.app3013.R;

/**
 * List item adapter for joined member list.
 */
class JoinedMemberAdapter extends BaseListAdapter<ActivityJoinedMember> {
    final JoinedActivityContactActivity activity;

    public JoinedMemberAdapter(JoinedActivityContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Rows are recycled; a MemberViewHolder is created only when a row is inflated and is kept
        // in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_join_activities_member, viewGroup, false);
            convertView.setTag(new MemberViewHolder(convertView));
        }
        MemberViewHolder viewHolder = (MemberViewHolder) convertView.getTag();
        ActivityJoinedMember member = getItem(position);
        viewHolder.nameView.setText(member.getName());
        // Both the selected state and the background are set on every bind, because a recycled row
        // keeps the last member's look.
        viewHolder.selectView.setSelected(member.isSelect());
        if (member.isSelect()) {
            // A selected member gets skin_single_choice_click; any other gets
            // single_choice_unchecked.
            viewHolder.selectView.setBackgroundResource(R.drawable.skin_single_choice_click);
        } else {
            viewHolder.selectView.setBackgroundResource(R.drawable.single_choice_unchecked);
        }
        return convertView;
    }
}
