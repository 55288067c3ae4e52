/*
 * Renders the activity's shared comments list, one row per Comment, and recycles rows through a
 * CommentViewHolder kept as the view tag. Each row shows avatar, name, text and relative date. It
 * also shows either a world tag or a user label, depending on whether the screen's interest id is
 * 1000. Avatar and follow listeners are rebound on every bind to that row's Comment.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app3013.R;

class CommentListAdapter extends BaseAdapter {
	final OutDoorsCommentActivity activity;

	CommentListAdapter(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count reads the activity's list directly, so whoever changes that list must call
		// notifyDataSetChanged, as the response listeners do.
		return activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		// The position itself is returned, not a Comment; the click listeners read
		// activity.comments instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = activity.comments.get(position);
		CommentViewHolder holder;
		// Inflates only when no recycled view is supplied; the holder caches the child views so
		// later binds skip findViewById.
		if (convertView == null) {
			convertView = activity.layoutInflater.inflate(R.layout.list_item_outdoor_comment, null);
			holder = new CommentViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.textView = (TextView) convertView.findViewById(R.id.tvText);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvDate);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_user_label);
      holder.worldTagView = (TextView) convertView.findViewById(R.id.tv_world_tag);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// Rebound every time, so a recycled avatar view never opens the profile of its previous
		// row's comment.
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));

		// The avatar URL is requested at 40 by 40, center-cropped, then circle-cropped, with a
		// circular placeholder while loading.
		Glide.with(activity).load(BaseUtils.transformImageUrl(comment.getImgPath(), 40.0F, 40.0F))
				.placeholder(R.drawable.placeholder_circle_head_image_small).centerCrop()
		.bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(holder.avatar);
		holder.nameView.setText(comment.getNickName());

		// Both optional views start hidden, so a recycled row never keeps its previous comment's
		// tag or label.
		holder.worldTagView.setVisibility(View.GONE);
		holder.labelView.setVisibility(View.GONE);
		if (activity.getInterestId() == 1000L) {
		  // 评论来自其他世界时，显示关注或来源标签
		  if (comment.getIid() != activity.getInterestId() && comment.getIid() != 0) {
        holder.worldTagView.setVisibility(View.VISIBLE);
        Drawable drawable;
        // Without a role for that interest, the tag is a follow button. With a role, it only names
        // the source, and its listener is cleared so a recycled view cannot still trigger a
        // follow.
        if (AppApplication.getRoleByInterest(comment.getIid()) == null) {
          holder.worldTagView.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
          holder.worldTagView.setTextColor(activity.getResources().getColor(R.color.world_tag));
          holder.worldTagView.setText("关注‘"+comment.getIname()+"’");
          drawable = activity.getResources().getDrawable(R.drawable.btn_add);
          // setCompoundDrawables needs explicit bounds, so the icon is sized to its intrinsic
          // width and height.
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
          holder.worldTagView.setOnClickListener(new CommentFollowClickListener(this, comment));


        }else {
          holder.worldTagView.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
          holder.worldTagView.setOnClickListener(null);
          holder.worldTagView.setTextColor(activity.getResources().getColor(R.color.white));
          holder.worldTagView.setText("来自‘"+comment.getIname()+"’");
          drawable = activity.getResources().getDrawable(R.drawable.btn_source);
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        holder.worldTagView.setCompoundDrawables(drawable, null, null, null);
		  }else{
        holder.worldTagView.setVisibility(View.GONE);
        }
    }else {
      if (TextUtils.isEmpty(comment.getLabel())) {
        holder.labelView.setVisibility(View.GONE);
      } else {
        holder.labelView.setVisibility(View.VISIBLE);
        holder.labelView.setText(comment.getLabel());
      }
    }




		// A nonzero reply id marks a reply, formatted with the replied-to name and id; 0 shows the
		// plain text.
		if (comment.getReplyId() != 0) {
			holder.textView
					.setText(TextFormatter.formatReplyText(comment.getComment(),
							comment.getReplyname(), comment.getReplyId()));
		} else {
			holder.textView.setText(comment.getComment());
		}

		holder.dateView.setText(DateUtil.formatRelativeDayTimeShort(comment.getCtime()));
		return convertView;
	}
}
