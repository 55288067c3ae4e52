/*
 * Handles the reply after a comment is posted on the outdoors detail screen. The base listener
 * sees it first. On success, a profile-data broadcast goes out, the activity's commentCount rises
 * by one and its badge is redrawn, and a toast confirms sending. The emoji panel and soft keyboard
 * are then closed.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app3013.R;

class CommentAddListener extends MyResponseListener {
    final OutdoorsDetailActivity activity;

    CommentAddListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    public void handleResponse(ComponentCommentAddResponse response){
        super.onResponse(response);
        // 评论请求网络成功时的处理
        if (response.isSuccess()) {
            // 通知用户数据更新
            LocalBroadcasts.sendProfileDataUpdate();
            activity.commentCount++;
            activity.updateCommentBadge();
            BaseUtils.showToastShort(activity, "已发送");
            activity.emotionButton.setImageResource(R.drawable.ic_html_emotion_selector);
            activity.emojiconsView.setVisibility(View.GONE);
            // 隐藏SoftInput
            BaseUtils.hideSoftInput(activity);
            // Clearing the edit box last readies it for the next comment; a failed reply skips
            // this, so the typed text survives for another try.
            activity.commentEdit.setText("");
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ComponentCommentAddResponse) o);
    }
}
