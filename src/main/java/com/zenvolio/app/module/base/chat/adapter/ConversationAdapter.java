/*
 * Binds MessageConversation rows for the conversation list. Each row shows a circle-cropped avatar
 * loaded by Glide, a name that type 1 rows may replace with a remark, and a relative time. It also
 * shows a capped unread badge, a status icon for the latest message type, and a highlight for
 * pinned rows. The content line shows a red-prefixed draft when the row is not mentioned.
 * Otherwise it shows the latest description, with a red mention prefix when a mention is unread.
 * Any exception during binding is swallowed.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.util.ChatIdUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app3013.R;

import java.util.List;

public class ConversationAdapter extends ArrayAdapter<MessageConversation> {
	private BaseActivity activity;

	public ConversationAdapter(BaseActivity activity, int resource,
			List<MessageConversation> objects) {
		super(activity, resource, objects);
		this.activity = activity;

	}

	/**
	 * Views are created once per recycled row and cached in a ConversationViewHolder tag. Every
	 * field below is reset on each call so a reused row carries no state from its previous item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {

			MessageConversation c = getItem(position);
			ConversationViewHolder holder;
			if (convertView == null) {
				holder = new ConversationViewHolder();

				// Inflated without a parent, so the root's layout params are ignored. The root
				// must be a RelativeLayout for the cast to contentLayout to succeed.
				convertView = activity.getLayoutInflater().inflate(
						R.layout.list_item_msg_conversation, null);
				holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
				holder.avatarView = (ImageView) convertView
						.findViewById(R.id.ivAvatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
				holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
				holder.redDotView = (ImageView) convertView
						.findViewById(R.id.ivRedDot);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_iv);
				holder.userLabelView = (TextView) convertView
						.findViewById(R.id.tv_user_label);
				holder.interestNameView = (TextView) convertView
						.findViewById(R.id.tvInterestName);
				holder.contentLayout = (RelativeLayout) convertView;
				holder.newMessageTipView = (TextView) convertView.findViewById(R.id.new_message_tip_tv);
				holder.clubLogoView = (ImageView) convertView.findViewById(R.id.ivClubLogo);
				convertView.setTag(holder);
			} else {
				holder = (ConversationViewHolder) convertView.getTag();
			}

			// The avatar URL is rewritten to request the avatar_size_normal dimension for both
			// width and height.
			Glide.with(activity)
					.load(BaseUtils.transformImageUrlWithSize(c.getAvatar(),activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
					.placeholder(R.drawable.placeholder_avatar144)
					.bitmapTransform(new Transformation[]{new CircleCrop(activity)})
					.into(holder.avatarView);

			if (c.getType()==3){
				//兴趣部群聊
				holder.clubLogoView.setVisibility(View.VISIBLE);
			}else {
				holder.clubLogoView.setVisibility(View.GONE);
			}
			holder.userLabelView.setVisibility(View.GONE);
			
			String remark = "";
			// Only type 1 rows look up a remark, keyed by the other party's id parsed from the
			// role id and channel id.
			if (c.getType() == 1) {
				long otherId = ChatIdUtils.parseOtherId(c.getRoleId(), c.getChannelId());
				remark = RemarksHandler.getRemark(c.getRoleId(), 1, otherId+"");
			}
			if (TextUtils.isEmpty(remark)) {
				holder.nameView.setText(c.getName());
			} else {
				holder.nameView.setText(remark);
			}
			
			holder.timeView.setText(DateUtil.formatRelativeDate(c.getLatestMsgTime()));
			// Type 5 rows show which interest the conversation came from.
			if (c.getType() == 5) {
				holder.interestNameView.setVisibility(View.VISIBLE);
				holder.interestNameView.setText("来自\""+c.getFromInterestName()+"\"的会话");
			} else {
				holder.interestNameView.setVisibility(View.GONE);
			}
			
			// The badge is hidden first, then shown for 1..99 as the number, e.g. 42 gives "42".
			// Counts above 99 show "..." (100 gives "..."), and zero or negative counts stay
			// hidden.
			holder.newMessageTipView.setVisibility(View.GONE);
			
			if (c.getUnreadNumber() > 0 && c.getUnreadNumber() <= 99) {
				holder.newMessageTipView.setVisibility(View.VISIBLE);
				holder.newMessageTipView.setText(String.valueOf(c.getUnreadNumber()));
			}else if (c.getUnreadNumber() > 99) {
				holder.newMessageTipView.setVisibility(View.VISIBLE);
				holder.newMessageTipView.setText("...");
			}
			
			// The red dot is hidden on every bind; nothing in this method shows it.
			holder.redDotView.setVisibility(View.GONE);
			
			holder.statusIcon.setVisibility(View.GONE);
			
			// A draft is shown only when the row is not mentioned. The red span covers the five
			// characters of the "[草稿] " prefix.
			if(!c.getIsMentioned() && !TextUtils.isEmpty(c.getDraft())){
                SpannableString span = new SpannableString("[草稿] "+c.getDraft());
                span.setSpan(new ForegroundColorSpan(activity.getResources()
                                .getColor(R.color.mention_red)), 0, "[草稿] ".length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentView.setText(span);
			} else {
				// Latest message types 2 through 8 pick a status icon. Types 1, 10, 11, 12, 14 and
				// any unlisted type leave it hidden.
				int type = c.getLatestMsgType();
				switch (type) {
				case 1:
				case 10:
				case 11:
				case 12:
				case 14:
					holder.statusIcon.setVisibility(View.GONE);
					break;
				case 2:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_img);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 3:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_voice);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 4:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_video);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 5:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_position);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 6:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_card);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 7:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_share_dynamic);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				case 8:
					holder.statusIcon.setImageResource(R.drawable.skin_icon_chatting_link);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}

				// A mention gets its red prefix only while unread messages remain; once read, the
				// plain description shows.
				if (c.getIsMentioned() && c.getUnreadNumber() > 0) {
					SpannableString span = new SpannableString("[有人@我] " + c.getLatestMsgDesc());
					span.setSpan(new ForegroundColorSpan(activity.getResources()
				                    .getColor(R.color.mention_red)), 0, "[有人@我] ".length(),
				            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.contentView.setText(span);
				} else {
					holder.contentView.setText(c.getLatestMsgDesc());
				}
			}
			int bgColor ;
			// Pinned rows have topOrder above 0 and get the top_msg background; others are reset
			// to transparent.
			if (c.getTopOrder() > 0) {
				bgColor = R.color.top_msg;
			}else {
				bgColor = android.R.color.transparent;
			}
			holder.contentLayout.setBackgroundResource(bgColor);
		} catch (Exception e) {
			// a row that fails to bind is shown as far as it got
		}
		return convertView;
	}
}
