/*
 * Caches the avatar, nickname, signature, time and tag views of one liker row so
 * GoodsLikerAdapter.getView does not repeat the lookups. GoodsLikerAdapter.getViewHolder builds it
 * once for each inflated view and stores it in the view's tag.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class GoodsLikerHolder {
    final GoodsLikerAdapter adapter;
    CircleImageView avatarView;
    TextView nicknameView;
    TextView signatureView;
    TextView timeView;
    TextView worldTagView;

    public GoodsLikerHolder(GoodsLikerAdapter adapter, View view) {
        this.adapter = adapter;

        avatarView = (CircleImageView) view.findViewById(R.id.avatarIv);
        nicknameView = (TextView) view.findViewById(R.id.nicknameTv);
        signatureView = (TextView) view.findViewById(R.id.signatureTv);
        timeView = (TextView) view.findViewById(R.id.timeTv);
        worldTagView = (TextView) view.findViewById(R.id.tv_world_tag);
    }
}
