/*
 * Renders each member row with an avatar and a display name, reusing rows through a holder from
 * activity.findHolder. A uid of -1 marks the "everyone" entry, which gets a fixed drawable. Other
 * members get a circle-cropped avatar. The name comes from a local remark when one is stored.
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
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 群成员列表适配器
 */
class GroupMemberAdapter extends ArrayAdapter<GroupChatMember> {

    final ChatAtSomeoneListActivity activity;

    public GroupMemberAdapter(ChatAtSomeoneListActivity act, Context context, int resource, List<GroupChatMember> objects) {
        super(context, resource, objects);
        activity = act;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with a null parent, so the layout_ attributes on the row's XML
            // root are not applied.
            convertView = activity.layoutInflater.inflate(R.layout.list_item_chat_group_member, null);
        }

        GroupMemberViewHolder holder = activity.findHolder(convertView);
        GroupChatMember member = getItem(position);
        // The "everyone" entry shows skin_at_all_avatar as its placeholder instead of a member
        // image.
        if (member.uid == -1) {
            // 所有人
            Glide.with(activity).load("")
                    .placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_at_all_avatar)).into(holder.avatarView);
        } else {
            // The avatar URL is converted to the avatar_size_normal pixel size for both width and
            // height, and placeholder_avatar144 is shown while it loads.
            Glide.with(activity)
                    .load(BaseUtils.transformImageUrlWithSize(member.avatar,
                            activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                    .placeholder(R.drawable.placeholder_avatar144).bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                    .into(holder.avatarView);
        }

        // 查询备注名
        String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, member.rid + "");
        // Name priority: the local remark for this rid under the current user role, then the
        // member's remark_name, then nick_name.
        if (!TextUtils.isEmpty(remark)) {
            holder.nameView.setText(remark);
        } else if (!TextUtils.isEmpty(member.remark_name)) {
            holder.nameView.setText(member.remark_name);
        } else {
            holder.nameView.setText(member.nick_name);
        }

        return convertView;
    }
}
