/*
 * Holder for the header rows in the recommend list. RecommendAdapter calls setTitle on every bind
 * to choose the header text, which is shown in an EmojiconTextView.
 */
package com.zenvolio.app.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

public class TitleViewHolder extends RecyclerView.ViewHolder{
    final RecommendDialog owner;
    private EmojiconTextView titleView;

    public TitleViewHolder(RecommendDialog owner, View itemView) {
        super(itemView);
        this.owner = owner;
        titleView = (EmojiconTextView) itemView.findViewById(R.id.title_tv);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
