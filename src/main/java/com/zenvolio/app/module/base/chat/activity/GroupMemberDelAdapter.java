/*
 * Renders group members as selectable rows for the member-removal screen. Each row shows a
 * circle-cropped avatar, a display name and a check icon whose image follows the member's
 * isShowKikedIcon flag; KickMemberClickListener clears that flag when a member is taken out of the
 * selection. The current user's own row gets a disabled check icon.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;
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

class GroupMemberDelAdapter extends ArrayAdapter<GroupChatMember> {
    final ChatGroupMembersDelActivity activity;

    public GroupMemberDelAdapter(ChatGroupMembersDelActivity activity, Context context, List<GroupChatMember> members) {
        super(context, 0, members);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse recycled views, so every branch below sets the name, icon image and enabled
        // state explicitly instead of relying on what a previous member left there.
        if (convertView == null)
            convertView = activity.layoutInflater.inflate(R.layout.list_item_member_group, null);
        MemberDelViewHolder mvh = activity.getViewHolder(convertView);
        GroupChatMember roleUser = getItem(position);

        // The avatar URL is requested at the small avatar size in both dimensions, with a
        // placeholder shown while it loads.
        Glide.with(getContext())
                .load(BaseUtils.transformImageUrlWithSize(roleUser.avatar, getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small), getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(getContext())})
                .into(mvh.avatarImage);
        //显示名字
        String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, roleUser.rid + "");
        // Name precedence is a locally stored remark for this member under the current role, then
        // the server remark_name, then nick_name. For example, with no local remark and
        // remark_name "Boss", the row shows "Boss".
        if (!TextUtils.isEmpty(remark)) {
            mvh.nameText.setText(remark);
        } else if (!TextUtils.isEmpty(roleUser.remark_name))
            mvh.nameText.setText(roleUser.remark_name);
        else {
            mvh.nameText.setText(roleUser.nick_name);
        }

        if (AppApplication.getCurrentUserRole(activity.getInterestId()).getId() != roleUser.rid) {
            mvh.checkIcon.setEnabled(true);
            // A null flag counts as unchecked, so members never touched show the empty box.
            if (roleUser.isShowKikedIcon == null) {
                mvh.checkIcon.setImageResource(R.drawable.check_box_unchecked);
            } else {
                if (roleUser.isShowKikedIcon) {
                    mvh.checkIcon.setImageResource(R.drawable.check_box_checked);
                } else {
                    mvh.checkIcon.setImageResource(R.drawable.check_box_unchecked);
                }
            }
        } else {
            mvh.checkIcon.setImageResource(R.drawable.check_box_disabled);
            mvh.checkIcon.setEnabled(false);
        }
        return convertView;
    }
}
