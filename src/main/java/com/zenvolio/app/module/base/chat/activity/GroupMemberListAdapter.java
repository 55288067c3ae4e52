/*
 * Renders group members as read-only rows for the member list screen and for search results from
 * GroupMemberSearchTask. Each row shows a circle-cropped avatar at the small avatar size and the
 * member's nick_name.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.List;

class GroupMemberListAdapter extends ArrayAdapter<GroupChatMember> {
    final ChatGroupMembersActivity activity;

    public GroupMemberListAdapter(ChatGroupMembersActivity activity, Context context, List<GroupChatMember> members) {
        super(context, 0, members);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated.
        if (convertView == null)
            convertView = activity.layoutInflater.inflate(R.layout.list_item_member_group, null);
        MemberViewHolder mvh = activity.getViewHolder(convertView);
        GroupChatMember roleUser = getItem(position);

        Glide.with(getContext())
                .load(BaseUtils.transformImageUrlWithSize(roleUser.avatar, getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small), getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(getContext())})
                .into(mvh.avatarImage);

        // Only nick_name is shown here, unlike the removal adapter, which prefers remarks.
        mvh.nameText.setText(roleUser.nick_name);
        // The check icon from the shared row layout is hidden, so rows show no selection state.
        mvh.checkIcon.setVisibility(View.GONE);
        return convertView;
    }
}
