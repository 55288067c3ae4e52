package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * Member list with role headers. The kick button's visibility depends on the viewer's role and
 * each member's clubRole.
 */
class CircleMemberAdapter extends BaseListAdapter<ClubMember>{

    final CircleMembersActivity activity;

    /**
     * Viewer role. Values 3 and 4 never show kick. Any value outside 1–4 leaves kick visible on
     * every row.
     */
    int role;

    public CircleMemberAdapter(CircleMembersActivity activity, Context context, List<ClubMember> source, int role) {
        super(context, source);
        this.activity = activity;
        this.role = role;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup
            parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_circle_member, null);
        }

        CircleMemberViewHolder holder = activity.getViewHolder(convertView);
        ClubMember member = getItem(position);

        UserRole memberRole = (getItem(position)).getRole();
        holder.nameText.setText(memberRole.getNickname());
        Glide.with(context)
                .load(BaseUtils.transformImageUrlWithSize(memberRole.getImgPath(),
                        context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                .into(holder.avatarImage);

        // role header is shown only on the first item of each role group
        if (member.getClubRole() == 1) {
            // This header has no position check, so every clubRole 1 row shows it.
            holder.roleTypeText.setText("圈子创建者");
            holder.roleTypeText.setVisibility(View.VISIBLE);
        } else if (member.getClubRole() == 2 && (position == 0 || getItem(position - 1).getClubRole() != 2)) {
            // Headers compare with the previous item, so the list must be grouped by clubRole. For
            // example, 2,3,2 shows the clubRole 2 header twice.
            holder.roleTypeText.setText("圈子管理员");
            holder.roleTypeText.setVisibility(View.VISIBLE);
        } else if (member.getClubRole() == 3 && (position == 0 || getItem(position - 1).getClubRole() != 3)) {
            holder.roleTypeText.setText("圈子成员");
            holder.roleTypeText.setVisibility(View.VISIBLE);
        } else {
            // Needed on every bind, because a recycled row may still show a header from its
            // earlier position.
            holder.roleTypeText.setVisibility(View.GONE);
        }

        // Visible by default. A clubRole value the inner switches do not list keeps it visible,
        // with whatever text the row already had.
        holder.kickText.setVisibility(View.VISIBLE);
        holder.kickText.setTag(member);
        // A new listener on each bind ties the click to the current member, not the row's previous
        // one.
        holder.kickText.setOnClickListener(new MemberKickClickListener(this, member));

        // Viewer 1 may kick clubRole 2 and 3, and viewer 2 only clubRole 3. No viewer may kick
        // clubRole 1.
        switch (role) {
            case 1:
                // 圈主
                switch (member.getClubRole()) {
                    case 1:
                        holder.kickText.setVisibility(View.GONE);

                        break;
                    case 2:
                        holder.kickText.setVisibility(View.VISIBLE);
                        holder.kickText.setText("移出");

                        break;
                    case 3:
                        holder.kickText.setVisibility(View.VISIBLE);
                        holder.kickText.setText("移出");

                        break;
                }

                break;
            case 2:
                // 管理员
                holder.kickText.setVisibility(View.GONE);

                switch (member.getClubRole()) {
                    case 1:
                        holder.kickText.setVisibility(View.GONE);

                        break;
                    case 2:
                        holder.kickText.setVisibility(View.GONE);

                        break;
                    case 3:
                        holder.kickText.setVisibility(View.VISIBLE);
                        holder.kickText.setText("移出");

                        break;
                }

                break;
            case 3:
                // 成员
                holder.kickText.setVisibility(View.GONE);
                break;
            case 4:
                holder.kickText.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }
}
