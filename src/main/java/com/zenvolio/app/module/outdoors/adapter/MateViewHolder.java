/*
 * Holds the views of one meeting row, looked up once from the inflated layout. It stores itself as
 * the view's tag so MateInfoAdapter.getView can reuse it for recycled rows, and the adapter writes
 * new data into these fields on every bind.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

public class MateViewHolder {

	public final ImageView packImage;
	public final EmojiconTextView titleView;
	public final CircleImageView avatar;
	public final TextView timeView;
	public final TextView addressView;
	public final TextView userNameView;
	public final TextView praiseButton;
	public final LinearLayout praiseList;
	public final TextView repostButton;
	public final TextView commentButton;
	public final View itemView;

	public TagListView tagView;
	public LinearLayout tagLayout;
	public TextView worldTagView;
	public TextView createTimeView;
	public TextView userLabelView;

	final MateInfoAdapter adapter;

	public MateViewHolder(MateInfoAdapter adapter, View view) {
		this.adapter = adapter;
		packImage = (ImageView) view.findViewById(R.id.pack_img);
		titleView = (EmojiconTextView) view.findViewById(R.id.pack_title);
		avatar = (CircleImageView) view.findViewById(R.id.avatar);
		timeView = (TextView) view.findViewById(R.id.pack_time);
		addressView = (TextView) view.findViewById(R.id.pack_address);
		userNameView = (TextView) view.findViewById(R.id.user_name);
		tagView = (TagListView) view.findViewById(R.id.tagview);
		praiseButton = (TextView) view.findViewById(R.id.tvDigg);
		praiseList = (LinearLayout) view.findViewById(R.id.llDiggList);
		repostButton = (TextView) view.findViewById(R.id.tvRepost);
		commentButton = (TextView) view.findViewById(R.id.tvComment);
		worldTagView = (TextView) view.findViewById(R.id.tv_world_tag);
		createTimeView = (TextView) view.findViewById(R.id.creatTimeTv);
		tagLayout = (LinearLayout) view.findViewById(R.id.ll_tag);
		userLabelView = (TextView) view.findViewById(R.id.tv_user_label);
		// getView reads this tag back from a recycled convertView; without it the holder there
		// would be null.
		view.setTag(this);

		itemView = view;
	}
}
