/*
 * Lays out the recommend list in up to two sections, users from owner.roles and then clubs from
 * owner.clubs, each headed by a title row. View type 1 is a title row held by TitleViewHolder, and
 * type 2 is an entry held by RecommendViewHolder. Every call works out counts and positions from
 * the owner's current lists, so the adapter keeps no state of its own beyond the owner.
 */
package com.zenvolio.app.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app3013.R;

class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final RecommendDialog owner;

    RecommendAdapter(RecommendDialog owner) {
        this.owner = owner;
    }


    @Override
    public int getItemCount() {
        // Each non-empty section adds its size plus one header. For example, 3 roles and 2 clubs
        // give 4 + 3 = 7 rows.
        int total = 0;
        if (owner.roles != null && owner.roles.size() > 0) {
            total +=owner.roles.size()+1;
        }
        if (owner.clubs != null && owner.clubs.size() > 0) {
            total +=owner.clubs.size()+1;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if(position == 0){
            viewType = 1;
        }else if(owner.roles == null || owner.roles.size() == 0 || owner.roles.size()+1!=position){
            viewType = 2;
        }else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 1:
                View titleView = owner.inflater.inflate(R.layout.list_item_recommend_title, parent, false);
                vh = new TitleViewHolder(owner, titleView);
                break;
            case 2:
                View view = owner.inflater.inflate(R.layout.list_item_recommend, parent, false);
                vh = new RecommendViewHolder(owner, view);
                break;
        }

        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // Position 0 gets the users title only when roles exist. Otherwise the only header is
            // the clubs one.
            if (owner.roles != null && owner.roles.size() > 0&&position==0) {
                viewHolder.setTitle("推荐用户");
            }else{
                viewHolder.setTitle("推荐圈子");
            }

        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
            if (owner.roles != null && owner.roles.size() != 0) {
                // The club index subtracts the roles and both headers. With 3 roles, positions 1
                // to 3 map to roles 0 to 2, and position 5 maps to clubs[0].
                if(position>owner.roles.size()){
                    viewHolder.bindClub(owner.clubs.get(position-owner.roles.size()-2),owner.context);
                }else{
                    viewHolder.bindUser(owner.roles.get(position - 1), owner.context);
                }

            } else {
                viewHolder.bindClub(owner.clubs.get(position - 1), owner.context);
            }
        }
    }


}
