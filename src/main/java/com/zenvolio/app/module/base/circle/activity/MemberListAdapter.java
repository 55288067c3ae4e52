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
 * Read-only member list: every row hides the kick button and role header, and shows only the name
 * and avatar.
 */
class MemberListAdapter extends BaseListAdapter<ClubMember>{

    final CircleMembersBaseActivity activity;

    public MemberListAdapter(CircleMembersBaseActivity activity, Context context, List<ClubMember> source) {
        super(context, source);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, so the layout is inflated only when no old row is offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_circle_member, null);
        }

        MemberViewHolder holder = CircleMembersBaseActivity.getViewHolder(activity, convertView);
        UserRole role = (getItem(position)).getRole();
        // Both views are hidden on every bind, so the result does not depend on which row was
        // recycled.
        holder.kickText.setVisibility(View.GONE);
        holder.roleTypeText.setVisibility(View.GONE);
        holder.nameText.setText(role.getNickname());
        // The avatar URL is requested at avatar_size_small for both width and height.
        Glide.with(context)
                .load(BaseUtils.transformImageUrlWithSize(role.getImgPath(), context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                        context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(context)}).into(holder.avatarImage);

        return convertView;
    }
}
