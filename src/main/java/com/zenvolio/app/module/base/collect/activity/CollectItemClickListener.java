/*
 * Reacts to a tap on a favorite in FavoriteActivity's list. It turns the list position into an
 * index into activity.collects by subtracting header rows. When the activity was opened for
 * picking (fromSource 2), it asks before sending the item to the current chat. Otherwise it opens
 * the item by type: map, image viewer, video player, voice play/stop toggle, detail screen or card
 * action. It reads and writes the activity's player and voiceView fields, which playVoice also
 * uses.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CardActionHandler;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteActivity activity;

    CollectItemClickListener(FavoriteActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count pull-to-refresh header rows; with one header, a tap at position 3 reads
        // collects.get(2).
        CollectBean collect = activity.collects.get(position - ((ListView) activity.listView.getRefreshableView()).getHeaderViewsCount());
        // In picking mode the item is not opened: confirming hands it to CollectPickListener, and
        // the return skips the type switch.
        if(activity.fromSource == 2){
            // 发送收藏内容到当前聊天
            TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
            dialog.setTitle("确定发送该收藏内容到当前聊天？");
            dialog.addButton("取消",new CancelClickListener(this,dialog));
            dialog.addButton("确定",new CollectPickListener(this,dialog,collect));
            return;
        }
        switch (collect.getType()) {
            case 5: // 位置
                Intent intent = new Intent(activity, MapShowActivity.class);
                intent.putExtra("type", 1);
                // Without a location no activity starts, so the tap does nothing.
                if (collect.getLocation() != null) {
                    intent.putExtra("lat", collect.getLocation().latitude);
                    intent.putExtra("lng", collect.getLocation().longitude);
                    intent.putExtra("address", collect.getLocation().address);
                    activity.startActivity(intent);
                }
                break;
            case 2: // 图片
                // The viewer receives a transformed URL for display and the untransformed one as
                // the original, each in a one-item array opened at index 0.
                String[] images = new String[]{BaseUtils.transformImageUrl(collect.getImageUrl(), 103f, 58f)};
                String[] originalImages = new String[]{collect.getImageUrl()};
                BaseUtils.viewMultiImageWithFavorite(activity, images, originalImages, 0, false);
                break;
            case 4: // 视频
                BaseUtils.playVideoByFormat(activity, collect.getVideoUrl(),
                        collect.getVideoImageUrl(), collect.getVideoLength(), false);
                break;
            case 3: // 语音
                // Points voiceView at this row's icon first, since playVoice starts the animation
                // on whatever view the field holds.
                activity.voiceView = (VoiceImageView) view.findViewById(R.id.voice_ivImg);
                // A tap while anything is playing stops it instead of playing this item, so a
                // second tap on a playing row acts as stop.
                if (activity.player != null && activity.player.isPlaying()) {
                    activity.player.stop();
                    activity.voiceView.stopAnimation();
                } else {
                    activity.playVoice(collect);
                }
                break;
            case 1: // 文本
                intent = new Intent(activity, FavoriteDetailActivity.class);
                // The whole bean travels as JSON in "collect_bean", which FavoriteDetailActivity
                // parses back with the same Gson; type values not listed here do nothing.
                intent.putExtra("collect_bean", JsonUtils.gson.toJson(collect));
                activity.startActivity(intent);
                break;
            case 12: // 通用卡片
                CardActionHandler.handleCardClick(activity, collect.getCommonCard());
                break;
        }
    }
}
