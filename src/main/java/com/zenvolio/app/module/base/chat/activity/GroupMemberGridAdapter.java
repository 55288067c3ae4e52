/*
 * Binds each GroupChatMember of the group settings grid to an avatar cell. Two entries carry
 * sentinel uids: -100 draws the add icon and -200 the remove icon. The remove cell is hidden when
 * the loaded group's master is not the logged-in user. A cell's name comes from the locally stored
 * remark, then the member's remark_name, then the nickname. Each bind attaches a new
 * GroupMemberClickListener for that member.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.List;

class GroupMemberGridAdapter extends ArrayAdapter<GroupChatMember> {
    final ChatGroupSettingActivity activity;

    public GroupMemberGridAdapter(ChatGroupSettingActivity activity, Context context, int resource,
                               List<GroupChatMember> members) {
        super(context, resource, members);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; recycled views are reused, and their holder is
        // fetched through the activity.
        if (convertView == null) {
            convertView = activity.layoutInflater.inflate(R.layout.list_item_setting_avatar_group, null);
        }
        GroupMemberGridViewHolder holder = activity.getViewHolder(convertView);

        // An out-of-range position is clamped to the last item; for example, position 5 with 5
        // items becomes 4.
        position = position >= getCount() ? getCount() - 1 : position;
        final GroupChatMember member = getItem(position);
        // While groupResult is null, the remove cell stays visible, because only a known master
        // different from the login user hides it.
        if (member.uid == -200 && activity.groupResult != null
                && activity.groupResult.master != AppApplication.getLoginUserId()) {
            // Visibility is set on both branches because a recycled view may still carry the other
            // state.
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        holder.avatarView.setOnClickListener(new GroupMemberClickListener(this, member));

        // The remark is looked up under the current role for the activity's interest id, with 1
        // and the member's rid as text.
        String remarkName = RemarksHandler.getRemark(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1,
                member.rid + "");
        if (!TextUtils.isEmpty(remarkName)) {
            holder.nameView.setText(remarkName);
        } else if (!TextUtils.isEmpty(member.remark_name)) {
            holder.nameView.setText(member.remark_name);
        } else {
            holder.nameView.setText(member.nick_name);
        }

        if (member.uid == -100) {
            Glide.with(activity).load("").placeholder(ContextCompat.getDrawable(activity, R.drawable.ic_app_panel_add)).into(holder.avatarView);
            holder.kickView.setVisibility(View.GONE);
        } else if (member.uid == -200) {
            Glide.with(activity).load("").placeholder(ContextCompat.getDrawable(activity, R.drawable.ic_app_panel_remove)).into(holder.avatarView);
            holder.kickView.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(BaseUtils.transformImageUrl(member.avatar, 62.0F, 62.0F))
                    .placeholder(R.drawable.placeholder_circle)
                    .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                    .into(holder.avatarView);
            if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
                holder.kickView.setVisibility(View.VISIBLE);
            } else {
                holder.kickView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
