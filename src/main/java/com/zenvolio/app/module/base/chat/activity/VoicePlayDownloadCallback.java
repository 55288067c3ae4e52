/*
 * Download callback for a voice message file. On failure it shows a network toast. On an HTTP 200
 * or 206 reply it passes the remote URL and downloaded local path to the chat activity's
 * background task, marks the message read when type is 1, and plays it.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.common.VoiceImageView;

import java.io.File;

class VoicePlayDownloadCallback extends RequestCallBack<File>{
	final ChatActivity activity;
	final MessageObj message;
	final int type;
	final VoiceImageView voiceView;

	VoicePlayDownloadCallback(ChatActivity activity,MessageObj message,int type, VoiceImageView voiceView){
		this.activity = activity;
		this.message = message;
		this.type = type;
		this.voiceView = voiceView;
	}

	@Override
	public void onFailure(HttpException httpException, String msg) {
		BaseUtils.showToastShort(activity.getApplicationContext(), "网络异常，请检查网络");
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// 206 is a partial-content reply, as from a resumed download; any other status ends here
		// with no feedback.
		if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
			String voiceLocalPath = responseInfo.result.getPath();
			activity.runBackgroundTask(message.content.body.voiceUrl, voiceLocalPath);
			if (type == 1)
				MessageHandler.updateMessageRead(message);
			activity.playVoiceMsg(message, voiceView);
		}
	}
}
