/*
 * Holds the views of one team member row, looked up when TeamMemberAdapter inflates the row and
 * kept in its tag.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class TeamMemberViewHolder {

    final TeamMemberAdapter adapter;
    CircleImageView avatarView;
    TextView nameView;
    TextView orderCountView;
    TextView salesView;
    TextView labelView;

    TeamMemberViewHolder(TeamMemberAdapter adapter, View convertView) {
        this.adapter = adapter;
        avatarView = (CircleImageView) convertView.findViewById(R.id.iv_user_img);
        nameView = (TextView) convertView.findViewById(R.id.tv_user_name);
        orderCountView = (TextView) convertView.findViewById(R.id.tv_sale_order_num);
        salesView = (TextView) convertView.findViewById(R.id.tv_sales);
        labelView = (TextView) convertView.findViewById(R.id.tv_user_label);
        //该模式下隐藏右侧箭头
        if(adapter.mode==2){
            convertView.findViewById(R.id.iv_right).setVisibility(View.GONE);
        }
    }

}
