/*
 * Caches the views of one recommendation row; RecommendWordsAdapter builds it the first time a row
 * is bound, stores it in the tag, and sets text, icons and click listeners on these views each
 * time.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class RecommendViewHolder {

    final RecommendWordsAdapter adapter;
    TextView nicknameView;
    CircleImageView avatarView;
    TextView contentView;
    TextView praiseView;
    TextView timeView;

    public RecommendViewHolder(RecommendWordsAdapter adapter, View convertView) {
        this.adapter = adapter;
        nicknameView = (TextView) convertView.findViewById(R.id.nicknameTv);
        avatarView = (CircleImageView) convertView.findViewById(R.id.avatarIv);
        contentView = (TextView) convertView.findViewById(R.id.contentTv);
        praiseView = (TextView) convertView.findViewById(R.id.praiseTv);
        timeView = (TextView) convertView.findViewById(R.id.timeTv);
    }
}
