/*
 * Routes a tap on a CommonCard. Type 0 carries a serialized OperateAction that OperateActionRouter
 * handles. Types 9, 10, 11 and 31 read an id from the card's click JSON and open an event,
 * outdoors detail or circle screen.
 */
package com.zenvolio.app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;

import org.json.JSONObject;

/**
 * 卡片点击的通用跳转处理
 */
public class CardActionHandler {
	/**
	 * 卡片通用的跳转方法
	 * 
	 * @param card
	 *            卡片数据源
	 */
	public static void handleCardClick(BaseActivity context, CommonCard card) {
		// Any failure in this block, such as malformed click JSON or a null card, ends in a toast
		// instead of a crash.
		try {
			if (card.getCardType() == 0) {
				OperateAction action = JsonUtils.gson.fromJson(card.getCardClick(),
						OperateAction.class);
				OperateActionRouter.handleAction(context, action);
			} else {
				switch (card.getCardType()) {
				case 9:
					// 活动
					Intent i = new Intent(context, EventInfoActivity.class);
					JSONObject json = new JSONObject(card.getCardClick());
					// optLong yields 0 when the JSON has no "id".
					i.putExtra("id", json.optLong("id"));
					i.putExtra("extra_title", card.getCardTitle());
					context.startActivity(i);
					break;
				case 10:
					json = new JSONObject(card.getCardClick());
					OutdoorsDetailActivity.start(context, 2,
							String.valueOf(json.optLong("id")),
							card.getCardTitle(), 0);
					break;
				case 11:
					// Type 11 does nothing when the click data is empty; unlike type 10 it reads
					// the id with optString, so a non-numeric id is passed on as is.
					if (!TextUtils.isEmpty(card.getCardClick())) {
						json = new JSONObject(card.getCardClick());
						OutdoorsDetailActivity.start(context, 1,
								json.optString("id"), card.getCardTitle(), 0);
					}
					break;
				case 31:
					// 圈子
					i = new Intent(context, CircleInfoActivity.class);
					json = new JSONObject(card.getCardClick());
					final long cid = json.optLong("id");
					i.putExtra("apiCid", cid);
					// The chat channel id is derived from the same circle id.
					i.putExtra("channel_id", ChatActivity.clubChannelId(cid));
					context.startActivity(i);
					break;
				// Any card type not listed above lands here and asks the user to update the app.
				default:
					BaseUtils.showToastShort(context, "当前版本过低，请更新到最新版本进行此操作");
					break;

				}
			}
		} catch (Exception e) {
			BaseUtils.showToastShort(context, "系统参数错误");
		}
	}

}
