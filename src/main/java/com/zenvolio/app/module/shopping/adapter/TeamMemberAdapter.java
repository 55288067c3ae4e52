/*
 * Binds team members into list rows showing the sales total and order count with highlighted
 * numbers, the avatar, nickname and an optional label. TeamMemberViewHolder reads the mode given
 * to the constructor when it builds a row. A tap on the avatar runs TeamMemberClickListener for
 * that member.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 团队成员列表
 */
public class TeamMemberAdapter extends BaseListAdapter<BusinessUser> {
    /**
     * Mode 2 hides each row's right arrow; the value is read only when a row's holder is created.
     */
    int mode;
    private CircleCrop avatarTransform;

    public TeamMemberAdapter(Activity context, List<BusinessUser> data, int mode) {
        super(context, data);
        this.mode = mode;
        avatarTransform = new CircleCrop(context);
    }

    /**
     * Wraps the text in a font tag with a fixed color for Html.fromHtml: 12 becomes <font
     * color="#ff5350">12</font>.
     */
    private String highlight(String content) {
        final String color = "#ff5350"; //所有数值高亮;
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"");
        sb.append(color);
        sb.append("\">");
        sb.append(content);
        sb.append("</font>");
        return sb.toString();
    }

    private void bindView(TeamMemberViewHolder holder, int position) {
        BusinessUser user = getItem(position);

        // Only the numbers are highlighted; the surrounding words keep the normal color.
        String total = "销售额 " + highlight("￥" + user.getTotalSales());
        holder.salesView.setText(Html.fromHtml(total));

        String count = "共 " + highlight(String.valueOf(user.getTotalSalesNum())) + " 笔订单";
        holder.orderCountView.setText(Html.fromHtml(count));

        Glide.with(context)
                .load(BaseUtils.transformImageUrl(user.getImg_path(), 46, 46))
                .placeholder(R.drawable.placeholder_avatar140)
                .bitmapTransform(avatarTransform)
                .into(holder.avatarView);
        holder.nameView.setText(user.getNickname());

        // A new listener on each bind ties the tap to this row's current member.
        holder.avatarView.setOnClickListener(new TeamMemberClickListener(this, user));
        // An empty or null label removes the view with GONE so that it takes no space.
        if (TextUtils.isEmpty(user.getLabel())) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(user.getLabel());
        }
        holder.avatarView.setDrawableRightBottomResource(user.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_team_members, viewGroup, false);
            convertView.setTag(new TeamMemberViewHolder(this, convertView));
        }
        bindView((TeamMemberViewHolder) convertView.getTag(), position);
        return convertView;
    }
}
