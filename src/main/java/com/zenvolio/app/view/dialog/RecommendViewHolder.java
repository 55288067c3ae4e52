/*
 * Row holder for user or club entries in the recommend list. Each bind method loads a circular
 * avatar, sets the name, shows the check state from the owner dialog's selected id sets, and puts
 * a click listener on the avatar that toggles that state. Each bind replaces both the listener and
 * the selected flag, so a recycled holder acts on the item it was last bound to.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    final RecommendDialog owner;
    ImageView avatarView;
    ImageView selectView;
    TextView nameView;

    public RecommendViewHolder(RecommendDialog owner, View itemView) {
        super(itemView);
        this.owner = owner;
        avatarView = (ImageView) itemView.findViewById(R.id.item_iv);
        selectView = (ImageView) itemView.findViewById(R.id.item_sel);
        nameView = (TextView) itemView.findViewById(R.id.item_name_tv);
    }

    public void bindUser(UserRole role, Context c) {
        // The image URL is rewritten to ask for the avatar_size_normal pixel size in both
        // dimensions. The placeholder shows until the circle-cropped image arrives.
        Glide.with(c)
                .load(BaseUtils.transformImageUrlWithSize(role.getImgPath(), c.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), c.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_avatar144)
                .bitmapTransform(new CircleCrop(c)).into(avatarView);
        nameView.setText(role.getNickname());
        // The check state comes from the owner's id set rather than from the view, so it survives
        // row recycling.
        selectView.setSelected(owner.selectedRoleIds.contains(role.getId()));
        avatarView.setOnClickListener(new UserClickListener(this, role));
    }

    public void bindClub(Club club, Context c) {
        Glide.with(c)
                .load(BaseUtils.transformImageUrlWithSize(club.getImgPath(), c.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), c.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_avatar144)
                .bitmapTransform(new CircleCrop(c))
                .into(avatarView);
        nameView.setText(club.getClubName());
        // Club selection is looked up in a separate id set from the one used for users.
        selectView.setSelected(owner.selectedClubIds.contains(club.getId()));
        avatarView.setOnClickListener(new ClubClickListener(this, club));
    }


}
