/*
 * Handles taps on a club avatar in the recommend list. It flips the row's check view, then reports
 * the new state to the owning dialog, keyed by the club id.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.circle.Club;

class ClubClickListener implements View.OnClickListener {
    final RecommendViewHolder holder;
    final Club club;

    ClubClickListener(RecommendViewHolder holder, Club club) {
        this.holder = holder;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        holder.selectView.setSelected(!holder.selectView.isSelected());
        holder.owner.setClubSelected(club.getId(), holder.selectView.isSelected());

    }
}
